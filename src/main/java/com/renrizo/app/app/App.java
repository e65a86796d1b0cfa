/*
 * Sets up process-wide state when the application starts. onCreate stores the base context,
 * registers a connectivity receiver, builds the dependency graph, initialises Mapbox and the image
 * loader, starts foreground tracking and finally calls AppUtils.initPlatform. The graph is built
 * as a chain: a core component comes first, the data and utils components are built on it, the
 * navigation component is built alone, and the app component takes all four. The app component and
 * context sit in static fields so code without a Context can reach them. The other components are
 * handed out through the provider interfaces the class implements.
 */
package com.renrizo.app.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.NetworkStateReceiver;
import com.renrizo.app.core.di.UtilsComponent;
import com.renrizo.app.core.di.UtilsComponentImpl;
import com.renrizo.app.core.di.UtilsComponentProvider;
import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.data.di.DataComponentImpl;
import com.renrizo.app.data.di.DataComponentProvider;
import com.renrizo.app.uicore.base.AppUpdateConfig;
import com.renrizo.app.uinavigation.NavigationComponent;
import com.renrizo.app.uinavigation.NavigationComponentImpl;
import com.renrizo.app.uinavigation.NavigationComponentProvider;

import java.util.Locale;

/**
 * Extending MultiDexApplication lets the app load code split over several dex files on platforms
 * without native multidex support.
 */
public class App extends androidx.multidex.MultiDexApplication
        implements DataComponentProvider, UtilsComponentProvider, NavigationComponentProvider, AppUpdateConfig {

  /**
   * Assigned only in initComponents, so it is null until onCreate has run; MainService.onCreate
   * and every other static caller depend on the application having started first.
   */
  private static AppComponent appComponent;
  /**
   * Holds the base context captured in onCreate; applyLocale reads resources through it, so
   * calling applyLocale before onCreate fails.
   */
  private static Context appContext;
  /**
   * Root of the graph: built first in initComponents and passed as the dependency of the data,
   * utils and app components.
   */
  private com.renrizo.app.common.di.AppComponent coreComponent;

  private DataComponent preferences;

  private UtilsComponent userState;

  private NavigationComponent navigator;

  /**
   * Null until registerLifecycleObserver runs near the end of onCreate, and isInForeground
   * dereferences it.
   */
  private AppLifecycleObserver lifecycleObserver;

  /**
   * Observes the whole process rather than one activity, so the flag turns true when the first
   * activity starts and false only after the last visible one stops.
   */
  private void registerLifecycleObserver() {
    lifecycleObserver = new AppLifecycleObserver();
    ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
  }

  /**
   * Returns null if called before onCreate has built the graph.
   */
  public static AppComponent getAppComponent() {
    return appComponent;
  }

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * Order matters here: the data, utils and app builders all take coreComponent, and the app
   * component needs all four components, so it is built last and only then published through the
   * static field.
   */
  private void initComponents() {
    com.renrizo.app.common.di.DaggerAppComponent.Builder coreComponentBuilder =
        com.renrizo.app.common.di.DaggerAppComponent.builder();
    // The core module receives this Application and the package name string.
    coreComponentBuilder.setAppModule(
        new com.renrizo.app.common.di.AppModule(this, "com.cdphpcycle"));
    coreComponent = coreComponentBuilder.build();

    DataComponentImpl.Builder dataComponentBuilder = DataComponentImpl.builder();
    dataComponentBuilder.setAppModule(coreComponent);
    preferences = dataComponentBuilder.build();

    UtilsComponentImpl.Builder utilsComponentBuilder = UtilsComponentImpl.builder();
    utilsComponentBuilder.setDependencies(coreComponent);
    userState = utilsComponentBuilder.build();

    // The navigation component takes no dependency, so it can be built at any point before the app
    // component.
    navigator = NavigationComponentImpl.builder().build();

    DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
    appComponentBuilder.contextModule(coreComponent);
    appComponentBuilder.appComponentDependency(preferences);
    appComponentBuilder.sessionDependency(userState);
    appComponentBuilder.uiNavigationDependency(navigator);
    appComponent = appComponentBuilder.build();
  }

  /**
   * Makes memory and disk caching the defaults for every image the shared ImageLoader singleton
   * displays, unless a request passes its own options.
   */
  private void initImageLoader() {
    com.nostra13.universalimageloader.core.DisplayImageOptions.Builder cacheOptionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
    cacheOptionsBuilder.cacheInMemory(true);
    cacheOptionsBuilder.cacheOnDisk(true);
    com.nostra13.universalimageloader.core.DisplayImageOptions cacheOptions = cacheOptionsBuilder.build();
    com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder imageLoaderConfigurationBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext());
    imageLoaderConfigurationBuilder.defaultDisplayImageOptions(cacheOptions);
    com.nostra13.universalimageloader.core.ImageLoaderConfiguration imageLoaderConfiguration = imageLoaderConfigurationBuilder.build();
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(imageLoaderConfiguration);
  }

  private void initMapbox() {
    // Mapbox must receive its access token, read here from a string resource, before any map view
    // is created.
    Mapbox.getInstance(getApplicationContext(), getString(R.string.mapbox_access_token));
  }

  /**
   * Registers on the application context, so the receiver listens for the system connectivity
   * broadcast for as long as the process lives, independent of any activity.
   */
  private void registerConnectivityReceiver() {
    getApplicationContext().registerReceiver(new NetworkStateReceiver(),
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  private void initPlaceholder() {
  }

  @Override
  public NavigationComponent getNavigationComponent() {
    return navigator;
  }

  @Override
  public UtilsComponent utilsComponent() {
    return userState;
  }

  @Override
  public void applyLocale(Locale locale) {
    Resources res = appContext.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = new Configuration();
    conf.setLocale(locale);
    res.updateConfiguration(conf, dm);
  }

  @Override
  public DataComponent dataComponent() {
    return preferences;
  }

  /**
   * False before the first ON_START and after ON_STOP; throws NullPointerException if called
   * before onCreate has registered the observer.
   */
  public boolean isInForeground() {
    return lifecycleObserver.isForeground();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Captured first, so applyLocale and static callers of getAppContext have a context once
    // start-up has begun.
    appContext = getBaseContext();
    initPlaceholder();
    registerConnectivityReceiver();
    // Must finish before any activity, fragment or service calls getAppComponent().inject, because
    // until then the static component is null.
    initComponents();
    initMapbox();
    initImageLoader();
    registerLifecycleObserver();
    // Runs last, after the graph, Mapbox and the image loader are ready.
    AppUtils.initPlatform(getApplicationContext());
  }

}
