/*
 * Wires the data layer's object graph: initialize builds one provider per dependency from the
 * DataModule factory methods and the AppComponent, and each DataComponent accessor calls get() on
 * one of those providers. Every provider except the two that read the AppComponent is wrapped in
 * DoubleCheck, so its object is created lazily on the first get() and that same instance is
 * returned afterwards. The shared network chain runs from preferences to the header interceptor to
 * the OkHttpClient to the ApiService. A component is made only through Builder, which requires an
 * AppComponent.
 */
package com.renrizo.app.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.renrizo.app.common.di.AppComponent;
import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.network.auth.AuthInterceptor;
import com.renrizo.app.p.l.auth.AuthService;
import com.renrizo.app.data.repository.invite.InviteRepository;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.data.repository.map.MapRepository;
import com.renrizo.app.p.l.promo.PromoService;
import com.renrizo.app.push.PushTokenService;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.summary.SummaryProvider;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.vehicle.service.VehicleService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataComponentImpl implements DataComponent {
  /**
   * Not wrapped in DoubleCheck: each get() asks the AppComponent again, see ContextProvider.
   */
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<PreferencesStore> dataPreferences;

  private Provider<AuthInterceptor> httpHeadersInterceptor;

  private Provider<HttpLoggingInterceptor> loggingInterceptor;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Gson> gson;

  /**
   * The single Retrofit ApiService, shared by every repository and service provider from
   * tripService down, except dataClient.
   */
  private Provider<ApiService> webService;

  private Provider<SessionManager> settingsStore;

  private Provider<CountryLoader> appStore;

  /**
   * Field names here differ from the accessor names; each accessor below shows which field backs
   * it, for example tripService backs mapRepository() and stationService backs invoiceService().
   */
  private Provider<MapRepository> tripService;

  private Provider<RentalRepository> accountService;

  private Provider<PushTokenService> bikeService;

  private Provider<InvoiceService> stationService;

  private Provider<TranslationRepository> mapService;

  private Provider<ItemRepository> userService;

  private Provider<AuthService> paymentService;

  private Provider<PromoService> rideService;

  private Provider<RentalService> routeService;

  private Provider<VehicleService> pricingService;

  private Provider<RfidService> reservationService;

  private Provider<InviteRepository> inviteService;

  private Provider<RouteRepository> feedbackService;

  private Provider<SearchService> locationService;

  /**
   * One KeyProvider shared by syncService and sessionService.
   */
  private Provider<KeyProvider> dataClient;

  private Provider<DataSource> syncService;

  private Provider<SummaryProvider> routeService2;

  private Provider<UserRentalApi> sessionService;

  private Provider<com.renrizo.app.data.repository.MapRepository> mapDataRepository;

  /**
   * Private so instances come only from Builder.build().
   */
  private DataComponentImpl(DataModule dataModuleParam, AppComponent appModuleParam) {

    initialize(dataModuleParam, appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here; objects are created on their first get(). Assignment order matters:
   * each create call captures the current value of the fields it is given, so a dependency's field
   * must be assigned on an earlier line, or a null Provider is captured and fails when first used.
   */
  private void initialize(final DataModule dataModuleParam, final AppComponent appModuleParam) {
    // gson and loggingInterceptor need only the module, so they come first; gson feeds
    // dataPreferences, appStore and webService.
    this.gson = DoubleCheck.provider(GsonFactory.create(dataModuleParam));
    this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.create(dataModuleParam));
    // These two pass straight through to the AppComponent and are not cached here.
    this.sharedPreferences = new PreferencesProvider(appModuleParam);
    this.context = new ContextProvider(appModuleParam);
    // dataPreferences is the root of the authenticated chain: the header interceptor,
    // settingsStore and sessionService all read it.
    this.dataPreferences = DoubleCheck.provider(DataPreferencesFactory.create(dataModuleParam, sharedPreferences, gson, context));
    this.httpHeadersInterceptor = DoubleCheck.provider(HttpHeadersInterceptorFactory.create(dataModuleParam, dataPreferences));
    // Example of the lazy chain: the first okHttpClient() call builds the logging interceptor,
    // then dataPreferences (pulling SharedPreferences, Gson and Context), then the header
    // interceptor, then the client; later calls return that same client.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(dataModuleParam, loggingInterceptor, httpHeadersInterceptor));
    // webService reuses the same OkHttpClient and Gson instances the component hands out through
    // okHttpClient() and gson().
    this.webService = DoubleCheck.provider(WebServiceFactory.create(dataModuleParam, okHttpClient, gson));
    this.settingsStore = DoubleCheck.provider(SettingsStoreFactory.create(dataModuleParam, dataPreferences));
    this.appStore = DoubleCheck.provider(AppStoreFactory.create(dataModuleParam, context, gson));
    this.tripService = DoubleCheck.provider(AuthClientFactory.create(dataModuleParam, webService));
    this.accountService = DoubleCheck.provider(AccountServiceFactory.create(dataModuleParam, webService));
    this.bikeService = DoubleCheck.provider(BikeServiceFactory.create(dataModuleParam, webService));
    this.stationService = DoubleCheck.provider(StationServiceFactory.create(dataModuleParam, webService));
    this.mapService = DoubleCheck.provider(MapServiceFactory.create(dataModuleParam, webService));
    this.userService = DoubleCheck.provider(UserServiceFactory.create(dataModuleParam, webService));
    this.paymentService = DoubleCheck.provider(PaymentServiceFactory.create(dataModuleParam, webService));
    this.rideService = DoubleCheck.provider(RideServiceFactory.create(dataModuleParam, webService));
    this.routeService = DoubleCheck.provider(RouteServiceFactory.create(dataModuleParam, webService));
    this.pricingService = DoubleCheck.provider(PricingServiceFactory.create(dataModuleParam, webService));
    this.reservationService = DoubleCheck.provider(ReservationServiceFactory.create(dataModuleParam, webService));
    this.inviteService = DoubleCheck.provider(InviteServiceFactory.create(dataModuleParam, webService));
    this.feedbackService = DoubleCheck.provider(FeedbackServiceFactory.create(dataModuleParam, webService));
    this.locationService = DoubleCheck.provider(ItemClientFactory.create(dataModuleParam, webService));
    // Must precede syncService and sessionService, which both take dataClient.
    this.dataClient = DoubleCheck.provider(KeyProviderFactory.create(dataModuleParam));
    this.syncService = DoubleCheck.provider(DataClientFactory.create(dataModuleParam, webService, dataClient));
    this.routeService2 = DoubleCheck.provider(ProfileClientFactory.create(dataModuleParam, webService));
    this.sessionService = DoubleCheck.provider(PreferencesStoreFactory.create(dataModuleParam, webService, dataPreferences, dataClient));
    this.mapDataRepository = DoubleCheck.provider(MapDataRepositoryFactory.create(dataModuleParam, webService));
  }

  /**
   * Every accessor below is one get() on a field; the first call may build a whole dependency
   * chain, and later calls return the cached instance.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClient.get();
  }

  @Override
  public Gson gson() {
    return gson.get();
  }

  @Override
  public SessionManager settingsStore() {
    return settingsStore.get();
  }

  @Override
  public PreferencesStore dataPreferences() {
    return dataPreferences.get();
  }

  @Override
  public InvoiceService invoiceService() {
    return stationService.get();
  }

  @Override
  public TranslationRepository translationService() {
    return mapService.get();
  }

  @Override
  public AuthService authService() {
    return paymentService.get();
  }

  @Override
  public SearchService searchService() {
    return locationService.get();
  }

  @Override
  public DataSource dataSource() {
    return syncService.get();
  }

  /**
   * Returns the SummaryProvider from routeService2, while the DataSource field named syncService
   * backs dataSource().
   */
  @Override
  public SummaryProvider syncService() {
    return routeService2.get();
  }

  @Override
  public ItemRepository itemRepository() {
    return userService.get();
  }

  @Override
  public PushTokenService tokenRepository() {
    return bikeService.get();
  }

  @Override
  public RentalRepository rentalRepository() {
    return accountService.get();
  }

  @Override
  public RfidService rfidService() {
    return reservationService.get();
  }

  @Override
  public VehicleService pricingService() {
    return pricingService.get();
  }

  @Override
  public InviteRepository inviteService() {
    return inviteService.get();
  }

  @Override
  public PromoService rentalPlanService() {
    return rideService.get();
  }

  @Override
  public CountryLoader countryLoader() {
    return appStore.get();
  }

  @Override
  public RentalService rentalService() {
    return routeService.get();
  }

  @Override
  public UserRentalApi userService() {
    return sessionService.get();
  }

  @Override
  public RouteRepository feedbackService() {
    return feedbackService.get();
  }

  @Override
  public HttpLoggingInterceptor loggingInterceptor() {
    return loggingInterceptor.get();
  }

  @Override
  public MapRepository mapRepository() {
    return tripService.get();
  }

  @Override
  public com.renrizo.app.data.repository.MapRepository stationService() {
    // Returns the MapRepository from com.renrizo.app.data.repository, a different type from the
    // one mapRepository() returns.
    return mapDataRepository.get();
  }

  /**
   * Adapts AppComponent.getContext() to a Provider without caching, so every get() calls the
   * AppComponent.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appModule;

    ContextProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if the AppComponent returns a null Context.
      return Preconditions.checkNotNullFromComponent(appModule.getContext());
    }
  }

  private static final class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appModule;

    PreferencesProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appModule.getSharedPreferences());
    }
  }

  /**
   * Collects the inputs for a new component; only the AppComponent can be set, so the DataModule
   * is always a default one.
   */
  public static final class Builder {
    private DataModule dataModule;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder setAppModule(AppComponent appModule) {
      // A null argument throws NullPointerException here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public DataComponent build() {
      if (dataModule == null) {
        // DataModule holds no fields, so a fresh instance is enough.
        this.dataModule = new DataModule();
      }
      // Throws IllegalStateException if setAppModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      // Each build() makes a new component with its own cached instances; two components share
      // none of them.
      return new DataComponentImpl(dataModule, appModule);
    }
  }
}
