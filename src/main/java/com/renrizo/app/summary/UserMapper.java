package com.renrizo.app.summary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.user.UserEntity;

/**
 * Converts a fetched UserEntity into the domain User through its mapToDomain; a null entity throws
 * NullPointerException.
 */
final class UserMapper extends FunctionReferenceImpl implements Function1<UserEntity, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
        super(1, UserEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/user/User;", 0);
    }

    @Override
    public final User invoke(UserEntity userEntity) {
        return userEntity.mapToDomain();
    }
}
