package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import k.h0;

/**
 * Turns each h0 into a String. loadDescription uses it.
 */
final class SecondBodyMapper implements Function<h0, String> {
    public static final SecondBodyMapper INSTANCE = new SecondBodyMapper();

    @Override
    public final String apply(h0 response) {
        return ApiErrors.readErrorString(response);
    }
}
