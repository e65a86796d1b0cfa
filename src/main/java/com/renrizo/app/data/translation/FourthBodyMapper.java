/*
 * Rx mapper used for terms-of-service bodies in getLanguageCodes. It passes each ResponseBody to
 * ApiErrors.readErrorString and returns that string.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiErrors;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class FourthBodyMapper implements Function<ResponseBody, String> {
    public static final FourthBodyMapper INSTANCE = new FourthBodyMapper();

    @Override
    public final String apply(ResponseBody response) {
        return ApiErrors.readErrorString(response);
    }
}
