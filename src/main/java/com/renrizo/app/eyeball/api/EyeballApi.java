package com.renrizo.app.eyeball.api;

import com.renrizo.app.eyeball.model.EyeballRequest;

import h.a.b;

import m.b0.o;

public interface EyeballApi {

  /**
   * Takes the EyeballRequest that EyeballLocationSender builds from the id, coordinates,
   * timestamp, status and trip id.
   */
  @o("eyeball_data")
  b postEyeballData(
    @m.b0.a EyeballRequest data
  );
}
