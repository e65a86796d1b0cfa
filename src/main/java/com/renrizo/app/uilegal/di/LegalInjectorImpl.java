/*
 * Wires dependencies into the two legal fragments from a data component and a navigation component
 * supplied through the builder. The builder checks that both components are set before it
 * constructs the injector. For the list fragment, the injector fetches a navigator from the
 * navigation component. For each details fragment, it builds a fresh details presenter around the
 * translation repository. Each dependency it retrieves is null-checked before being handed to the
 * fragment's static injector helper.
 */
package com.renrizo.app.uilegal.di;

import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uilegal.LegalFragmentInjector;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;
import com.renrizo.app.uilegal.details.LegalDetailsFragmentInjector;
import com.renrizo.app.uilegal.details.LegalDetailsPresenter;
import com.renrizo.app.uinavigation.NavigationComponent;
import com.renrizo.app.uinavigation.legal.Navigator;

public final class LegalInjectorImpl implements LegalInjector {
  private final NavigationComponent navigationComponent;

  private final DataComponent appComponent;

  private LegalInjectorImpl(DataComponent appComponentParam,
      NavigationComponent navigationComponentParam) {
    this.navigationComponent = navigationComponentParam;
    this.appComponent = appComponentParam;

  }

  public static LegalInjectorBuilder builder() {
    return new LegalInjectorBuilder();
  }

  /**
   * Each call builds a new presenter, so two injected details fragments never share one.
   */
  private LegalDetailsFragment injectDetailsFragment(LegalDetailsFragment instance) {
    LegalDetailsFragmentInjector.injectPresenter(instance, createDetailsPresenter());
    return instance;
  }

  private LegalFragment injectNavigator(LegalFragment instance) {
    Navigator navigator = navigationComponent.getNavigator();
    // Throws if the navigation component returned null, so the fragment is never left without a
    // navigator.
    dagger.internal.Preconditions.checkNotNullFromComponent(navigator);
    LegalFragmentInjector.injectNavigator(instance, navigator);
    return instance;
  }

  private LegalDetailsPresenter createDetailsPresenter() {
    // The repository is fetched for each presenter; whether it is the same instance each time
    // depends on the data component.
    TranslationRepository translationRepository = appComponent.translationService();
    dagger.internal.Preconditions.checkNotNullFromComponent(translationRepository);
    return new LegalDetailsPresenter(translationRepository);
  }

  @Override
  public void injectLegalFragment(LegalFragment legalFragment) {
    injectNavigator(legalFragment);
  }

  @Override
  public void injectLegalDetailsFragment(LegalDetailsFragment legalDetailsFragment) {
    injectDetailsFragment(legalDetailsFragment);
  }

  public static final class LegalInjectorBuilder {
    private DataComponent appComponent;

    private NavigationComponent navigationComponent;

    private LegalInjectorBuilder() {
    }

    /**
     * Throws IllegalStateException if either setter was never called, because both components are
     * required.
     */
    public LegalInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, DataComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      return new LegalInjectorImpl(appComponent, navigationComponent);
    }

    public LegalInjectorBuilder appComponent(DataComponent appComponent) {
      // Rejects null immediately, so a bad component surfaces when it is set rather than later at
      // build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public LegalInjectorBuilder navigationComponent(
        NavigationComponent navigationComponent) {
      dagger.internal.Preconditions.checkNotNull(navigationComponent);
      this.navigationComponent = navigationComponent;
      return this;
    }
  }
}
