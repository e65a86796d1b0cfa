package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import k.h0;

/**
 * Turns each h0 into a String. loadLocalizedName uses it.
 */
final class ThirdBodyMapper implements Function<h0, String> {
    public static final ThirdBodyMapper INSTANCE = new ThirdBodyMapper();

    @Override
    public final String apply(h0 response) {
        return ApiErrors.readErrorString(response);
    }
}
