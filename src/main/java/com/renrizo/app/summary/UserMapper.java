/*
 * Maps a UserEntity to the domain User by calling mapToDomain; its shared INSTANCE is wrapped in
 * FunctionAdapter for SummaryRepository's user stream.
 */
package com.renrizo.app.summary;

import kotlin.jvm.functions.Function1;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.user.UserEntity;

final class UserMapper implements Function1<UserEntity, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
    }

    @Override
    public final User invoke(UserEntity userEntity) {
        return userEntity.mapToDomain();
    }
}
