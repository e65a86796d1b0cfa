package com.renrizo.app.data.translation;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.user.UserEntity;

import kotlin.jvm.functions.Function1;

/** Function reference to {@link UserEntity#mapToDomain()}. */
final class UserMapper implements Function1<UserEntity, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    /**
     * Arity 1 and the mapToDomain signature describe the referenced member for Kotlin reflection.
     * invoke makes the actual call.
     */
    UserMapper() {
    }

    @Override
    public final User invoke(UserEntity entity) {
        return entity.mapToDomain();
    }
}
