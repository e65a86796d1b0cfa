package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import k.h0;

/**
 * Turns each h0 into a String for the second half of the pair in getLanguageCodes.
 */
final class FifthBodyMapper implements Function<h0, String> {
    public static final FifthBodyMapper INSTANCE = new FifthBodyMapper();

    @Override
    public final String apply(h0 response) {
        return ApiErrors.readErrorString(response);
    }
}
