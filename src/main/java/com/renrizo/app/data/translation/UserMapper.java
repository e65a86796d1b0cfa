/*
 * Kotlin one-argument function that converts a UserEntity to a User by calling mapToDomain.
 * getUser wraps the shared INSTANCE in Function1Adapter so that Rx map can use it.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.user.UserEntity;

import kotlin.jvm.functions.Function1;

/** Function reference to {@link UserEntity#mapToDomain()}. */
final class UserMapper implements Function1<UserEntity, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
    }

    @Override
    public final User invoke(UserEntity entity) {
        return entity.mapToDomain();
    }
}
