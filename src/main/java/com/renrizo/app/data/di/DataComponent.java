package com.renrizo.app.data.di;

import com.google.gson.Gson;
import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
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
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * These are the entry points of the data layer; obtain the component with
 * DataComponents.fromContext. In DataComponentImpl, each method returns the same instance on every
 * call. Accessor names and return types are paired exactly as declared here, for example
 * mapRepository returns MapRepository. Change a name only together with DataComponentImpl.
 */
public interface DataComponent {
  OkHttpClient okHttpClient();

  Gson gson();

  SessionManager settingsStore();

  PreferencesStore dataPreferences();

  DataSource dataSource();

  HttpLoggingInterceptor loggingInterceptor();

  SummaryProvider syncService();

  UserRentalApi userService();

  AuthService authService();

  RentalService rentalService();

  CountryLoader countryLoader();

  MapRepository mapRepository();

  SearchService searchService();

  ItemRepository itemRepository();

  PushTokenService tokenRepository();

  RentalRepository rentalRepository();

  RfidService rfidService();

  PromoService rentalPlanService();

  VehicleService pricingService();

  InvoiceService invoiceService();

  TranslationRepository translationService();

  InviteRepository inviteService();

  RouteRepository feedbackService();

  com.renrizo.app.data.repository.MapRepository stationService();
}
