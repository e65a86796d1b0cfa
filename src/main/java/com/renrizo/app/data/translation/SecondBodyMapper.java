/*
 * Rx mapper used in loadDescription for privacy-policy bodies. It passes each ResponseBody to
 * ApiErrors.readErrorString and returns that string.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class SecondBodyMapper implements Function<ResponseBody, String> {
    public static final SecondBodyMapper INSTANCE = new SecondBodyMapper();

    @Override
    public final String apply(ResponseBody response) {
        return ApiErrors.readErrorString(response);
    }
}
