/*
 * Rx mapper used in loadTranslation for network-terms bodies. It passes each ResponseBody to
 * ApiErrors.readErrorString and returns that string.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class FirstBodyMapper implements Function<ResponseBody, String> {
    public static final FirstBodyMapper INSTANCE = new FirstBodyMapper();

    @Override
    public final String apply(ResponseBody response) {
        return ApiErrors.readErrorString(response);
    }
}
