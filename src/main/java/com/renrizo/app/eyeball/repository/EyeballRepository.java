/*
 * Contract for posting an EyeballRequest and reporting the outcome as a Completable.
 */
package com.renrizo.app.eyeball.repository;

import com.renrizo.app.eyeball.model.EyeballRequest;

public interface EyeballRepository {

    io.reactivex.Completable fetchEyeballs(EyeballRequest eyeballLocation);
}
