/*
 * Replaces a UserEntity with a new Object and uses none of the user's fields. Each call yields a
 * distinct instance.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

final class EmptyResultMapperC<T, R> implements Function<UserEntity, Object> {
    public static final EmptyResultMapperC INSTANCE = new EmptyResultMapperC();

    EmptyResultMapperC() {
    }

    @Override
    public final Object apply(UserEntity it) {
        return new Object();
    }
}
