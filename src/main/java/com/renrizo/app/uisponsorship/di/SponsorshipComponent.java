/*
 * Injection contract for SponsorshipActivity; DaggerSponsorshipComponent provides the
 * implementation.
 */
package com.renrizo.app.uisponsorship.di;

import com.renrizo.app.uisponsorship.SponsorshipActivity;

public interface SponsorshipComponent {
  void inject(SponsorshipActivity sponsorshipActivity);
}
