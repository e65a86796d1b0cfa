/*
 * Maps a UserEntity to a fresh Object and ignores the user's data. Each call returns a distinct
 * instance, so results never compare equal.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

final class EmptyResultMapperA<T, R> implements Function<UserEntity, Object> {
    public static final EmptyResultMapperA INSTANCE = new EmptyResultMapperA();

    EmptyResultMapperA() {
    }

    @Override
    public final Object apply(UserEntity it) {
        return new Object();
    }
}
