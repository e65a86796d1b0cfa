/*
 * Adds the "uid" value, which UserApiException uses as fallback error text.
 */
package com.renrizo.app.api.response;

import com.google.gson.annotations.SerializedName;

public class UserIdResponse extends BaseResponse {

    @SerializedName("uid") private String userId;

    public String getUserId() {
        return this.userId;
    }

}
