/*
 * Read-only hub view of id, name, address, location and sponsorship, also requiring Parcelable
 * support.
 */
package com.renrizo.app.domain;

import android.location.Location;
import android.os.Parcelable;

public interface HubInfo extends Parcelable {
  int getId();

  String getName();

  String getAddress();

  Location getLocation();

  SponsorshipDetails getSponsorshipDetails();
}
