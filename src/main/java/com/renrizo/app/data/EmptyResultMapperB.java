/*
 * Discards the incoming UserEntity and returns a new Object each time. The shared INSTANCE keeps
 * no state between calls.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

final class EmptyResultMapperB<T, R> implements Function<UserEntity, Object> {
    public static final EmptyResultMapperB INSTANCE = new EmptyResultMapperB();

    EmptyResultMapperB() {
    }

    @Override
    public final Object apply(UserEntity it) {
        return new Object();
    }
}
