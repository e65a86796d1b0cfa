/*
 * Wires UtilsModule to a Context taken from AppComponent and hands out one cached instance of each
 * helper per component. Callers build it with builder().setDependencies(appComponent).build().
 * initialize then wraps each factory in DoubleCheck, so the first accessor call creates the object
 * and later calls return the same one. The Context is fetched through AppComponent whenever a
 * factory runs, not captured here at construction.
 */
package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.common.di.AppComponent;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.PaymentPlanFormatter;

public final class UtilsComponentImpl implements UtilsComponent {
  /**
   * Shared by the three Context-based factories; HelperFactory doesn't use it.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<DistanceFormatter> contextServiceProvider;

  private javax.inject.Provider<DateTimeHelper> repositoryProvider;

  private javax.inject.Provider<PaymentPlanFormatter> managerProvider;

  private javax.inject.Provider<NumberFormatter> helperProvider;

  private UtilsComponentImpl(UtilsModule utilsModuleParam, AppComponent appComponent) {
    initialize(utilsModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final UtilsModule utilsModuleParam, final AppComponent appComponent) {
    this.contextProvider = new ContextProvider(appComponent);
    // DoubleCheck memoizes the first get, so each binding is created once per UtilsComponentImpl,
    // not once per app.
    this.contextServiceProvider = dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(utilsModuleParam, contextProvider));
    this.helperProvider = dagger.internal.DoubleCheck.provider(HelperFactory.create(utilsModuleParam));
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(ContextRepositoryFactory.create(utilsModuleParam, contextProvider));
    this.managerProvider = dagger.internal.DoubleCheck.provider(ContextManagerFactory.create(utilsModuleParam, contextProvider));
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
  public PaymentPlanFormatter uiUtils() {
    return managerProvider.get();
  }

  @Override
  public NumberFormatter helper() {
    return helperProvider.get();
  }

  private static final class ContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent dependencies;

    ContextProvider(AppComponent appComponent) {
      this.dependencies = appComponent;
    }

    @Override
    public Context get() {
      Context context = dependencies.getContext();
      // Throws NullPointerException if AppComponent hands back a null Context.
      dagger.internal.Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  public static final class Builder {
    private UtilsModule utilsModule;

    private AppComponent dependencies;

    private Builder() {
    }

    public UtilsComponent build() {
      // Builder has no setter for utilsModule, so build always creates a fresh UtilsModule.
      if(utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // Throws IllegalStateException if setDependencies was never called before build.
      dagger.internal.Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new UtilsComponentImpl(utilsModule, dependencies);
    }

    public Builder setDependencies(AppComponent appComponent) {
      // A null AppComponent is rejected here, at the call, instead of later at build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.dependencies = appComponent;
      return this;
    }
  }
}
