/*
 * Rx mapper used for privacy-policy bodies in getLanguageCodes. It passes each ResponseBody to
 * ApiErrors.readErrorString and returns that string.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class FifthBodyMapper implements Function<ResponseBody, String> {
    public static final FifthBodyMapper INSTANCE = new FifthBodyMapper();

    @Override
    public final String apply(ResponseBody response) {
        return ApiErrors.readErrorString(response);
    }
}
