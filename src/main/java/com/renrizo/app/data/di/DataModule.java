/*
 * Holds the factory methods that DataComponentImpl calls through its per-type factories; the
 * create methods other than createDataClient construct a new object on every call and keep no
 * state, so caching is left to the component. The network stack is built in layers: createGson and
 * createLoggingInterceptor need nothing, createOkHttpClient combines the header and logging
 * interceptors with certificate pinning and timeouts, and createWebService turns that client and
 * Gson into the Retrofit ApiService that most create methods take. PreferencesStore sits under
 * both the header interceptor and the session service.
 */
package com.renrizo.app.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renrizo.app.data2.CertificatePins;
import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.data2.GeoJsonDeserializer;
import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.network.auth.AuthInterceptor;
import com.renrizo.app.p.l.auth.AuthService;
import com.renrizo.app.p.l.auth.AuthServiceImpl;
import com.renrizo.app.data.repository.invite.InviteRepository;
import com.renrizo.app.data.repository.invite.InviteRepositoryImpl;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.invoice.InvoiceServiceImpl;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.data.item.NetworkRepository;
import com.renrizo.app.data.repository.map.MapRepository;
import com.renrizo.app.data.repository.map.MapRepositoryImpl;
import com.renrizo.app.p.l.promo.PromoService;
import com.renrizo.app.p.l.promo.PromoServiceImpl;
import com.renrizo.app.push.PushTokenService;
import com.renrizo.app.push.PushTokenServiceImpl;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.p.l.rental.RentalServiceImpl;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.repository.rental.RentalRepositoryImpl;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.rfid.service.RfidServiceImpl;
import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.data.repository.route.RouteRepositoryImpl;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.search2.SearchServiceImpl;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.data.SubscriptionRemoteDataSource;
import com.renrizo.app.summary.SummaryProvider;
import com.renrizo.app.summary.SummaryRepository;
import com.renrizo.app.data.translation.DefaultTranslationRepository;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.remote.UserRepositoryImpl;
import com.renrizo.app.vehicle.service.VehicleService;
import com.renrizo.app.vehicle.service.VehicleServiceImpl;
import java.util.concurrent.TimeUnit;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DataModule {
  /**
   * Needs the Context and Gson, not the ApiService.
   */
  public final CountryLoader createAppStore(Context context, Gson gson) {
    return new CountryLoader(context, gson);
  }

  /**
   * Like most create methods here, this one only passes the ApiService to one implementation
   * class; it runs once per component because of DoubleCheck.
   */
  public final PushTokenService createBikeService(ApiService webService) {
    return new PushTokenServiceImpl(webService);
  }

  public final RentalRepository createAccountService(ApiService webService) {
    return new RentalRepositoryImpl(webService);
  }

  public final ItemRepository createUserService(ApiService webService) {
    return new NetworkRepository(webService);
  }

  public final InvoiceService createStationService(ApiService webService) {
    return new InvoiceServiceImpl(webService);
  }

  public final TranslationRepository createMapService(ApiService webService) {
    return new DefaultTranslationRepository(webService);
  }

  public final AuthService createPaymentService(ApiService webService) {
    return new AuthServiceImpl(webService);
  }

  public final RentalService createRouteService(ApiService webService) {
    return new RentalServiceImpl(webService);
  }

  public final VehicleService createPricingService(ApiService webService) {
    return new VehicleServiceImpl(webService);
  }

  /** The main API's address: the setting bikeshare.api.url, else the app's own host. */
  public static String apiUrl() {
    // System.getProperty reads the setting on every call, but createWebService calls this once per
    // component, so a later change does not affect an existing ApiService.
    return System.getProperty("bikeshare.api.url", "https://app-us.bikeshare.example/");
  }

  /**
   * Retrofit builds the ApiService as a dynamic proxy; if the base URL has a path, that path must
   * end with a slash, or Retrofit throws IllegalArgumentException.
   */
  public final ApiService createWebService(OkHttpClient okHttpClient, Gson gson) {
    // RxJava2CallAdapterFactory lets ApiService methods return RxJava 2 types; the Gson passed in,
    // with its GeoJSON adapter, converts request and response bodies.
    Object service = (new Retrofit.Builder())
       .baseUrl(apiUrl())
       .addConverterFactory(GsonConverterFactory.create(gson))
       .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
       .client(okHttpClient)
       .build()
       .create(ApiService.class);
    ApiService webService = (ApiService) service;
    return webService;
  }

  public final Gson createGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // IDENTITY maps JSON keys to Java field names unchanged, so a server key must match the field
    // name exactly.
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
    // registerTypeAdapter matches only values declared exactly as GeoJSONObject; fields typed with
    // a subclass are not routed through GeoJsonDeserializer.
    gsonBuilder.registerTypeAdapter(com.cocoahero.android.geojson.GeoJSONObject.class, new GeoJsonDeserializer());
    return gsonBuilder.create();
  }

  public final HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new DataModule.HttpLogger());
    // BASIC logs only the request and response lines with status, size and timing, not headers or
    // bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    return loggingInterceptor;
  }

  /**
   * The interceptor reads PreferencesStore, which is why dataPreferences must exist before the
   * HTTP client.
   */
  public final AuthInterceptor createHttpHeadersInterceptor(PreferencesStore dataPreferences) {
    return new AuthInterceptor(dataPreferences);
  }

  public final PreferencesStore createDataPreferences(SharedPreferences sharedPreferences, Gson gson, Context context) {
    return new PreferencesStore(sharedPreferences, gson, context);
  }

  public final OkHttpClient createOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor httpHeadersInterceptor) {
    // Application interceptors run in the order they are added, so the header interceptor changes
    // a request before the logging interceptor sees it.
    OkHttpClient.Builder builder = (new OkHttpClient.Builder()).addInterceptor(httpHeadersInterceptor).addInterceptor(httpLoggingInterceptor);
    // Pin the API host's certificates to the configured keys.
    CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
    String[] pins = CertificatePins.CERTIFICATE_PINS;
    // OkHttp's wildcard covers exactly one subdomain label and not the bare domain; a host outside
    // the pattern, such as an apiUrl override on another domain, is reached without pinning.
    builder.certificatePinner(certificatePinnerBuilder.add("*.bikeshare.example", pins).build());
    TimeUnit unit = TimeUnit.SECONDS;
    // Each timeout is counted separately, so one request can take longer than 60 seconds in total.
    builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit);
    return builder.build();
  }

  public final SessionManager createSettingsStore(PreferencesStore dataPreferences) {
    return new SessionManager(dataPreferences);
  }

  public final RfidService createReservationService(ApiService webService) {
    return new RfidServiceImpl(webService);
  }

  public final PromoService createRideService(ApiService webService) {
    return new PromoServiceImpl(webService);
  }

  public final InviteRepository createInviteService(ApiService webService) {
    return new InviteRepositoryImpl(webService);
  }

  public final RouteRepository createFeedbackService(ApiService webService) {
    return new RouteRepositoryImpl(webService);
  }

  public final SearchService createLocationService(ApiService webService) {
    return new SearchServiceImpl(webService);
  }

  /**
   * Returns the shared KeyProvider.INSTANCE rather than a new object, so every component gets the
   * same key holder.
   */
  public final KeyProvider createDataClient() {
    return KeyProvider.INSTANCE;
  }

  /**
   * This DataSource and the UserRentalApi from createSessionService get the same KeyProvider.
   */
  public final DataSource createSyncService(ApiService webService, KeyProvider dataClient) {
    return new SubscriptionRemoteDataSource(webService, dataClient);
  }

  /**
   * Called by ProfileClientFactory; its result is what DataComponent.syncService() returns.
   */
  public final SummaryProvider createSummaryProvider(ApiService webService) {
    return new SummaryRepository(webService);
  }

  public final UserRentalApi createSessionService(ApiService webService, PreferencesStore dataPreferences, KeyProvider dataClient) {
    return new UserRepositoryImpl(webService, dataPreferences, dataClient);
  }

  /**
   * Returns the data.repository.map MapRepository; createMapDataRepository below builds the
   * same-named type from data.repository.
   */
  public final MapRepository createTripService(ApiService webService) {
    return new MapRepositoryImpl(webService);
  }

  public final com.renrizo.app.data.repository.MapRepository createMapDataRepository(ApiService webService) {
    return new com.renrizo.app.data.repository.MapRepositoryImpl(webService);
  }

  /**
   * Passes OkHttp log lines on to Timber.
   */
  public static final class HttpLogger implements HttpLoggingInterceptor.Logger {
    HttpLogger() {
    }

    @Override
    public void log(String message) {
      // Timber.tag applies only to the next log call on this thread, so it must stay directly
      // before Timber.d.
      timber.log.Timber.tag("Http");
      timber.log.Timber.d(message);
    }
  }
}
