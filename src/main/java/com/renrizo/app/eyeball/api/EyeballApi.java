/*
 * Retrofit endpoint that POSTs an EyeballRequest as the body to eyeball_data and completes without
 * a response value.
 */
package com.renrizo.app.eyeball.api;

import com.renrizo.app.eyeball.model.EyeballRequest;

import io.reactivex.Completable;

import retrofit2.http.POST;

public interface EyeballApi {

  @POST("eyeball_data")
  Completable postEyeballData(
    @retrofit2.http.Body EyeballRequest data
  );
}
