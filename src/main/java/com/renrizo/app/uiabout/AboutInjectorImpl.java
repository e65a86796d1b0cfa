/*
 * Builds injectors through a nested builder; each inject call gives the fragment a new
 * AboutPresenter through FragmentInjector. create returns a fresh injector on every call, and
 * injectors share no state.
 */
package com.renrizo.app.uiabout;

public final class AboutInjectorImpl implements AboutInjector {

  private AboutInjectorImpl() {
  }

  public static AboutInjector create() {
    return new AboutInjectorBuilder().build();
  }

  private AboutFragment injectFragment(AboutFragment fragment) {
    FragmentInjector.setPresenter(fragment, new AboutPresenter());
    return fragment;
  }

  // AboutInjector
  @Override
  public void inject(AboutFragment fragment) {
    injectFragment(fragment);
  }

  public static final class AboutInjectorBuilder {
    private AboutInjectorBuilder() {
    }

    public AboutInjector build() {
      return new AboutInjectorImpl();
    }
  }
}
