/*
 * Wires up the report screen. Built with a DataComponent, it answers inject(ReportActivity) by
 * creating a new ReportPresenter from the data component's pricing service and handing it to the
 * activity through ReportActivityInjector. Each inject call creates a fresh presenter.
 */
package com.renrizo.app.uireport.di;

import dagger.internal.Preconditions;

public final class ReportComponent implements ReportInjector {
  private final com.renrizo.app.data.di.DataComponent component;

  private ReportComponent(com.renrizo.app.data.di.DataComponent componentParam) {

    this.component = componentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.renrizo.app.uireport.ReportActivity injectReportActivity(
      com.renrizo.app.uireport.ReportActivity instance) {
    com.renrizo.app.uireport.ReportActivityInjector.injectPresenter(
        instance, createReportModule());
    return instance;
  }

  private com.renrizo.app.uireport.ReportPresenter createReportModule() {
    // checkNotNullFromComponent throws if pricingService() yields null.
    return new com.renrizo.app.uireport.ReportPresenter(Preconditions.checkNotNullFromComponent(component.pricingService()));
  }

  @Override
  public void inject(com.renrizo.app.uireport.ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  public static final class Builder {
    private com.renrizo.app.data.di.DataComponent component;

    private Builder() {
    }

    public Builder appComponent(com.renrizo.app.data.di.DataComponent component) {
      // A null component is rejected here, and build() rejects a builder that never received one.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ReportInjector build() {
      Preconditions.checkBuilderRequirement(component, com.renrizo.app.data.di.DataComponent.class);
      return new ReportComponent(component);
    }
  }
}
