package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.common.di.AppComponent;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.PaymentPlanFormatter;

/**
 * Four providers back the UtilsComponent accessors. Each field's generic type, not its name, says
 * which formatter it yields.
 */
public final class UtilsComponentImpl implements UtilsComponent {
  private i.a.a<Context> contextProvider;

  private i.a.a<DistanceFormatter> contextServiceProvider;

  private i.a.a<DateTimeHelper> repositoryProvider;

  private i.a.a<PaymentPlanFormatter> managerProvider;

  private i.a.a<NumberFormatter> helperProvider;

  private UtilsComponentImpl(UtilsModule utilsModuleParam, AppComponent appComponent) {
    initialize(utilsModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * contextProvider must be assigned first, because three of the four factories take it as an
   * argument.
   */
  private void initialize(final UtilsModule utilsModuleParam, final AppComponent appComponent) {
    // This provider is not passed through g.a.a.a, so every get() asks appComponent for the
    // Context again.
    this.contextProvider = new ContextProvider(appComponent);
    this.contextServiceProvider = g.a.a.a(ContextServiceFactory.create(utilsModuleParam, contextProvider));
    // NumberFormatter needs no Context, so its factory takes only the module.
    this.helperProvider = g.a.a.a(HelperFactory.create(utilsModuleParam));
    this.repositoryProvider = g.a.a.a(ContextRepositoryFactory.create(utilsModuleParam, contextProvider));
    this.managerProvider = g.a.a.a(ContextManagerFactory.create(utilsModuleParam, contextProvider));
  }

  @Override
  public DistanceFormatter contextService() {
    return contextServiceProvider.get();
  }

  @Override
  public DateTimeHelper contextRepository() {
    return repositoryProvider.get();
  }

  @Override
  public PaymentPlanFormatter contextManager() {
    return managerProvider.get();
  }

  @Override
  public NumberFormatter helper() {
    return helperProvider.get();
  }

  /**
   * Adapts AppComponent.getContext() to the provider type the factories expect. The Context is
   * read on each get(), not at construction.
   */
  private static final class ContextProvider implements i.a.a<Context> {
    private final AppComponent dependencies;

    ContextProvider(AppComponent appComponent) {
      this.dependencies = appComponent;
    }

    @Override
    public Context get() {
      Context context = dependencies.getContext();
      g.a.b.c(context);
      return context;
    }
  }

  public static final class Builder {
    private UtilsModule utilsModule;

    private AppComponent dependencies;

    private Builder() {
    }

    public UtilsComponent build() {
      // An unset module falls back to a fresh UtilsModule; only the dependencies have to be
      // supplied.
      if(utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // dependencies is set only through setDependencies, so that call must come before build().
      g.a.b.a(dependencies, AppComponent.class);
      return new UtilsComponentImpl(utilsModule, dependencies);
    }

    public Builder setDependencies(AppComponent appComponent) {
      g.a.b.b(appComponent);
      this.dependencies = appComponent;
      return this;
    }
  }
}
