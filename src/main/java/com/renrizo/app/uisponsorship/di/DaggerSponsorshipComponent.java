/*
 * Dagger component whose only dependency, a DataComponent, is passed in through a builder and then
 * used to inject SponsorshipActivity. build fails when no DataComponent was supplied, and each
 * inject reads stationService from it again.
 */
package com.renrizo.app.uisponsorship.di;

import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.uisponsorship.SponsorshipActivity;
import com.renrizo.app.uisponsorship.SponsorshipInjector;
import com.renrizo.app.uisponsorship.SponsorshipPresenter;

import dagger.internal.Preconditions;

/**
 * Builds a SponsorshipPresenter from the data component's stationService repository and hands it to
 * the activity through SponsorshipInjector. A fresh presenter is created on every inject.
 */
@SuppressWarnings("unchecked")
public final class DaggerSponsorshipComponent implements SponsorshipComponent {
  private final DataComponent appComponent;

  private DaggerSponsorshipComponent(DataComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SponsorshipActivity injectSponsorshipActivity(SponsorshipActivity instance) {
    // Delegates injection to SponsorshipInjector, which receives the new presenter together with
    // the activity.
    SponsorshipInjector.injectPresenter(instance, createParams());
    return instance;
  }

  private SponsorshipPresenter createParams() {
    // Fails with a NullPointerException if stationService returns null, rather than passing null
    // into the presenter.
    MapRepository mapRepository =
        Preconditions.checkNotNullFromComponent(appComponent.stationService());
    return new SponsorshipPresenter(mapRepository);
  }

  @Override
  public void inject(SponsorshipActivity activity) {
    injectSponsorshipActivity(activity);
  }

  public static final class Builder {
    private DataComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(DataComponent appComponent) {
      // Rejects null at once, so the requirement check in build fails only when this setter was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SponsorshipComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, DataComponent.class);
      return new DaggerSponsorshipComponent(appComponent);
    }
  }
}
