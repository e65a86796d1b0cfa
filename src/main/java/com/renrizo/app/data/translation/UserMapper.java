package com.renrizo.app.data.translation;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.user.UserEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to {@link UserEntity#mapToDomain()}. */
final class UserMapper extends FunctionReferenceImpl implements Function1<UserEntity, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    /**
     * Arity 1 and the mapToDomain signature describe the referenced member for Kotlin reflection.
     * invoke makes the actual call.
     */
    UserMapper() {
        super(1, UserEntity.class, "mapToDomain",
                "mapToDomain()Lcom/renrizo/app/core/model/user/User;", 0);
    }

    @Override
    public final User invoke(UserEntity entity) {
        return entity.mapToDomain();
    }
}
