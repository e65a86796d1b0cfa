/*
 * Declares the Retrofit calls of the issue service: trading an application access key and an OAuth
 * token for a service token, and posting a ticket under a given authorization header.
 */
package com.renrizo.app.data.api;

import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IssuesApi {
    /**
     * Both values are sent as form-encoded fields under the names given in the annotations.
     */
    @FormUrlEncoded
    @POST("v1/tokens/exchange")
    Observable<IssuesApiTokenEntity> exchangeToken(@retrofit2.http.Field("application_public_access_key")
            String appPublicAccessKey,
                                             @retrofit2.http.Field("sobi_oauth_token") String sobiOAuthToken);

    /**
     * Each text field is its own RequestBody part; Retrofit leaves out a part whose value is null,
     * which is how the optional fields are skipped.
     */
    @Multipart
    @POST("v1/app/tickets")
    Completable reportIssue(@Header("Authorization") String authorization, @Part("application_id") RequestBody applicationId,
                   @Part("network_id") RequestBody networkId, @Part("type") RequestBody type, @Part("subject") RequestBody subject,
                   @Part("description") RequestBody description, @Part("category") RequestBody category, @Part("user_email") RequestBody email,
                   @Part List<MultipartBody.Part> attachments);
}
