/*
 * Rx mapper used in loadLocalizedName for terms-of-service bodies. It passes each ResponseBody to
 * ApiErrors.readErrorString and returns that string.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class ThirdBodyMapper implements Function<ResponseBody, String> {
    public static final ThirdBodyMapper INSTANCE = new ThirdBodyMapper();

    @Override
    public final String apply(ResponseBody response) {
        return ApiErrors.readErrorString(response);
    }
}
