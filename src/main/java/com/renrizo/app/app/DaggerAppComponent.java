/*
 * Builds the object graph for the app's activities, fragments and services, and hands each screen
 * its presenter, view-model factory and helpers. The Builder collects four required component
 * dependencies and a set of modules, then the constructor stores three of those components and
 * runs initialize once to build a chain of providers. Providers wrapped in DoubleCheck create
 * their object on first use and return that same instance for the life of this component. The
 * small adapter classes are not wrapped, so they call into the data or common component on every
 * get. Each public inject call builds new presenters on the spot. The map subcomponent reads the
 * parent's fields through a back reference, so it shares every object the parent caches.
 */
package com.renrizo.app.app;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.renrizo.app.common.PreferenceStore;
import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.p.l.auth.AuthService;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.data.repository.map.MapRepository;
import com.renrizo.app.p.l.promo.PromoService;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.summary.SummaryProvider;
import com.renrizo.app.push.PushTokenService;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.deeplink.di.CacheFactory;
import com.renrizo.app.deeplink.di.CacheProvider;
import com.renrizo.app.eyeball.EyeballLocationSender;
import com.renrizo.app.eyeball.api.EyeballApi;
import com.renrizo.app.eyeball.repository.EyeballRepository;
import com.renrizo.app.eyeball.di.EyeballModule;
import com.renrizo.app.eyeball.di.WebServiceFactory;
import com.renrizo.app.eyeball.di.EyeballInteractorFactory;
import com.renrizo.app.eyeball.di.EyeballRepositoryFactory;
import com.renrizo.app.data.api.HelpApi;
import com.renrizo.app.data.api.IssuesApi;
import com.renrizo.app.data.di2.ApiModule;
import com.renrizo.app.data.di2.HelpApiFactory;
import com.renrizo.app.data.di2.OkHttpClientFactory;
import com.renrizo.app.data.di2.HelpRepositoryFactory;
import com.renrizo.app.data.di2.IssuesApiFactory;
import com.renrizo.app.data.di2.IssuesRepositoryFactory;
import com.renrizo.app.data.repository2.HelpRepository;
import com.renrizo.app.data.repository2.IssueRepository;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.PermissionHelper;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.core.di.UtilsComponent;
import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.core.notification.RentalUpdateHolder;
import com.renrizo.app.service.NetworkServiceManager;
import com.renrizo.app.service.RentalManager;
import com.renrizo.app.di.repository.SessionFactory;
import com.renrizo.app.di.repository.RentalFactory;
import com.renrizo.app.di.repository.RepositoryModule;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;
import com.renrizo.app.remoteconfig.di.FirebaseRemoteConfigFactory;
import com.renrizo.app.remoteconfig.di.RemoteConfigWrapperFactory;
import com.renrizo.app.remoteconfig.di.RemoteConfigModule;
import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.DeepLinkingActivityInjector;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.account.details.AccountDetailsInjector;
import com.renrizo.app.ui.account.details.AccountDetailsPresenter;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragmentInjector;
import com.renrizo.app.ui.account.languages.AccountLanguagesPresenter;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragmentInjector;
import com.renrizo.app.ui.account.password.AccountPasswordPresenter;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.pin.AccountPinInjector;
import com.renrizo.app.ui.account.pin.AccountPinPresenter;
import com.renrizo.app.ui.account.pin.AccountPinPresenterFactory;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyInjector;
import com.renrizo.app.ui.account.privacy.AccountPrivacyPresenter;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionInjector;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionPresenter;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataInjector;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataPresenter;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.AccountRfidInjector;
import com.renrizo.app.ui.account.rfid.AccountRfidPresenter;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddInjector;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddPresenter;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsInjector;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsPresenter;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListInjector;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListPresenter;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragmentInjector;
import com.renrizo.app.ui.billing.invoice.BillingInvoicePresenter;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.billing.list.BillingInvoiceListInjector;
import com.renrizo.app.ui.billing.list.BillingInvoiceListPresenter;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainInjector;
import com.renrizo.app.ui.main.MainPresenterImpl;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.mainmap.map.MainMapFragmentInjector;
import com.renrizo.app.ui.mainmap.map.MainMapPresenterImpl;
import com.renrizo.app.ui.mainmap.map.NavigationManager;
import com.renrizo.app.ui.mainmap.map.NetworkManager;
import com.renrizo.app.ui.mainmap.map.VehicleHubManager;
import com.renrizo.app.ui.map.annotation.network.MarkerBitmaps;
import com.renrizo.app.ui.map.annotations.AnnotationLayerManager;
import com.renrizo.app.ui.map.annotations.MapAnnotationsFacade;
import com.renrizo.app.ui.map.annotations.NetworkLayerManager;
import com.renrizo.app.ui.map.annotations.RouteAnnotationManager;
import com.renrizo.app.ui.mainmap.factory.MainMapInjector;
import com.renrizo.app.ui.mainmap.factory.MapModule;
import com.renrizo.app.ui.mainmap.factory.MarkerProviderFactory;
import com.renrizo.app.ui.mainmap.factory.RouteProviderFactory;
import com.renrizo.app.ui.mainmap.factory.StationProviderFactory;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountInjector;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountPresenter;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentInjector;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentPresenter;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragmentInjector;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsInfoPresenter;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragmentInjector;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusPresenter;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListInjector;
import com.renrizo.app.ui.memberships.list.MembershipsListPresenter;
import com.renrizo.app.ui.memberships.navigation.MembershipsNavigator;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragmentInjector;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodePresenter;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.memberships.rates.RatesFragmentInjector;
import com.renrizo.app.ui.memberships.rates.RatesPresenter;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.nearme.NearMeInjector;
import com.renrizo.app.ui.nearme.NearMePresenter;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.networks.NetworksInjector;
import com.renrizo.app.ui.networks.NetworksPresenter;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsInjector;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsPresenter;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberInjector;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberPresenter;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectInjector;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectPresenter;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodInjector;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodPresenter;
import com.renrizo.app.ui.profile.ProfileBaseActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.rental.RentalActivityInjector;
import com.renrizo.app.ui.rental.RentalTimesTracker;
import com.renrizo.app.ui.rental.RentalViewModelFactory;
import com.renrizo.app.ui.rental.data.BookingLookup;
import com.renrizo.app.ui.rental.data.RentalDataLoader;
import com.renrizo.app.ui.rental.map.RentalMapController;
import com.renrizo.app.ui.ride.RentalDurationsTimer;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.ride.RideFragmentInjector;
import com.renrizo.app.ui.ride.RideViewModelFactory;
import com.renrizo.app.ui.ride.annotations.NetworkAnnotationsManager;
import com.renrizo.app.ui.ride.annotations.RideAnnotationLayer;
import com.renrizo.app.ui.ride.annotations.RideAnnotations;
import com.renrizo.app.ui.ride.annotations.RideAnnotationsFactory;
import com.renrizo.app.ui.ride.annotations.RideAnnotationsInjector;
import com.renrizo.app.ui.ride.annotations.VehicleAnnotationsManager;
import com.renrizo.app.ui.ride.data.RideBaseDataSource;
import com.renrizo.app.ui.ride.data.RideDetailsSource;
import com.renrizo.app.ui.ride.data.RideEndHandler;
import com.renrizo.app.ui.ride.data.RideNetworkSource;
import com.renrizo.app.ui.ride.data.RideRentalSource;
import com.renrizo.app.ui.ride.data.RideRentalStatusSource;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockInjector;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockPresenter;
import com.renrizo.app.ui.scantounlock.permissions.PermissionsFragmentInjector;
import com.renrizo.app.ui.scantounlock.permissions.PermissionsPresenter;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScannerFragmentInjector;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.SignUpActivityInjector;
import com.renrizo.app.ui.signup.SignUpPresenterImpl;
import com.renrizo.app.ui.signup.confirmation.ConfirmationInjector;
import com.renrizo.app.ui.signup.confirmation.ConfirmationPresenter;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.CreditCardDetailsInjector;
import com.renrizo.app.ui.signup.payment.creditcard.details.CreditCardDetailsPresenter;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.CreditCardNumberInjector;
import com.renrizo.app.ui.signup.payment.creditcard.number.CreditCardNumberPresenter;
import com.renrizo.app.ui.signup.payment.options.PaymentOptionsInjector;
import com.renrizo.app.ui.signup.payment.options.PaymentOptionsPresenter;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.PrefillAmountInjector;
import com.renrizo.app.ui.signup.payment.prefillamount.PrefillAmountPresenter;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.payment.redirect.RedirectInjector;
import com.renrizo.app.ui.signup.payment.redirect.RedirectPresenter;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragmentInjector;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinPresenter;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragmentInjector;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanPresenter;
import com.renrizo.app.ui.signup.sso.info.login.LoginInfoInjector;
import com.renrizo.app.ui.signup.sso.info.login.LoginInfoPresenter;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.newsubscription.NewSubscriptionInjector;
import com.renrizo.app.ui.signup.sso.info.newsubscription.NewSubscriptionPresenter;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInjector;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpPresenter;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginInjector;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginPresenter;
import com.renrizo.app.ui.signup.success.SignUpSuccessCoreInjector;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessPresenter;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryPresenter;
import com.renrizo.app.ui.signup.summary.SummaryFragmentInjector;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragmentInjector;
import com.renrizo.app.ui.signup.terms.SignUpTermsPresenter;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.AdditionalInfoFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.AdditionalInfoPresenter;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailPresenter;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNamePresenter;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordPresenter;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhonePresenter;
import com.renrizo.app.ui.signup.userinfo.phone.countries.CountriesFragmentInjector;
import com.renrizo.app.ui.signup.userinfo.phone.countries.CountriesPresenter;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.splash.SplashInjector;
import com.renrizo.app.ui.splash.SplashPresenter;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.sso.LoginSSOInjector;
import com.renrizo.app.ui.sso.LoginSSOPresenter;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.ui.sso.list.LoginSSOListFragmentInjector;
import com.renrizo.app.ui.sso.list.LoginSSOListPresenter;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragmentInjector;
import com.renrizo.app.ui.sso.login.LoginSSOLoginPresenter;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoInjector;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoPresenter;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.ui.support.SupportInjector;
import com.renrizo.app.ui.support.SupportPresenter;
import com.renrizo.app.ui.support.SupportPresenterFactory;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.faq.SupportFaqInjector;
import com.renrizo.app.ui.support.faq.SupportFaqPresenter;
import com.renrizo.app.ui.support.help.list.HelpCategoryLoader;
import com.renrizo.app.ui.support.help.list.HelpListFragment;
import com.renrizo.app.ui.support.help.list.HelpListViewModelBinder;
import com.renrizo.app.ui.support.help.list.HelpListViewModelFactory;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragmentInjector;
import com.renrizo.app.ui.support.help.page.HelpPageViewModelFactory;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentFactory;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentStorageCheck;
import com.renrizo.app.ui.support.help.page.usecase.HelpPageRepository;
import com.renrizo.app.ui.support.help.page.usecase.IssueSubmitter;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksDetailsFragment;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksInjector;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksPresenter;
import com.renrizo.app.uinavigation.NavigationComponent;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;
import com.renrizo.app.utils.notifications.cloud.AppFcmServiceInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dependency graph that creates presenters and injects them into the app's screens and services.
 */
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Unwrapped adapter, so each get calls rentalRepository() on the data component again. Only
	 * the map subcomponent's vehicle hub factory reads it; the scanner presenter calls the data
	 * component directly instead.
	 */
	private Provider<RentalRepository> scanRepositoryProvider;
	/**
	 * Supplies the OkHttpClient held by the data component. This is a different client from
	 * okHttpProvider, which ApiModule builds from the logging interceptor. Only the EyeballApi
	 * factory consumes it.
	 */
	private Provider<OkHttpClient> retrofitProvider;
	/**
	 * Cached EyeballApi built from the data component's client and Gson, created the first time
	 * the eyeball chain is walked.
	 */
	private Provider<EyeballApi> paymentRepositoryProvider;
	/**
	 * Cached EyeballRepository that wraps the single EyeballApi above.
	 */
	private Provider<EyeballRepository> paymentMethodProvider;
	/**
	 * Cached EyeballLocationSender at the end of the eyeball chain. A get here builds the api and
	 * the repository too if they do not exist yet. The map subcomponent reads this field directly.
	 */
	private Provider<EyeballLocationSender> mainMapDataProvider;
	/**
	 * Cached DeepLinkManager. The deep-link activity, the promo code presenter, the sign-up
	 * summary presenter and the main map presenter all receive this one instance.
	 */
	private Provider<DeepLinkManager> uiNavigationProvider;
	/**
	 * Adapter for the data component's PreferencesStore, used here only as an input to the
	 * NetworkServiceManager factory.
	 */
	private Provider<PreferencesStore> accountProvider;
	/**
	 * Adapter for the data component's ItemRepository, used here only as the second input to the
	 * NetworkServiceManager factory.
	 */
	private Provider<ItemRepository> memberRepositoryProvider;
	/**
	 * Cached NetworkServiceManager, built from the two adapters above. MainService is its only
	 * receiver.
	 */
	private Provider<NetworkServiceManager> sessionProvider;
	/**
	 * Adapter for the data component's RentalService, which feeds the RentalManager factory.
	 */
	private Provider<RentalService> configProvider;
	/**
	 * Cached RentalManager, built from RepositoryModule and the RentalService adapter, and set on
	 * MainService.
	 */
	private Provider<RentalManager> notificationProvider;
	/**
	 * Adapter over the common component's getContext(). It feeds NotificationHelper,
	 * PermissionHelper and the map navigation factory.
	 */
	private Provider<Context> contextProvider;
	/**
	 * Cached RentalUpdateHolder. MainPresenterImpl and the NotificationHelper factory both read
	 * it, so they hold the same object.
	 */
	private Provider<RentalUpdateHolder> bluetoothProvider;
	/**
	 * Cached NotificationHelper, shared by the splash activity and the FCM listener service.
	 */
	private Provider<NotificationHelper> fcmProvider;
	/**
	 * Cached FirebaseRemoteConfig from RemoteConfigModule, created once per component.
	 */
	private Provider<FirebaseRemoteConfig> remoteConfigProvider;
	/**
	 * Cached RemoteConfigWrapper around the single FirebaseRemoteConfig. The splash activity and
	 * the support presenter both get it.
	 */
	private Provider<RemoteConfigWrapper> analyticsProvider;
	/**
	 * Adapter for the data component's loggingInterceptor(), the only input to the ApiModule-built
	 * client.
	 */
	private Provider<HttpLoggingInterceptor> httpLoggingProvider;
	/**
	 * Cached OkHttpClient from ApiModule. HelpApi and IssuesApi share it, so both go through one
	 * interceptor and one client instance.
	 */
	private Provider<OkHttpClient> okHttpProvider;
	/**
	 * Unwrapped adapter for the data component's Gson. Every factory that needs Gson calls through
	 * it.
	 */
	private Provider<Gson> gsonProvider;
	/**
	 * Cached HelpApi built from okHttpProvider's client and Gson.
	 */
	private Provider<HelpApi> apiProvider;
	/**
	 * Cached HelpRepository over HelpApi. The help list loader and the help page repository share
	 * this instance.
	 */
	private Provider<HelpRepository> userApiProvider;
	/**
	 * Cached IssuesApi built from the same client and Gson as HelpApi.
	 */
	private Provider<IssuesApi> tokenProvider;
	/**
	 * Cached IssueRepository built from IssuesApi and Gson. IssueSubmitter reads it for each help
	 * page.
	 */
	private Provider<IssueRepository> loginProvider;
	/**
	 * Cached PermissionHelper built from the Context adapter. The scan-to-unlock screens and the
	 * help page all get this one instance.
	 */
	private Provider<PermissionHelper> preferencesProvider;
	/**
	 * Adapter for the data component's settingsStore(). The only thing that reads it here is the
	 * RideSession factory; other code calls settingsStore() directly.
	 */
	private Provider<SessionManager> sessionManagerProvider;
	/**
	 * Cached RideSession. Every sign-up presenter and the sign-up activity presenter receive the
	 * same instance, so values one step stores are visible to later steps for as long as this
	 * component lives.
	 */
	private Provider<RideSession> sessionComponentProvider;
	/**
	 * The fully qualified type is com.renrizo.app.data.repository.MapRepository, which is not the
	 * imported map.MapRepository used by the ride sources. It comes from stationService() and is
	 * read only by the map subcomponent.
	 */
	private Provider<com.renrizo.app.data.repository.MapRepository> signUpRepositoryProvider;
	/**
	 * Passed to each map subcomponent so it can read this component's private provider and
	 * component fields.
	 */
	private final DaggerAppComponent self = this;
	/**
	 * Data component. Most create methods call it on every injection and null-check each result.
	 */
	private final DataComponent appComponent;
	/**
	 * Formatting and helper component. Number, date, distance and payment-plan formatters are read
	 * from it on each injection.
	 */
	private final UtilsComponent uiComponent;
	/**
	 * Common component that supplies Context and PreferenceStore to presenters.
	 */
	private final com.renrizo.app.common.di.AppComponent contextComponent;

	/**
	 * The field assignments have to come before initialize. Inject methods read these fields on
	 * every call, while initialize uses only its parameters and runs exactly once per instance.
	 */
	private DaggerAppComponent(
			AppModule appModuleParam,
			RepositoryModule repositoryModuleParam,
			ApiModule apiModuleParam,
			EyeballModule eyeballModuleParam,
			RemoteConfigModule remoteConfigModuleParam,
			CacheFactory deepLinkModuleParam,
			com.renrizo.app.common.di.AppComponent contextComponentParam,
			DataComponent appComponentParam,
			UtilsComponent uiComponentParam,
			NavigationComponent navigationComponentParam) {
		this.appComponent = appComponentParam;
		this.uiComponent = uiComponentParam;
		this.contextComponent = contextComponentParam;
		// After this call every provider field has been assigned, so no inject method will ever
		// see an unset provider.
		initialize(appModuleParam, repositoryModuleParam, apiModuleParam, eyeballModuleParam, remoteConfigModuleParam,
				deepLinkModuleParam, contextComponentParam, appComponentParam, uiComponentParam, navigationComponentParam);
	}

	/**
	 * The Builder is the only way to get an instance, because the constructor is private.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order of assignments matters. Each factory create call captures the current value of the
	 * provider fields passed to it. A field used before its own assignment would be captured as
	 * null and would fail on the first get. For example, accountProvider and
	 * memberRepositoryProvider are set before sessionProvider, and okHttpProvider is set before
	 * both API factories.
	 */
	private void initialize(
			final AppModule appModule,
			final RepositoryModule repositoryModule,
			final ApiModule apiModule,
			final EyeballModule eyeballModule,
			final RemoteConfigModule remoteConfigModuleParam,
			final CacheFactory deepLinkModuleParam,
			final com.renrizo.app.common.di.AppComponent contextComponent,
			final DataComponent appComponent,
			final UtilsComponent uiComponent,
			final NavigationComponent navigationComponent) {
		// CacheProvider is given the CacheFactory module from the Builder. The DoubleCheck wrapper
		// keeps the first DeepLinkManager it returns for every later get.
		this.uiNavigationProvider =
				DoubleCheck.provider(
						CacheProvider.create(
								deepLinkModuleParam)
				);
		// These two adapters have to exist before the next statement captures them in
		// SessionFactory.
		this.accountProvider = new PreferencesRepositoryProvider(appComponent);
		this.memberRepositoryProvider = new ConfigRepositoryProvider(appComponent);
		// Nothing is built here. The NetworkServiceManager is built on the first get, which first
		// pulls a PreferencesStore and an ItemRepository through the adapters.
		this.sessionProvider =
				DoubleCheck.provider(
						SessionFactory.create(
								repositoryModule,
								accountProvider,
								memberRepositoryProvider));
		// Assigned just before the RentalManager factory that captures it.
		this.configProvider = new SessionRepositoryProvider(appComponent);
		this.notificationProvider =
				DoubleCheck.provider(
						RentalFactory.create(
								repositoryModule,
								configProvider));
		// The Context adapter is assigned before the NotificationHelper and PermissionHelper
		// factories that capture it.
		this.contextProvider = new ContextProvider(contextComponent);
		// Cached by itself so that the same RentalUpdateHolder reaches both NotificationHelper and
		// MainPresenterImpl.
		this.bluetoothProvider = DoubleCheck.provider(ProvideDataManagerFactory.create(appModule));

		// Takes the cached bluetoothProvider, so the NotificationHelper and the main presenter
		// observe one RentalUpdateHolder.
		this.fcmProvider =
				DoubleCheck.provider(
						ProvideDataRepositoryFactory.create(
								appModule, contextProvider, bluetoothProvider));

		this.remoteConfigProvider =
				DoubleCheck.provider(FirebaseRemoteConfigFactory.create(remoteConfigModuleParam));

		// Receives the cached remoteConfigProvider. The wrapper therefore always wraps the single
		// FirebaseRemoteConfig instance, even if the wrapper factory were called more than once.
		this.analyticsProvider =
				DoubleCheck.provider(
						RemoteConfigWrapperFactory.create(
								remoteConfigModuleParam, remoteConfigProvider));
		// This adapter returns dataComponent.loggingInterceptor(). It is the only input to the
		// ApiModule client below.
		this.httpLoggingProvider = new OkHttpClientProvider(appComponent);
		// The cached client is built from the interceptor on the first get of any help or issues
		// API.
		this.okHttpProvider =
				DoubleCheck.provider(
						OkHttpClientFactory.create(apiModule, httpLoggingProvider));
		this.gsonProvider = new GsonProvider(appComponent);
		// HelpApi and IssuesApi below both take the same okHttpProvider and gsonProvider. Both
		// APIs therefore talk through one client, and Gson is fetched once for each API build.
		this.apiProvider =
				DoubleCheck.provider(
						HelpApiFactory.create(
								apiModule, okHttpProvider, gsonProvider));
		// The help repository depends only on the cached HelpApi, so building it also builds
		// HelpApi and the shared client.
		this.userApiProvider =
				DoubleCheck.provider(HelpRepositoryFactory.create(
						apiModule,
						apiProvider
				)
				);
		this.tokenProvider =
				DoubleCheck.provider(IssuesApiFactory.create(
						apiModule, okHttpProvider, gsonProvider));
		// The issues repository is given Gson as well as IssuesApi. Both arguments were assigned
		// above.
		this.loginProvider =
				DoubleCheck.provider(
						IssuesRepositoryFactory.create(
								apiModule,
								tokenProvider,
								gsonProvider));

		// The PermissionHelper factory needs only AppModule and Context.
		this.preferencesProvider =
				DoubleCheck.provider(ProvideNetworkHelperFactory.create(appModule, contextProvider));

		// Assigned before the RideSession factory that captures it.
		this.sessionManagerProvider = new AccountComponentProvider(appComponent);
		this.sessionComponentProvider =
				DoubleCheck.provider(ProvidePreferencesHelperFactory.create(appModule,
						sessionManagerProvider));

		// These three adapters are plain pass-throughs to the data component. The first two are
		// read only by the map subcomponent, and the third only by the eyeball chain.
		this.signUpRepositoryProvider = new AuthRepositoryProvider(appComponent);
		this.scanRepositoryProvider =
				new AccountRepositoryProvider(appComponent);
		this.retrofitProvider = new BlockingLoginRepositoryProvider(appComponent);
		// The eyeball API is built from retrofitProvider, the data component's client, and not
		// from okHttpProvider. Eyeball calls therefore do not use the ApiModule client or its
		// interceptor.
		this.paymentRepositoryProvider =
				DoubleCheck.provider(
						WebServiceFactory.create(
								eyeballModule,
								retrofitProvider,
								gsonProvider
						));
		// Chained on the cached EyeballApi, so there is exactly one api for each repository.
		this.paymentMethodProvider =
				DoubleCheck.provider(
						EyeballRepositoryFactory.create(
								eyeballModule, paymentRepositoryProvider));
		// The last link in the chain. Its first get builds the api, the repository and this sender
		// in that order.
		this.mainMapDataProvider =
				DoubleCheck.provider(
						EyeballInteractorFactory.create(
								eyeballModule, paymentMethodProvider)
				);
	}

	/**
	 * Adapts dataComponent.okHttpClient() to a Provider so that a factory can take it. Only the
	 * eyeball web service factory receives it.
	 */
	private static final class BlockingLoginRepositoryProvider implements Provider<OkHttpClient> {
		private final DataComponent dataComponent;

		BlockingLoginRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public OkHttpClient get() {
			// Called on each get with no caching here. Any caching belongs to the DoubleCheck that
			// wraps the consumer.
			OkHttpClient provided = dataComponent.okHttpClient();
			// Throws NullPointerException if the data component hands back null, so a null never
			// reaches a factory or a presenter.
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.stationService(), which returns the fully qualified MapRepository, for
	 * the map subcomponent's vehicle hub factory.
	 */
	private static final class AuthRepositoryProvider
			implements Provider<com.renrizo.app.data.repository.MapRepository> {
		private final DataComponent dataComponent;

		AuthRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public com.renrizo.app.data.repository.MapRepository get() {
			com.renrizo.app.data.repository.MapRepository provided = dataComponent.stationService();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.settingsStore() for the RideSession factory. The get runs once, because
	 * that consumer is cached.
	 */
	private static final class AccountComponentProvider implements Provider<SessionManager> {
		private final DataComponent dataComponent;

		AccountComponentProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public SessionManager get() {
			SessionManager provided = dataComponent.settingsStore();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.rentalRepository() for the map subcomponent. The same non-null check
	 * applies on every get.
	 */
	private static final class AccountRepositoryProvider
			implements Provider<RentalRepository> {
		private final DataComponent dataComponent;

		AccountRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public RentalRepository get() {
			RentalRepository provided = dataComponent.rentalRepository();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.rentalService() for the RentalManager factory in RepositoryModule.
	 */
	private static final class SessionRepositoryProvider
			implements Provider<RentalService> {
		private final DataComponent dataComponent;

		SessionRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public RentalService get() {
			RentalService provided = dataComponent.rentalService();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.itemRepository() as the second input to the NetworkServiceManager
	 * factory.
	 */
	private static final class ConfigRepositoryProvider
			implements Provider<ItemRepository> {
		private final DataComponent dataComponent;

		ConfigRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public ItemRepository get() {
			ItemRepository provided = dataComponent.itemRepository();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.dataPreferences() as the first input to the NetworkServiceManager
	 * factory.
	 */
	private static final class PreferencesRepositoryProvider
			implements Provider<PreferencesStore> {
		private final DataComponent dataComponent;

		PreferencesRepositoryProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public PreferencesStore get() {
			PreferencesStore provided = dataComponent.dataPreferences();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.loggingInterceptor(). The interceptor it returns is captured once,
	 * inside the cached ApiModule client.
	 */
	private static final class OkHttpClientProvider implements Provider<HttpLoggingInterceptor> {
		private final DataComponent dataComponent;

		OkHttpClientProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public HttpLoggingInterceptor get() {
			HttpLoggingInterceptor provided = dataComponent.loggingInterceptor();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts the common component's getContext(). It is called again on each get, but every
	 * consumer of it is cached, so each consumer reads it once.
	 */
	private static final class ContextProvider implements Provider<Context> {
		private final com.renrizo.app.common.di.AppComponent appComponent;

		ContextProvider(com.renrizo.app.common.di.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Context get() {
			Context provided = appComponent.getContext();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Adapts dataComponent.gson(). It has no cache of its own, so each API or repository build
	 * asks the data component again.
	 */
	private static final class GsonProvider implements Provider<Gson> {
		private final DataComponent dataComponent;

		GsonProvider(DataComponent dataComponent) {
			this.dataComponent = dataComponent;
		}

		@Override
		public Gson get() {
			Gson provided = dataComponent.gson();
			Preconditions.checkNotNullFromComponent(provided);
			return provided;
		}
	}

	/**
	 * Each public inject method forwards to a private helper of the same shape. The helper builds
	 * fresh presenters for that call and assigns them through the screen's own injector class.
	 */
	@Override
	public void inject(LoginSSOActivity activity) {
		injectLoginSSOActivity(activity);
	}

	@Override
	public void inject(MainActivity activity) {
		injectMainActivity(activity);
	}

	@Override
	public void inject(SplashActivity activity) {
		injectSplashActivity(activity);
	}

	@Override
	public void inject(RentalActivity activity) {
		injectRentalActivity(activity);
	}

	@Override
	public void inject(DeepLinkingActivity activity) {
		injectDeepLinkingActivity(activity);
	}

	@Override
	public void inject(ScanToUnlockActivity activity) {
		injectScanToUnlockActivity(activity);
	}

	@Override
	public void inject(SignUpActivity activity) {
		injectSignUpActivity(activity);
	}

	@Override
	public void inject(ScanToUnlockScannerFragment scanToUnlockScannerFragment) {
		injectScanToUnlockScannerFragment(scanToUnlockScannerFragment);
	}

	@Override
	public void inject(ScanToUnlockPermissionsFragment scanToUnlockPermissionsFragment) {
		injectScanToUnlockPermissionsFragment(scanToUnlockPermissionsFragment);
	}

	@Override
	public void inject(AccountLanguagesFragment accountLanguagesFragment) {
		injectAccountLanguagesFragment(accountLanguagesFragment);
	}

	@Override
	public void inject(AccountDataCollectionFragment accountDataCollectionFragment) {
		injectAccountDataCollectionFragment(accountDataCollectionFragment);
	}

	@Override
	public void inject(AccountDownloadDataFragment accountDownloadDataFragment) {
		injectAccountDownloadDataFragment(accountDownloadDataFragment);
	}

	@Override
	public void inject(SignUpCreditCardDetailsFragment paymentMethodCreditCardDetailsFragment) {
		injectSignUpCreditCardDetailsFragment(paymentMethodCreditCardDetailsFragment);
	}

	/**
	 * The service receives the cached NotificationHelper, which is the same instance the splash
	 * activity gets.
	 */
	@Override
	public void inject(AppFcmListenerService appFcmListenerService) {
		injectAppFcmListenerService(appFcmListenerService);
	}

	@Override
	public void inject(ProfileBaseActivity profileBaseActivity) {
	}

	@Override
	public void inject(BillingInvoiceListFragment billingInvoiceListFragment) {
		injectBillingInvoiceListFragment(billingInvoiceListFragment);
	}

	@Override
	public void inject(RideFragment rideFragment) {
		injectRideFragment(rideFragment);
	}

	@Override
	public void inject(BillingInvoiceFragment billingInvoiceFragment) {
		injectBillingInvoiceFragment(billingInvoiceFragment);
	}

	@Override
	public void inject(SignUpTermsFragment signUpTermsFragment) {
		injectSignUpTermsFragment(signUpTermsFragment);
	}

	@Override
	public void inject(SignUpNameFragment signUpNameFragment) {
		injectSignUpNameFragment(signUpNameFragment);
	}

	@Override
	public void inject(AccountRfidCardListFragment accountRfidCardListFragment) {
		injectAccountRfidCardListFragment(accountRfidCardListFragment);
	}

	@Override
	public void inject(AccountRfidAddCardFragment accountRfidAddCardFragment) {
		injectAccountRfidAddCardFragment(accountRfidAddCardFragment);
	}

	@Override
	public void inject(NetworksFragment networksFragment) {
		injectNetworksFragment(networksFragment);
	}

	@Override
	public void inject(MembershipsAddFundsAmountFragment membershipsAddFundsAmountFragment) {
		injectMembershipsAddFundsAmountFragment(membershipsAddFundsAmountFragment);
	}

	@Override
	public void inject(MembershipsAddFundsPaymentFragment membershipsAddFundsPaymentFragment) {
		injectMembershipsAddFundsPaymentFragment(membershipsAddFundsPaymentFragment);
	}

	@Override
	public void inject(SignUpPhoneCountriesFragment signUpPhoneCountriesFragment) {
		injectSignUpPhoneCountriesFragment(signUpPhoneCountriesFragment);
	}

	@Override
	public void inject(SignUpPhoneFragment signUpPhoneFragment) {
		injectSignUpPhoneFragment(signUpPhoneFragment);
	}

	@Override
	public void inject(SignUpPasswordFragment signUpPasswordFragment) {
		injectSignUpPasswordFragment(signUpPasswordFragment);
	}

	@Override
	public void inject(AccountDetailsFragment accountDetailsFragment) {
		injectAccountDetailsFragment(accountDetailsFragment);
	}

	@Override
	public void inject(AccountPasswordFragment accountPasswordFragment) {
		injectAccountPasswordFragment(accountPasswordFragment);
	}

	@Override
	public void inject(AccountPinFragment accountPinFragment) {
		injectAccountPinFragment(accountPinFragment);
	}

	@Override
	public void inject(AccountPrivacyFragment accountPrivacyFragment) {
		injectAccountPrivacyFragment(accountPrivacyFragment);
	}

	@Override
	public void inject(AccountRfidActivity accountRfidActivity) {
		injectAccountRfidActivity(accountRfidActivity);
	}

	@Override
	public void inject(AccountRfidDetailsFragment accountRfidDetailsFragment) {
		injectAccountRfidDetailsFragment(accountRfidDetailsFragment);
	}

	@Override
	public void inject(LoginSSOListFragment ssoListFragment) {
		injectLoginSSOListFragment(ssoListFragment);
	}

	@Override
	public void inject(LoginSSOLoginFragment loginSSOLoginFragment) {
		injectLoginSSOLoginFragment(loginSSOLoginFragment);
	}

	@Override
	public void inject(LoginSSOSignUpInfoFragment loginSSOSignUpInfoFragment) {
		injectLoginSSOSignUpInfoFragment(loginSSOSignUpInfoFragment);
	}

	@Override
	public void inject(MembershipsAddPromoCodeFragment membershipsAddPromoCodeFragment) {
		injectMembershipsAddPromoCodeFragment(membershipsAddPromoCodeFragment);
	}

	@Override
	public void inject(MembershipsListFragment membershipsListFragment) {
		injectMembershipsListFragment(membershipsListFragment);
	}

	@Override
	public void inject(MembershipsDetailsFragment membershipsDetailsFragment) {
		injectMembershipsDetailsFragment(membershipsDetailsFragment);
	}

	@Override
	public void inject(MembershipsStatusFragment membershipsStatusFragment) {
		injectMembershipsStatusFragment(membershipsStatusFragment);
	}

	@Override
	public void inject(MembershipsRatesFragment membershipsRatesFragment) {
		injectMembershipsRatesFragment(membershipsRatesFragment);
	}

	@Override
	public void inject(HelpListFragment helpListFragment) {
		injectHelpListFragment(helpListFragment);
	}

	@Override
	public void inject(HelpPageFragment helpPageFragment) {
		injectHelpPageFragment(helpPageFragment);
	}

	@Override
	public void inject(NearMeFragment nearMeFragment) {
		injectNearMeFragment(nearMeFragment);
	}

	@Override
	public void inject(SignUpEmailFragment signUpEmailFragment) {
		injectSignUpEmailFragment(signUpEmailFragment);
	}

	@Override
	public void inject(SignUpSSOLoginInfoFragment signInfoFragment) {
		injectSignUpSSOLoginInfoFragment(signInfoFragment);
	}

	@Override
	public void inject(SignUpSSOSignedUpInfoFragment signedUpInfoFragment) {
		injectSignUpSSOSignedUpInfoFragment(signedUpInfoFragment);
	}

	@Override
	public void inject(SignUpSSONewSubscriptionInfoFragment signUpSSONewSubscriptionInfoFragment) {
		injectSignUpSSONewSubscriptionInfoFragment(signUpSSONewSubscriptionInfoFragment);
	}

	@Override
	public void inject(SignUpSSOLoginFragment signUpSSOLoginFragment) {
		injectSignUpSSOLoginFragment(signUpSSOLoginFragment);
	}

	@Override
	public void inject(SignUpSuccessFragment signUpSuccessFragment) {
		injectSignUpSuccessFragment(signUpSuccessFragment);
	}

	@Override
	public void inject(SupportFragment supportFragment) {
		injectSupportFragment(supportFragment);
	}

	@Override
	public void inject(SupportFaqFragment faqFragment) {
		injectSupportFaqFragment(faqFragment);
	}

	@Override
	public void inject(SupportHowItWorksDetailsFragment supportHowItWorksDetailsFragment) {
		injectSupportHowItWorksDetailsFragment(supportHowItWorksDetailsFragment);
	}

	@Override
	public void inject(SignUpSelectPaymentPlanFragment signUpSelectPaymentPlan) {
		injectSignUpSelectPaymentPlanFragment(signUpSelectPaymentPlan);
	}

	@Override
	public void inject(SignUpPaymentOptionsFragment signUpPaymentOptionsFragment) {
		injectSignUpPaymentOptionsFragment(signUpPaymentOptionsFragment);
	}

	@Override
	public void inject(SignUpPrefillAmountFragment signUpPrefillAmountFragment) {
		injectSignUpPrefillAmountFragment(signUpPrefillAmountFragment);
	}

	@Override
	public void inject(SignUpConfirmationFragment signUpConfirmationFragment) {
		injectSignUpConfirmationFragment(signUpConfirmationFragment);
	}

	@Override
	public void inject(SignUpPaymentRedirectFragment signUpPaymentRedirectFragment) {
		injectSignUpPaymentRedirectFragment(signUpPaymentRedirectFragment);
	}

	@Override
	public void inject(SignUpCreditCardNumberFragment signUpCreditCardNumberFragment) {
		injectSignUpCreditCardNumberFragment(signUpCreditCardNumberFragment);
	}

	@Override
	public void inject(SignUpPinFragment signUpPinFragment) {
		injectSignUpPinFragment(signUpPinFragment);
	}

	@Override
	public void inject(SignUpAdditionalInfoFragment additionalInfoFragment) {
		injectSignUpAdditionalInfoFragment(additionalInfoFragment);
	}

	@Override
	public void inject(SignUpSummaryFragment signUpSummaryFragment) {
		injectSignUpSummaryFragment(signUpSummaryFragment);
	}

	@Override
	public void inject(PaymentAddCardNumberFragment paymentAddPostPaidCardNumberFragment) {
		injectPaymentAddCardNumberFragment(paymentAddPostPaidCardNumberFragment);
	}

	@Override
	public void inject(PaymentAddCardDetailsFragment paymentAddPostPaidCardDetailsFragment) {
		injectPaymentAddCardDetailsFragment(paymentAddPostPaidCardDetailsFragment);
	}

	@Override
	public void inject(PaymentSelectMethodFragment paymentSelectMethodFragment) {
		injectPaymentSelectMethodFragment(paymentSelectMethodFragment);
	}

	@Override
	public void inject(PaymentRedirectFragment paymentSelectMethodFragment) {
		injectPaymentRedirectFragment(paymentSelectMethodFragment);
	}

	/**
	 * MainService receives two cached managers, so repeated injections of new service instances
	 * share the same NetworkServiceManager and RentalManager.
	 */
	@Override
	public void inject(MainService mainService) {
		injectMainService(mainService);
	}

	/**
	 * A new LoginSSOPresenter is built each time the activity is injected. No presenter is reused
	 * across activity instances.
	 */
	private LoginSSOActivity injectLoginSSOActivity(LoginSSOActivity loginSSOActivity) {
		LoginSSOInjector.setPresenter(loginSSOActivity, createSsoPresenter());
		return loginSSOActivity;
	}

	/**
	 * Fetches settingsStore() on every call and checks it for null before the presenter sees it.
	 */
	private LoginSSOPresenter createSsoPresenter() {
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		return new LoginSSOPresenter(
				sessionManager
		);
	}

	/**
	 * The presenter is set first, then the session manager and number formatter. Each value is
	 * fetched and null-checked just before its setter.
	 */
	private MainActivity injectMainActivity(MainActivity mainActivity) {
		MainInjector.injectPresenter(mainActivity, createMainPresenter());
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		MainInjector.injectSession(mainActivity, sessionManager);
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		MainInjector.injectNavigation(mainActivity, numberFormatter);
		return mainActivity;
	}

	/**
	 * Gathers four values from the components with null checks, then takes the cached
	 * RentalUpdateHolder. That holder is the same object NotificationHelper uses, so both see the
	 * same rental updates.
	 */
	private MainPresenterImpl createMainPresenter() {
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		PreferencesStore preferencesStore = appComponent.dataPreferences();
		Preconditions.checkNotNullFromComponent(preferencesStore);
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		PushTokenService tokenService = appComponent.tokenRepository();
		Preconditions.checkNotNullFromComponent(tokenService);
		// No null check is needed here, because the value comes from a cached provider, not a
		// component method.
		RentalUpdateHolder rentalUpdateManager = bluetoothProvider.get();
		return new MainPresenterImpl(
				context,
				preferencesStore,
				sessionManager,
				tokenService,
				rentalUpdateManager
		);
	}

	/**
	 * The presenter is new for each injection, while the notification helper and remote config
	 * wrapper are the cached singletons of this component.
	 */
	private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
		SplashInjector.setPresenter(splashActivity, createSplashPresenter());
		SplashInjector.setNotificationHelper(splashActivity, fcmProvider.get());
		SplashInjector.setRemoteConfig(splashActivity, analyticsProvider.get());
		return splashActivity;
	}

	/**
	 * Built from the data component's syncService() and settingsStore(), each checked for null.
	 */
	private SplashPresenter createSplashPresenter() {
		SummaryProvider summaryProvider = appComponent.syncService();
		Preconditions.checkNotNullFromComponent(summaryProvider);
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		return new SplashPresenter(
				summaryProvider,
				sessionManager
		);
	}

	/**
	 * Only fields are set and no presenter is built. The DeepLinkManager is the cached instance
	 * shared with the promo code, summary and map presenters.
	 */
	private DeepLinkingActivity injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity) {
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		DeepLinkingActivityInjector.setPreferencesUser(deepLinkingActivity, sessionManager);
		DeepLinkingActivityInjector.setDeepLinkManager(deepLinkingActivity, uiNavigationProvider.get());
		return deepLinkingActivity;
	}

	/**
	 * The presenter depends only on invoiceService(), so a missing InvoiceService fails here with
	 * a NullPointerException.
	 */
	private BillingInvoiceListPresenter createBillingListPresenter() {
		InvoiceService invoiceService = appComponent.invoiceService();
		Preconditions.checkNotNullFromComponent(invoiceService);
		return new BillingInvoiceListPresenter(invoiceService);
	}

	/**
	 * The formatter and date formatter come from the helper component and are checked for null
	 * after the presenter is set.
	 */
	private BillingInvoiceListFragment injectBillingInvoiceListFragment(BillingInvoiceListFragment billingInvoiceListFragment) {
		BillingInvoiceListInjector.injectPresenter(billingInvoiceListFragment, createBillingListPresenter());
		NumberFormatter formatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(formatter);
		BillingInvoiceListInjector.injectFormatter(billingInvoiceListFragment, formatter);
		DateTimeHelper dateFormatter = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateFormatter);
		BillingInvoiceListInjector.injectDateFormatter(billingInvoiceListFragment, dateFormatter);
		return billingInvoiceListFragment;
	}

	/**
	 * Only a view-model factory is set. The fragment builds its view model from it.
	 */
	private HelpListFragment injectHelpListFragment(HelpListFragment helpListFragment) {
		HelpListViewModelBinder.injectViewModelFactory(helpListFragment, createHelpListAdapter());
		return helpListFragment;
	}

	/**
	 * Wraps a new HelpCategoryLoader in a new factory for each injection.
	 */
	private HelpListViewModelFactory createHelpListAdapter() {
		return new HelpListViewModelFactory(createHelpListPresenter());
	}

	/**
	 * The loader is given the cached HelpRepository, so every help list shares one repository and
	 * its HelpApi.
	 */
	private HelpCategoryLoader createHelpListPresenter() {
		return new HelpCategoryLoader(
				userApiProvider.get()
		);
	}

	/**
	 * The presenter takes no dependencies, so nothing is fetched from the components.
	 */
	private LoginSSOSignUpInfoFragment injectLoginSSOSignUpInfoFragment(LoginSSOSignUpInfoFragment loginSSOSignUpInfoFragment) {
		LoginSSOSignUpInfoInjector.injectPresenter(loginSSOSignUpInfoFragment, new LoginSSOSignUpInfoPresenter());
		return loginSSOSignUpInfoFragment;
	}

	/**
	 * Like the sign-up info screen, this presenter is built with no arguments.
	 */
	private LoginSSOListFragment injectLoginSSOListFragment(LoginSSOListFragment ssoListFragment) {
		LoginSSOListFragmentInjector.injectPresenter(ssoListFragment, new LoginSSOListPresenter());
		return ssoListFragment;
	}

	/**
	 * Despite the helper's name, this assigns a LoginSSOLoginPresenter through the fragment
	 * injector.
	 */
	private LoginSSOLoginFragment injectLoginSSOLoginFragment(LoginSSOLoginFragment loginSSOLoginFragment) {
		LoginSSOLoginFragmentInjector.injectPresenter(loginSSOLoginFragment, createSsoLoginViewModel());
		return loginSSOLoginFragment;
	}

	/**
	 * Needs userService() and settingsStore(), both null-checked in that order.
	 */
	private LoginSSOLoginPresenter createSsoLoginViewModel() {
		UserRentalApi apiService = appComponent.userService();
		Preconditions.checkNotNullFromComponent(apiService);
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		return new LoginSSOLoginPresenter(
				apiService,
				sessionManager);
	}

	/**
	 * Built with no arguments, so a new empty presenter is given to each fragment instance.
	 */
	private MembershipsListFragment injectMembershipsListFragment(MembershipsListFragment membershipsListFragment) {
		MembershipsListInjector.injectPresenter(membershipsListFragment, new MembershipsListPresenter());
		return membershipsListFragment;
	}

	/**
	 * Built with no arguments. The list presenter gets no service from the graph.
	 */
	private AccountRfidCardListFragment injectAccountRfidCardListFragment(AccountRfidCardListFragment accountRfidCardListFragment) {
		AccountRfidCardListInjector.injectPresenter(accountRfidCardListFragment, new AccountRfidCardListPresenter());
		return accountRfidCardListFragment;
	}

	/**
	 * A new add-card presenter is built for each fragment from rfidService().
	 */
	private AccountRfidAddCardFragment injectAccountRfidAddCardFragment(AccountRfidAddCardFragment accountRfidAddCardFragment) {
		AccountRfidAddInjector.injectPresenter(accountRfidAddCardFragment, createAddCardPresenter());
		return accountRfidAddCardFragment;
	}

	/**
	 * The local is named presenter but holds the RfidService passed to the new
	 * AccountRfidAddPresenter.
	 */
	private AccountRfidAddPresenter createAddCardPresenter() {
		RfidService presenter = appComponent.rfidService();
		Preconditions.checkNotNullFromComponent(presenter);
		return new AccountRfidAddPresenter(
				presenter
		);
	}

	/**
	 * The details fragment gets its own presenter instance, built over the same rfidService() call
	 * pattern.
	 */
	private AccountRfidDetailsFragment injectAccountRfidDetailsFragment(AccountRfidDetailsFragment accountRfidDetailsFragment) {
		AccountRfidDetailsInjector.injectPresenter(accountRfidDetailsFragment, createRfidDetailsPresenter());
		return accountRfidDetailsFragment;
	}

	/**
	 * Each call asks the data component for rfidService() again and checks the result for null.
	 */
	private AccountRfidDetailsPresenter createRfidDetailsPresenter() {
		RfidService presenter = appComponent.rfidService();
		Preconditions.checkNotNullFromComponent(presenter);
		return new AccountRfidDetailsPresenter(
				presenter
		);
	}

	/**
	 * Used by the RFID activity injection further down. It has the same single dependency as the
	 * add and details presenters.
	 */
	private AccountRfidPresenter createRfidPresenter() {
		RfidService presenter = appComponent.rfidService();
		Preconditions.checkNotNullFromComponent(presenter);
		return new AccountRfidPresenter(
				presenter
		);
	}

	/**
	 * Sets four things: a view-model factory, the data component's PreferencesStore, and the
	 * cached PermissionHelper. The same PermissionHelper goes to the scan-to-unlock screens.
	 */
	private HelpPageFragment injectHelpPageFragment(HelpPageFragment helpPageFragment) {
		HelpPageFragmentInjector.injectViewModelFactory(helpPageFragment, createHelpPageFactory());
		PreferencesStore dataManager = appComponent.dataPreferences();
		Preconditions.checkNotNullFromComponent(dataManager);
		HelpPageFragmentInjector.injectAnalytics(helpPageFragment, dataManager);
		HelpPageFragmentInjector.injectNavigation(helpPageFragment, preferencesProvider.get());
		return helpPageFragment;
	}

	/**
	 * The four arguments are built in order: repository, issue submitter, attachment factory and
	 * storage check. Each is a new object for this fragment.
	 */
	private HelpPageViewModelFactory createHelpPageFactory() {
		return new HelpPageViewModelFactory(
				createHelpPageRepository(),
				createIssueSubmitter(),
				createHelpPageContext(),
				createHelpPageLinks());
	}

	/**
	 * Shares the cached HelpRepository with the help list loader.
	 */
	private HelpPageRepository createHelpPageRepository() {
		return new HelpPageRepository(userApiProvider.get());
	}

	/**
	 * Takes the cached IssueRepository and a freshly fetched PreferencesStore. Only the
	 * PreferencesStore is null-checked, because the cached provider's value is not.
	 */
	private IssueSubmitter createIssueSubmitter() {
		IssueRepository issueRepository = loginProvider.get();
		PreferencesStore dataManager = appComponent.dataPreferences();
		Preconditions.checkNotNullFromComponent(dataManager);
		return new IssueSubmitter(
				issueRepository,
				dataManager
		);
	}

	/**
	 * Receives the application Context from the common component, null-checked on every call.
	 */
	private AttachmentFactory createHelpPageContext() {
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		return new AttachmentFactory(
				context
		);
	}

	/**
	 * A separate Context fetch is made here. It is not shared with the attachment factory's fetch.
	 */
	private AttachmentStorageCheck createHelpPageLinks() {
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		return new AttachmentStorageCheck(
				context
		);
	}

	/**
	 * Three things go to the fragment: a view-model factory built from six data sources, a new
	 * RideAnnotations bundle, and the DistanceFormatter from the helper component.
	 */
	private RideFragment injectRideFragment(RideFragment rideFragment) {
		RideFragmentInjector.injectViewModelFactory(rideFragment, createRideComponent());
		RideFragmentInjector.injectNavigator(rideFragment, createRideAnnotations());
		DistanceFormatter resourceHelper = uiComponent.contextService();
		Preconditions.checkNotNullFromComponent(resourceHelper);
		RideFragmentInjector.injectResourceHelper(rideFragment, resourceHelper);
		return rideFragment;
	}

	/**
	 * The six sources are built in order and each does its own component lookups. The timer is
	 * always new. The two formatters are fetched last and null-checked before the factory is
	 * built.
	 */
	private RideViewModelFactory createRideComponent() {
		RideBaseDataSource rideBaseDataSource = createRideBaseDataSource();
		RideDetailsSource rideDetailsSource = createRideDetailsSource();
		RideRentalStatusSource rideRentalStatusSource = createRideRentalStatusSource();
		RideNetworkSource rideNetworkSource = createRideNetworkSource();
		RideRentalSource rideRentalSource = createRideRentalSource();
		RideEndHandler rideEndPresenter = createRideEndHandler();
		RentalDurationsTimer rentalDurationsTimer = new RentalDurationsTimer();
		DateTimeHelper dateTimeHelper = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateTimeHelper);
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		return new RideViewModelFactory(
				rideBaseDataSource,
				rideDetailsSource,
				rideRentalStatusSource,
				rideNetworkSource,
				rideRentalSource,
				rideEndPresenter,
				rentalDurationsTimer,
				dateTimeHelper,
				numberFormatter
		);
	}

	/**
	 * mapRepository() here is the imported map.MapRepository. It pairs with userService() for the
	 * base ride data.
	 */
	private RideBaseDataSource createRideBaseDataSource() {
		MapRepository mapRepository = appComponent.mapRepository();
		Preconditions.checkNotNullFromComponent(mapRepository);
		UserRentalApi userRentalApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userRentalApi);
		return new RideBaseDataSource(
				mapRepository,
				userRentalApi
		);
	}

	/**
	 * Needs only mapRepository(). The call and its null check are repeated for each ride source,
	 * not shared.
	 */
	private RideDetailsSource createRideDetailsSource() {
		MapRepository inviteService = appComponent.mapRepository();
		Preconditions.checkNotNullFromComponent(inviteService);
		return new RideDetailsSource(
				inviteService
		);
	}

	/**
	 * Combines mapRepository() with rentalService() for the status source.
	 */
	private RideRentalStatusSource createRideRentalStatusSource() {
		MapRepository mapRepository = appComponent.mapRepository();
		Preconditions.checkNotNullFromComponent(mapRepository);
		RentalService rentalService = appComponent.rentalService();
		Preconditions.checkNotNullFromComponent(rentalService);
		return new RideRentalStatusSource(
				mapRepository,
				rentalService
		);
	}

	/**
	 * Again only mapRepository(), fetched separately from the other sources.
	 */
	private RideNetworkSource createRideNetworkSource() {
		MapRepository mapRepository = appComponent.mapRepository();
		Preconditions.checkNotNullFromComponent(mapRepository);
		return new RideNetworkSource(
				mapRepository
		);
	}

	/**
	 * Takes the same two inputs as the status source, but fetches them again into a separate
	 * RideRentalSource.
	 */
	private RideRentalSource createRideRentalSource() {
		MapRepository ridePhotoRepository = appComponent.mapRepository();
		Preconditions.checkNotNullFromComponent(ridePhotoRepository);
		RentalService routeService = appComponent.rentalService();
		Preconditions.checkNotNullFromComponent(routeService);
		return new RideRentalSource(
				ridePhotoRepository,
				routeService
		);
	}

	/**
	 * Needs three inputs, userService(), settingsStore() and dataPreferences(), each null-checked
	 * in that order.
	 */
	private RideEndHandler createRideEndHandler() {
		UserRentalApi userRentalApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userRentalApi);
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		PreferencesStore preferencesStore = appComponent.dataPreferences();
		Preconditions.checkNotNullFromComponent(preferencesStore);
		return new RideEndHandler(
				userRentalApi,
				sessionManager,
				preferencesStore
		);
	}

	/**
	 * The instance comes from RideAnnotationsFactory.newInstance() and is then filled in. It is
	 * unusable until injectRideOptions sets its three managers.
	 */
	private RideAnnotations createRideAnnotations() {
		RideAnnotations rideAnnotations = RideAnnotationsFactory.newInstance();
		injectRideOptions(rideAnnotations);
		return rideAnnotations;
	}

	/**
	 * Sets new vehicle, network and rack annotation managers on each call. No annotation manager
	 * is shared between ride fragments.
	 */
	private RideAnnotations injectRideOptions(RideAnnotations rideOptions) {
		RideAnnotationsInjector.setVehicleAnnotationsManager(rideOptions, new VehicleAnnotationsManager());
		RideAnnotationsInjector.setNetworkAnnotationsManager(rideOptions, new NetworkAnnotationsManager());
		RideAnnotationsInjector.setRackAnnotationsManager(rideOptions, new RideAnnotationLayer());
		return rideOptions;
	}

	/**
	 * The map controller is built with no arguments, while the view model factory pulls rental
	 * data sources and formatters.
	 */
	private RentalActivity injectRentalActivity(RentalActivity rentalActivity) {
		RentalActivityInjector.injectPresenter(rentalActivity, new RentalMapController());
		RentalActivityInjector.injectViewModel(rentalActivity, createRentalViewModel());
		return rentalActivity;
	}

	/**
	 * Two rental loaders and a new RentalTimesTracker are built first. The number, date and
	 * distance formatters are then fetched from the helper component in that order.
	 */
	private RentalViewModelFactory createRentalViewModel() {
		RentalDataLoader rentalDataPresenter = createRentalPresenter();
		BookingLookup bookingLookup = createRentalTimerPresenter();
		RentalTimesTracker rentalTimesTracker = new RentalTimesTracker();
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		DateTimeHelper dateTimeHelper = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateTimeHelper);
		DistanceFormatter distanceFormatter = uiComponent.contextService();
		Preconditions.checkNotNullFromComponent(distanceFormatter);
		return new RentalViewModelFactory(
				rentalDataPresenter,
				bookingLookup,
				rentalTimesTracker,
				numberFormatter,
				dateTimeHelper,
				distanceFormatter
		);
	}

	/**
	 * The loader pairs rentalRepository() with userService(). Both are fetched fresh and
	 * null-checked.
	 */
	private RentalDataLoader createRentalPresenter() {
		RentalRepository rentalRepository = appComponent.rentalRepository();
		Preconditions.checkNotNullFromComponent(rentalRepository);
		UserRentalApi userRentalApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userRentalApi);
		return new RentalDataLoader(
				rentalRepository,
				userRentalApi
		);
	}

	/**
	 * BookingLookup needs only rentalRepository(), fetched again apart from the loader's fetch.
	 */
	private BookingLookup createRentalTimerPresenter() {
		RentalRepository rentalRepository = appComponent.rentalRepository();
		Preconditions.checkNotNullFromComponent(rentalRepository);
		return new BookingLookup(
				rentalRepository
		);
	}

	/**
	 * The info presenter reads dataSource(). A new MembershipsNavigator is passed as the details
	 * presenter, and the currency formatter comes from helper().
	 */
	private MembershipsDetailsFragment injectMembershipsDetailsFragment(MembershipsDetailsFragment membershipsDetailsFragment) {
		MembershipsDetailsFragmentInjector.setInfoPresenter(membershipsDetailsFragment, createMembershipInfoPresenter());
		MembershipsDetailsFragmentInjector.setDetailsPresenter(membershipsDetailsFragment, createMembershipsNavigator());
		NumberFormatter currencyFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(currencyFormatter);
		MembershipsDetailsFragmentInjector.setCurrencyFormatter(membershipsDetailsFragment, currencyFormatter);
		return membershipsDetailsFragment;
	}

	/**
	 * Builds its own MembershipsNavigator, separate from the one given to the details fragment.
	 * The two fragments never share a navigator object.
	 */
	private MembershipsStatusFragment injectMembershipsStatusFragment(MembershipsStatusFragment membershipsStatusFragment) {
		MembershipsStatusFragmentInjector.injectPresenter(membershipsStatusFragment, createMembershipStatusPresenter());
		MembershipsStatusFragmentInjector.injectRouter(membershipsStatusFragment, createMembershipsNavigator());
		return membershipsStatusFragment;
	}

	/**
	 * Each call asks the data component for itemRepository() and wraps it in a new navigator.
	 */
	private MembershipsNavigator createMembershipsNavigator() {
		ItemRepository itemRepository = appComponent.itemRepository();
		Preconditions.checkNotNullFromComponent(itemRepository);
		return new MembershipsNavigator(
				itemRepository
		);
	}

	/**
	 * The info presenter is built from the data component's DataSource, which is checked for null
	 * first.
	 */
	private MembershipsDetailsInfoPresenter createMembershipInfoPresenter() {
		DataSource store = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(store);
		return new MembershipsDetailsInfoPresenter(
				store
		);
	}

	/**
	 * The same DataSource lookup as the info presenter, but done again for the status presenter.
	 */
	private MembershipsStatusPresenter createMembershipStatusPresenter() {
		DataSource store = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(store);
		return new MembershipsStatusPresenter(
				store
		);
	}

	/**
	 * The rates presenter gets two formatters from the helper component and nothing from the data
	 * component.
	 */
	private MembershipsRatesFragment injectMembershipsRatesFragment(MembershipsRatesFragment membershipsRatesFragment) {
		RatesFragmentInjector.injectPresenter(membershipsRatesFragment, createRatesPresenter());
		return membershipsRatesFragment;
	}

	/**
	 * Pairs the DateTimeHelper from contextRepository() with the PaymentPlanFormatter from
	 * uiUtils(), checking each for null.
	 */
	private RatesPresenter createRatesPresenter() {
		DateTimeHelper dateFormatter = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateFormatter);
		PaymentPlanFormatter utils = uiComponent.uiUtils();
		Preconditions.checkNotNullFromComponent(utils);
		return new RatesPresenter(
				dateFormatter,
				utils
		);
	}

	/**
	 * The amount step needs only a number formatter. No payment service is involved at this step.
	 */
	private MembershipsAddFundsAmountFragment injectMembershipsAddFundsAmountFragment(MembershipsAddFundsAmountFragment membershipsAddFundsAmountFragment) {
		MembershipsAddFundsAmountInjector.injectPresenter(membershipsAddFundsAmountFragment, createAddFundsAmountPresenter());
		return membershipsAddFundsAmountFragment;
	}

	private MembershipsAddFundsAmountPresenter createAddFundsAmountPresenter() {
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		return new MembershipsAddFundsAmountPresenter(
				numberFormatter
		);
	}

	/**
	 * The payment step pairs dataSource() with invoiceService() inside its presenter.
	 */
	private MembershipsAddFundsPaymentFragment injectMembershipsAddFundsPaymentFragment(MembershipsAddFundsPaymentFragment membershipsAddFundsPaymentFragment) {
		MembershipsAddFundsPaymentInjector.inject(membershipsAddFundsPaymentFragment, createAddFundsPaymentPresenter());
		return membershipsAddFundsPaymentFragment;
	}

	private MembershipsAddFundsPaymentPresenter createAddFundsPaymentPresenter() {
		DataSource store = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(store);
		InvoiceService invoiceService = appComponent.invoiceService();
		Preconditions.checkNotNullFromComponent(invoiceService);
		return new MembershipsAddFundsPaymentPresenter(
				store,
				invoiceService
		);
	}

	/**
	 * The presenter receives the cached DeepLinkManager, so a link stored by deep linking is the
	 * same object the promo screen sees.
	 */
	private MembershipsAddPromoCodeFragment injectMembershipsAddPromoCodeFragment(MembershipsAddPromoCodeFragment membershipsAddPromoCodeFragment) {
		MembershipsAddPromoCodeFragmentInjector.injectPresenter(membershipsAddPromoCodeFragment, createPromoCodePresenter());
		return membershipsAddPromoCodeFragment;
	}

	/**
	 * rentalPlanService() returns the PromoService used here. Only that lookup is null-checked,
	 * because the DeepLinkManager comes from a cached provider.
	 */
	private MembershipsAddPromoCodePresenter createPromoCodePresenter() {
		PromoService paymentService = appComponent.rentalPlanService();
		Preconditions.checkNotNullFromComponent(paymentService);
		DeepLinkManager deepLinkManager = uiNavigationProvider.get();
		return new MembershipsAddPromoCodePresenter(
				paymentService,
				deepLinkManager
		);
	}

	/**
	 * The redirect presenter for the payment flow is built without arguments.
	 */
	private PaymentRedirectFragment injectPaymentRedirectFragment(PaymentRedirectFragment paymentRedirectFragment) {
		PaymentRedirectInjector.setPresenter(paymentRedirectFragment, new PaymentRedirectPresenter());
		return paymentRedirectFragment;
	}

	/**
	 * The sign-up redirect presenter, unlike the payment one, depends on settingsStore().
	 */
	private SignUpPaymentRedirectFragment injectSignUpPaymentRedirectFragment(SignUpPaymentRedirectFragment signUpPaymentRedirectFragment) {
		RedirectInjector.injectPresenter(signUpPaymentRedirectFragment, createSignUpRedirectPresenter());
		return signUpPaymentRedirectFragment;
	}

	private RedirectPresenter createSignUpRedirectPresenter() {
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		return new RedirectPresenter(
				settingsStore
		);
	}

	/**
	 * Builds the privacy presenter through createPrivacyPresenter, which needs authService().
	 */
	private AccountPrivacyFragment injectAccountPrivacyFragment(AccountPrivacyFragment accountPrivacyFragment) {
		AccountPrivacyInjector.injectPresenter(accountPrivacyFragment, createPrivacyPresenter());
		return accountPrivacyFragment;
	}

	/**
	 * Uses the RFID presenter factory method defined earlier, so the activity gets its own
	 * presenter over rfidService().
	 */
	private AccountRfidActivity injectAccountRfidActivity(AccountRfidActivity accountRfidActivity) {
		AccountRfidInjector.injectPresenter(accountRfidActivity, createRfidPresenter());
		return accountRfidActivity;
	}

	/**
	 * The presenter has no dependencies. The session manager and distance formatter are set on the
	 * fragment directly, each null-checked.
	 */
	private NearMeFragment injectNearMeFragment(NearMeFragment nearMeFragment) {
		NearMeInjector.injectPresenter(nearMeFragment, new NearMePresenter());
		SessionManager dataManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(dataManager);
		NearMeInjector.injectDataProvider(nearMeFragment, dataManager);
		DistanceFormatter formatter = uiComponent.contextService();
		Preconditions.checkNotNullFromComponent(formatter);
		NearMeInjector.injectFormatter(nearMeFragment, formatter);
		return nearMeFragment;
	}

	/**
	 * No dependencies are fetched. A new NetworksPresenter is assigned to each fragment instance.
	 */
	private NetworksFragment injectNetworksFragment(NetworksFragment networksFragment) {
		NetworksInjector.injectPresenter(networksFragment, new NetworksPresenter());
		return networksFragment;
	}

	/**
	 * Built from userService() and settingsStore(), each checked for null before construction.
	 */
	private AccountLanguagesPresenter createLanguagesPresenter() {
		UserRentalApi userApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userApi);
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		return new AccountLanguagesPresenter(
				userApi,
				settingsStore
		);
	}

	/**
	 * Adds the helper component's NumberFormatter to the same two data inputs used by the
	 * languages presenter.
	 */
	private AccountDetailsPresenter createAccountDetailsPresenter() {
		UserRentalApi apiService = appComponent.userService();
		Preconditions.checkNotNullFromComponent(apiService);
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		return new AccountDetailsPresenter(
				apiService,
				settingsStore,
				numberFormatter
		);
	}

	private AccountDetailsFragment injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment) {
		AccountDetailsInjector.setPresenter(accountDetailsFragment, createAccountDetailsPresenter());
		return accountDetailsFragment;
	}

	/**
	 * Uses authService() together with settingsStore(). A null from either throws before the
	 * presenter is built.
	 */
	private AccountDownloadDataPresenter createDownloadDataPresenter() {
		AuthService requestService = appComponent.authService();
		Preconditions.checkNotNullFromComponent(requestService);
		SessionManager settingsManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsManager);
		return new AccountDownloadDataPresenter(
				requestService,
				settingsManager
		);
	}

	/**
	 * The card number step receives only a new, argument-free presenter.
	 */
	private PaymentAddCardNumberFragment injectPaymentAddCardNumberFragment(PaymentAddCardNumberFragment postPaidCardNumberFragment) {
		PaymentAddCardNumberInjector.injectPresenter(postPaidCardNumberFragment, new PaymentAddCardNumberPresenter());
		return postPaidCardNumberFragment;
	}

	/**
	 * The presenter is argument-free, and four values are set on the fragment itself:
	 * settingsStore(), dataSource(), invoiceService() and the Context, each null-checked.
	 */
	private PaymentAddCardDetailsFragment injectPaymentAddCardDetailsFragment(PaymentAddCardDetailsFragment paymentAddCardDetailsFragment) {
		PaymentAddCardDetailsInjector.injectPresenter(paymentAddCardDetailsFragment, new PaymentAddCardDetailsPresenter());
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		PaymentAddCardDetailsInjector.injectRequestFactory(paymentAddCardDetailsFragment, settingsStore);
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		PaymentAddCardDetailsInjector.injectRepository(paymentAddCardDetailsFragment, dataSource);
		InvoiceService cardRepository = appComponent.invoiceService();
		Preconditions.checkNotNullFromComponent(cardRepository);
		PaymentAddCardDetailsInjector.injectGateway(paymentAddCardDetailsFragment, cardRepository);
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		PaymentAddCardDetailsInjector.injectContext(paymentAddCardDetailsFragment, context);
		return paymentAddCardDetailsFragment;
	}

	/**
	 * Same pattern as the card details screen. A bare presenter goes on first, followed by the
	 * Context, DataSource and InvoiceService.
	 */
	private PaymentSelectMethodFragment injectPaymentSelectMethodFragment(PaymentSelectMethodFragment paymentSelectMethodFragment) {
		PaymentSelectMethodInjector.setPresenter(paymentSelectMethodFragment, new PaymentSelectMethodPresenter());
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		PaymentSelectMethodInjector.setContext(paymentSelectMethodFragment, context);
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		PaymentSelectMethodInjector.setPaymentRepository(paymentSelectMethodFragment, dataSource);
		InvoiceService invoiceService = appComponent.invoiceService();
		Preconditions.checkNotNullFromComponent(invoiceService);
		PaymentSelectMethodInjector.setCardRepository(paymentSelectMethodFragment, invoiceService);
		return paymentSelectMethodFragment;
	}

	/**
	 * Needs only userService(), checked for null before construction.
	 */
	private AccountPasswordPresenter createPasswordPresenter() {
		UserRentalApi userApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userApi);
		return new AccountPasswordPresenter(
				userApi
		);
	}

	/**
	 * The activity's presenter comes from the main scan-to-unlock package. It is a different class
	 * from the scanner presenter of the same simple name built below.
	 */
	private ScanToUnlockActivity injectScanToUnlockActivity(ScanToUnlockActivity scanToUnlockActivity) {
		ScanToUnlockInjector.inject(scanToUnlockActivity, createScanToUnlockPresenterForActivity());
		return scanToUnlockActivity;
	}

	/**
	 * Passes the cached PermissionHelper, the same instance the permissions fragment and the help
	 * page receive.
	 */
	private ScanToUnlockPresenter createScanToUnlockPresenterForActivity() {
		return new ScanToUnlockPresenter(
				preferencesProvider.get()
		);
	}

	/**
	 * Uses the scanner package's ScanToUnlockPresenter, built over rentalRepository().
	 */
	private ScanToUnlockScannerFragment injectScanToUnlockScannerFragment(ScanToUnlockScannerFragment scanToUnlockScannerFragment) {
		ScannerFragmentInjector.setPresenter(scanToUnlockScannerFragment, createScannerPresenter());
		return scanToUnlockScannerFragment;
	}

	/**
	 * The fragment gets a new presenter plus the cached PermissionHelper, so permission state is
	 * read through one shared helper.
	 */
	private ScanToUnlockPermissionsFragment injectScanToUnlockPermissionsFragment(ScanToUnlockPermissionsFragment scanToUnlockPermissionsFragment) {
		PermissionsFragmentInjector.setPresenter(scanToUnlockPermissionsFragment, createPermissionsPresenter());
		PermissionsFragmentInjector.setPermissionsHelper(scanToUnlockPermissionsFragment, preferencesProvider.get());
		return scanToUnlockPermissionsFragment;
	}

	/**
	 * The PreferenceStore here comes from the common component, not from the data component's
	 * PreferencesStore.
	 */
	private PermissionsPresenter createPermissionsPresenter() {
		PreferenceStore preferenceStore = contextComponent.getPreferenceStore();
		Preconditions.checkNotNullFromComponent(preferenceStore);
		return new PermissionsPresenter(
				preferenceStore
		);
	}

	/**
	 * The fully qualified name picks the scanner package class over the imported main-package
	 * ScanToUnlockPresenter.
	 */
	private com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockPresenter createScannerPresenter() {
		RentalRepository rentalRepository = appComponent.rentalRepository();
		Preconditions.checkNotNullFromComponent(rentalRepository);
		return new com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockPresenter(
				rentalRepository
		);
	}

	/**
	 * Only the cached RideSession is passed, so this step writes into the same session as the
	 * other sign-up steps.
	 */
	private AdditionalInfoPresenter createAdditionalInfoPresenter() {
		return new AdditionalInfoPresenter(
				sessionComponentProvider.get()
		);
	}

	private SignUpAdditionalInfoFragment injectSignUpAdditionalInfoFragment(SignUpAdditionalInfoFragment additionalInfoFragment) {
		AdditionalInfoFragmentInjector.injectPresenter(additionalInfoFragment, createAdditionalInfoPresenter());
		return additionalInfoFragment;
	}

	/**
	 * The name step presenter also wraps the shared RideSession.
	 */
	private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment signUpNameFragment) {
		SignUpNameFragmentInjector.inject(signUpNameFragment, createNamePresenter());
		return signUpNameFragment;
	}

	private SignUpNamePresenter createNamePresenter() {
		return new SignUpNamePresenter(sessionComponentProvider.get());
	}

	/**
	 * The prefill amount step gets the same RideSession instance as every other sign-up presenter.
	 */
	private SignUpPrefillAmountFragment injectSignUpPrefillAmountFragment(SignUpPrefillAmountFragment signUpPrefillAmountFragment) {
		PrefillAmountInjector.injectPresenter(signUpPrefillAmountFragment, createPrefillAmountPresenter());
		return signUpPrefillAmountFragment;
	}

	private PrefillAmountPresenter createPrefillAmountPresenter() {
		return new PrefillAmountPresenter(sessionComponentProvider.get());
	}

	/**
	 * The credit card details step reads and writes the shared RideSession through its presenter.
	 */
	private SignUpCreditCardDetailsFragment injectSignUpCreditCardDetailsFragment(SignUpCreditCardDetailsFragment creditCardDetailsFragment) {
		CreditCardDetailsInjector.injectPresenter(creditCardDetailsFragment, createCreditCardDetailsPresenter());
		return creditCardDetailsFragment;
	}

	private CreditCardDetailsPresenter createCreditCardDetailsPresenter() {
		return new CreditCardDetailsPresenter(sessionComponentProvider.get());
	}

	/**
	 * The card number step shares the RideSession with the card details step built above.
	 */
	private SignUpCreditCardNumberFragment injectSignUpCreditCardNumberFragment(SignUpCreditCardNumberFragment creditCardNumberFragment) {
		CreditCardNumberInjector.injectPresenter(creditCardNumberFragment, createCreditCardNumberPresenter());
		return creditCardNumberFragment;
	}

	private CreditCardNumberPresenter createCreditCardNumberPresenter() {
		return new CreditCardNumberPresenter(sessionComponentProvider.get());
	}

	/**
	 * The invoice presenter combines invoiceService() with number and date formatters from the
	 * helper component.
	 */
	private BillingInvoiceFragment injectBillingInvoiceFragment(BillingInvoiceFragment billingInvoiceFragment) {
		BillingInvoiceFragmentInjector.injectPresenter(billingInvoiceFragment, createInvoicePresenter());
		return billingInvoiceFragment;
	}

	/**
	 * All three inputs are null-checked in the order invoice service, number formatter, date
	 * formatter.
	 */
	private BillingInvoicePresenter createInvoicePresenter() {
		InvoiceService invoiceService = appComponent.invoiceService();
		Preconditions.checkNotNullFromComponent(invoiceService);
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		DateTimeHelper dateFormatter = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateFormatter);
		return new BillingInvoicePresenter(
				invoiceService,
				numberFormatter,
				dateFormatter
		);
	}

	/**
	 * The support presenter is built through SupportPresenterFactory, not a constructor.
	 */
	private SupportFragment injectSupportFragment(SupportFragment supportFragment) {
		SupportInjector.injectPresenter(supportFragment, createSupportPresenter());
		return supportFragment;
	}

	/**
	 * Passes the cached RemoteConfigWrapper, the same one the splash activity receives.
	 */
	private SupportPresenter createSupportPresenter() {
		return SupportPresenterFactory.create(analyticsProvider.get()
		);
	}

	private SupportFaqFragment injectSupportFaqFragment(SupportFaqFragment supportFaqFragment) {
		SupportFaqInjector.injectPresenter(supportFaqFragment, createFaqPresenter());
		return supportFaqFragment;
	}

	/**
	 * The FAQ presenter needs only the application Context from the common component.
	 */
	private SupportFaqPresenter createFaqPresenter() {
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		return new SupportFaqPresenter(
				context
		);
	}

	/**
	 * The how-it-works presenter is built with no arguments for each fragment.
	 */
	private SupportHowItWorksDetailsFragment injectSupportHowItWorksDetailsFragment(SupportHowItWorksDetailsFragment supportHowItWorksDetailsFragment) {
		SupportHowItWorksInjector.injectPresenter(supportHowItWorksDetailsFragment, new SupportHowItWorksPresenter());
		return supportHowItWorksDetailsFragment;
	}

	private AppFcmListenerService injectAppFcmListenerService(AppFcmListenerService appFcmListenerService) {
		AppFcmServiceInjector.injectTracker(appFcmListenerService, fcmProvider.get());
		return appFcmListenerService;
	}

	/**
	 * The email step presenter combines dataSource() with the shared RideSession.
	 */
	private SignUpEmailFragment injectSignUpEmailFragment(SignUpEmailFragment signUpEmailFragment) {
		SignUpEmailFragmentInjector.inject(signUpEmailFragment, createEmailPresenter());
		return signUpEmailFragment;
	}

	/**
	 * Only the DataSource is null-checked. The RideSession comes from a cached provider and is
	 * passed as returned.
	 */
	private SignUpEmailPresenter createEmailPresenter() {
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpEmailPresenter(
				dataSource,
				sessionComponent
		);
	}

	private SignUpPhoneFragment injectSignUpPhoneFragment(SignUpPhoneFragment signUpPhoneFragment) {
		SignUpPhoneFragmentInjector.inject(signUpPhoneFragment, createPhonePresenter());
		return signUpPhoneFragment;
	}

	/**
	 * Adds countryLoader() to the email step's two inputs. All component lookups are null-checked,
	 * in the order data source, then country loader.
	 */
	private SignUpPhonePresenter createPhonePresenter() {
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		CountryLoader countryLoader = appComponent.countryLoader();
		Preconditions.checkNotNullFromComponent(countryLoader);
		return new SignUpPhonePresenter(
				dataSource,
				sessionComponent,
				countryLoader
		);
	}

	/**
	 * The countries list uses its own presenter over countryLoader(). The phone step's loader is
	 * fetched separately.
	 */
	private SignUpPhoneCountriesFragment injectSignUpPhoneCountriesFragment(SignUpPhoneCountriesFragment signUpPhoneCountriesFragment) {
		CountriesFragmentInjector.inject(signUpPhoneCountriesFragment, createCountriesPresenter());
		return signUpPhoneCountriesFragment;
	}

	private CountriesPresenter createCountriesPresenter() {
		CountryLoader countryLoader = appComponent.countryLoader();
		Preconditions.checkNotNullFromComponent(countryLoader);
		return new CountriesPresenter(
				countryLoader
		);
	}

	private SignUpPasswordFragment injectSignUpPasswordFragment(SignUpPasswordFragment signUpPasswordFragment) {
		SignUpPasswordFragmentInjector.inject(signUpPasswordFragment, createSignUpPasswordPresenter());
		return signUpPasswordFragment;
	}

	/**
	 * The password step has the same inputs as the email step: dataSource() and the shared
	 * RideSession.
	 */
	private SignUpPasswordPresenter createSignUpPasswordPresenter() {
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpPasswordPresenter(
				dataSource,
				sessionComponent
		);
	}

	/**
	 * After the presenter, the fragment also gets the DateTimeHelper and PaymentPlanFormatter from
	 * the helper component, through injector methods whose names differ from the types they set.
	 */
	private SignUpSelectPaymentPlanFragment injectSignUpSelectPaymentPlanFragment(SignUpSelectPaymentPlanFragment signUpSelectPaymentPlanFragment) {
		SignUpSelectPaymentPlanFragmentInjector.injectPresenter(signUpSelectPaymentPlanFragment, createSelectPlanPresenter());
		DateTimeHelper dateFormatter = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateFormatter);
		SignUpSelectPaymentPlanFragmentInjector.injectPaymentPlanService(signUpSelectPaymentPlanFragment, dateFormatter);
		PaymentPlanFormatter utils = uiComponent.uiUtils();
		Preconditions.checkNotNullFromComponent(utils);
		SignUpSelectPaymentPlanFragmentInjector.injectNetworkService(signUpSelectPaymentPlanFragment, utils);
		return signUpSelectPaymentPlanFragment;
	}

	/**
	 * Combines dataSource() with the shared RideSession, so the chosen plan is kept in the same
	 * session the later steps read.
	 */
	private SignUpSelectPaymentPlanPresenter createSelectPlanPresenter() {
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpSelectPaymentPlanPresenter(
				dataSource,
				sessionComponent
		);
	}

	private SignUpPaymentOptionsFragment injectSignUpPaymentOptionsFragment(SignUpPaymentOptionsFragment signUpPaymentOptionsFragment) {
		PaymentOptionsInjector.injectPresenter(signUpPaymentOptionsFragment, createPaymentOptionsPresenter());
		return signUpPaymentOptionsFragment;
	}

	/**
	 * The payment options presenter gets only the shared RideSession.
	 */
	private PaymentOptionsPresenter createPaymentOptionsPresenter() {
		return new PaymentOptionsPresenter(sessionComponentProvider.get());
	}

	/**
	 * The SSO login info presenter takes no arguments.
	 */
	private SignUpSSOLoginInfoFragment injectSignUpSSOLoginInfoFragment(SignUpSSOLoginInfoFragment signUpSSOLoginInfoFragment) {
		LoginInfoInjector.injectPresenter(signUpSSOLoginInfoFragment, new LoginInfoPresenter());
		return signUpSSOLoginInfoFragment;
	}

	/**
	 * The new subscription info presenter takes no arguments either.
	 */
	private SignUpSSONewSubscriptionInfoFragment injectSignUpSSONewSubscriptionInfoFragment(SignUpSSONewSubscriptionInfoFragment newSubscriptionInfoFragment) {
		NewSubscriptionInjector.injectPresenter(newSubscriptionInfoFragment, new NewSubscriptionPresenter());
		return newSubscriptionInfoFragment;
	}

	/**
	 * The SSO login step in sign-up uses only the shared RideSession. Compare the login-flow
	 * presenter, which takes userService() and settingsStore().
	 */
	private SignUpSSOLoginPresenter createSsoLoginPresenter() {
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpSSOLoginPresenter(
				sessionComponent
		);
	}

	private SignUpSSOLoginFragment injectSignUpSSOLoginFragment(SignUpSSOLoginFragment signUpSSOLoginFragment) {
		SignUpSSOLoginInjector.setPresenter(signUpSSOLoginFragment, createSsoLoginPresenter());
		return signUpSSOLoginFragment;
	}

	/**
	 * The signed-up info screen gets a presenter with three inputs from
	 * createSignedUpInfoPresenter.
	 */
	private SignUpSSOSignedUpInfoFragment injectSignUpSSOSignedUpInfoFragment(SignUpSSOSignedUpInfoFragment signUpSSOSignedUpInfoFragment) {
		SignUpSSOSignedUpInjector.setPresenter(signUpSSOSignedUpInfoFragment, createSignedUpInfoPresenter());
		return signUpSSOSignedUpInfoFragment;
	}

	/**
	 * Fetches userService(), takes the cached RideSession, then fetches settingsStore(). Only the
	 * two component lookups are null-checked.
	 */
	private SignUpSSOSignedUpPresenter createSignedUpInfoPresenter() {
		UserRentalApi apiService = appComponent.userService();
		Preconditions.checkNotNullFromComponent(apiService);
		RideSession sessionComponent = sessionComponentProvider.get();
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		return new SignUpSSOSignedUpPresenter(
				apiService,
				sessionComponent,
				settingsStore
		);
	}

	private SignUpSuccessFragment injectSignUpSuccessFragment(SignUpSuccessFragment signUpSuccessFragment) {
		SignUpSuccessCoreInjector.setPresenter(signUpSuccessFragment, createSuccessPresenter());
		return signUpSuccessFragment;
	}

	/**
	 * Combines settingsStore(), the shared RideSession and a NumberFormatter from the helper
	 * component.
	 */
	private SignUpSuccessPresenter createSuccessPresenter() {
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		RideSession sessionComponent = sessionComponentProvider.get();
		NumberFormatter numberFormatter = uiComponent.helper();
		Preconditions.checkNotNullFromComponent(numberFormatter);
		return new SignUpSuccessPresenter(
				settingsStore,
				sessionComponent,
				numberFormatter
		);
	}

	private SignUpSummaryFragment injectSignUpSummaryFragment(SignUpSummaryFragment signUpSummaryFragment) {
		SummaryFragmentInjector.injectPresenter(signUpSummaryFragment, createSummaryPresenter());
		return signUpSummaryFragment;
	}

	/**
	 * Uses four inputs: dataSource(), the shared RideSession, uiUtils() and the cached
	 * DeepLinkManager. The summary therefore sees both the sign-up state and any deep link that is
	 * pending.
	 */
	private SignUpSummaryPresenter createSummaryPresenter() {
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		PaymentPlanFormatter utils = uiComponent.uiUtils();
		Preconditions.checkNotNullFromComponent(utils);
		DeepLinkManager deepLinkManager = uiNavigationProvider.get();
		return new SignUpSummaryPresenter(
				dataSource,
				sessionComponent,
				utils,
				deepLinkManager
		);
	}

	private SignUpTermsFragment injectSignUpTermsFragment(SignUpTermsFragment signUpTermsFragment) {
		SignUpTermsFragmentInjector.injectPresenter(signUpTermsFragment, createTermsPresenter());
		return signUpTermsFragment;
	}

	/**
	 * translationService() gives the TranslationRepository, which is paired with the shared
	 * RideSession.
	 */
	private SignUpTermsPresenter createTermsPresenter() {
		TranslationRepository translationRepository = appComponent.translationService();
		Preconditions.checkNotNullFromComponent(translationRepository);
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpTermsPresenter(
				translationRepository,
				sessionComponent
		);
	}

	private SignUpConfirmationFragment injectSignUpConfirmationFragment(SignUpConfirmationFragment signUpConfirmationFragment) {
		ConfirmationInjector.injectPresenter(signUpConfirmationFragment, createSignUpConfirmationPresenter());
		return signUpConfirmationFragment;
	}

	/**
	 * The confirmation presenter has the widest input set of the sign-up flow. Context,
	 * DataSource, RideSession, SessionManager, DateTimeHelper and PaymentPlanFormatter are
	 * gathered in that order, and each component lookup is null-checked.
	 */
	private ConfirmationPresenter createSignUpConfirmationPresenter() {
		Context context = contextComponent.getContext();
		Preconditions.checkNotNullFromComponent(context);
		DataSource dataSource = appComponent.dataSource();
		Preconditions.checkNotNullFromComponent(dataSource);
		RideSession sessionComponent = sessionComponentProvider.get();
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		DateTimeHelper dateFormatter = uiComponent.contextRepository();
		Preconditions.checkNotNullFromComponent(dateFormatter);
		PaymentPlanFormatter utils = uiComponent.uiUtils();
		Preconditions.checkNotNullFromComponent(utils);
		return new ConfirmationPresenter(
				context,
				dataSource,
				sessionComponent,
				settingsStore,
				dateFormatter,
				utils
		);
	}

	private SignUpPinFragment injectSignUpPinFragment(SignUpPinFragment pinFragment) {
		SignUpPinFragmentInjector.injectPresenter(pinFragment, createPinPresenterForSignUp());
		return pinFragment;
	}

	/**
	 * The sign-up PIN step uses only the shared RideSession. The account PIN presenter below is
	 * built differently, through its factory.
	 */
	private SignUpPinPresenter createPinPresenterForSignUp() {
		RideSession sessionComponent = sessionComponentProvider.get();
		return new SignUpPinPresenter(sessionComponent);
	}

	/**
	 * The data collection presenter is built without dependencies.
	 */
	private AccountDataCollectionFragment injectAccountDataCollectionFragment(AccountDataCollectionFragment accountDataCollectionFragment) {
		AccountDataCollectionInjector.injectPresenter(accountDataCollectionFragment, new AccountDataCollectionPresenter());
		return accountDataCollectionFragment;
	}

	/**
	 * The download data presenter needs authService() and settingsStore(), gathered in
	 * createDownloadDataPresenter.
	 */
	private AccountDownloadDataFragment injectAccountDownloadDataFragment(AccountDownloadDataFragment accountDownloadDataFragment) {
		AccountDownloadDataInjector.injectPresenter(accountDownloadDataFragment, createDownloadDataPresenter());
		return accountDownloadDataFragment;
	}

	private AccountPasswordFragment injectAccountPasswordFragment(AccountPasswordFragment accountPasswordFragment) {
		AccountPasswordFragmentInjector.injectPresenter(accountPasswordFragment, createPasswordPresenter());
		return accountPasswordFragment;
	}

	/**
	 * The account PIN fragment takes its presenter from createPinPresenter, which goes through
	 * AccountPinPresenterFactory.
	 */
	private AccountPinFragment injectAccountPinFragment(AccountPinFragment accountPinFragment) {
		AccountPinInjector.injectPresenter(accountPinFragment, createPinPresenter());
		return accountPinFragment;
	}

	/**
	 * Both inputs are null-checked before the factory's create call, so the factory never receives
	 * null.
	 */
	private AccountPinPresenter createPinPresenter() {
		UserRentalApi userApi = appComponent.userService();
		Preconditions.checkNotNullFromComponent(userApi);
		SessionManager settingsStore = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(settingsStore);
		return AccountPinPresenterFactory.create(
				userApi,
				settingsStore
		);
	}

	private AccountLanguagesFragment injectAccountLanguagesFragment(AccountLanguagesFragment accountLanguagesFragment) {
		AccountLanguagesFragmentInjector.injectPresenter(accountLanguagesFragment, createLanguagesPresenter());
		return accountLanguagesFragment;
	}

	/**
	 * The privacy presenter depends only on authService().
	 */
	private AccountPrivacyPresenter createPrivacyPresenter() {
		AuthService authService = appComponent.authService();
		Preconditions.checkNotNullFromComponent(authService);
		return new AccountPrivacyPresenter(
				authService
		);
	}

	/**
	 * The sign-up activity's presenter is built from settingsStore() and the shared RideSession.
	 */
	private SignUpActivity injectSignUpActivity(SignUpActivity signUpActivity) {
		SignUpActivityInjector.injectPresenter(signUpActivity, createSignUpPresenter());
		return signUpActivity;
	}

	/**
	 * Passing the cached RideSession here gives the activity the same session object its sign-up
	 * fragments receive.
	 */
	private SignUpPresenterImpl createSignUpPresenter() {
		SessionManager sessionManager = appComponent.settingsStore();
		Preconditions.checkNotNullFromComponent(sessionManager);
		RideSession sessionProvider = sessionComponentProvider.get();
		return new SignUpPresenterImpl(
				sessionManager,
				sessionProvider
		);
	}

	/**
	 * Both setters receive cached instances, so every MainService injection shares one
	 * NetworkServiceManager and one RentalManager.
	 */
	private MainService injectMainService(MainService mainService) {
		MainServiceMembersInjector.setNetworkServiceManager(mainService, sessionProvider.get());
		MainServiceMembersInjector.setUserStateManager(mainService, notificationProvider.get());
		return mainService;
	}

	/**
	 * Throws NullPointerException for a null module. Every call returns a new subcomponent with
	 * its own cached map managers, while the parent-scoped objects stay shared.
	 */
	@Override
	public MainMapInjector createSubcomponent(MapModule module) {
		Preconditions.checkNotNull(module);
		return new MainMapSubcomponentImpl(self, module);
	}

	/**
	 * The map screen's child graph. Its three cached providers live as long as this subcomponent
	 * instance, and everything else is read from the parent through the component field.
	 */
	private static final class MainMapSubcomponentImpl implements MainMapInjector {
		private Provider<VehicleHubManager> vehicleHubManagerProvider;
		private Provider<NavigationManager> navigationManagerProvider;
		private Provider<NetworkManager> networkManagerProvider;
		private final DaggerAppComponent component;

		/**
		 * The back reference is stored before initialize, because initialize reads the parent's
		 * provider fields through it.
		 */
		private MainMapSubcomponentImpl(DaggerAppComponent component, MapModule mapModuleParam) {
			this.component = component;
			initialize(mapModuleParam);
		}

		/**
		 * The parent's fields are read when this method runs. Since the parent's initialize has
		 * already finished, none of them is null at that point.
		 */
		private void initialize(MapModule mapModuleParam) {
			// The vehicle hub manager is built from the stationService() MapRepository adapter and
			// the RentalRepository adapter. Both come from the parent.
			this.vehicleHubManagerProvider =
					DoubleCheck.provider(
							StationProviderFactory.create(
									mapModuleParam,
									component.signUpRepositoryProvider,
									component.scanRepositoryProvider));
			// The navigation manager needs only the parent's Context adapter and the module.
			this.navigationManagerProvider =
					DoubleCheck.provider(
							RouteProviderFactory.create(
									mapModuleParam,
									component.contextProvider));
			// The network manager depends only on MapModule.
			this.networkManagerProvider =
					DoubleCheck.provider(
							MarkerProviderFactory.create(
									mapModuleParam));
		}

		/**
		 * Sets five things in order: the presenter, the session manager, the distance formatter,
		 * the SearchService and the annotations facade. Each component lookup is null-checked
		 * before its setter runs.
		 */
		private MainMapFragment injectMainMapFragment(MainMapFragment instance) {
			MainMapFragmentInjector.injectPresenter(instance, createMainMapPresenter());
			SessionManager sessionPreferences = component.appComponent.settingsStore();
			Preconditions.checkNotNullFromComponent(sessionPreferences);
			MainMapFragmentInjector.injectPreferences(instance, sessionPreferences);
			DistanceFormatter distanceFormatter = component.uiComponent.contextService();
			Preconditions.checkNotNullFromComponent(distanceFormatter);
			MainMapFragmentInjector.injectLocationTracker(instance, distanceFormatter);
			SearchService searchService = component.appComponent.searchService();
			Preconditions.checkNotNullFromComponent(searchService);
			MainMapFragmentInjector.injectMapDelegate(instance, searchService);
			MainMapFragmentInjector.injectHelper(instance, createMapPresenterFactory());
			return instance;
		}

		/**
		 * Builds the facade from a new AnnotationLayerManager, a NetworkLayerManager and a
		 * RouteAnnotationManager. All three are new for each injected fragment.
		 */
		private MapAnnotationsFacade createMapPresenterFactory() {
			return new MapAnnotationsFacade(
					new AnnotationLayerManager(),
					createMapAnnotationFactory(),
					new RouteAnnotationManager()
			);
		}

		/**
		 * Each network layer gets its own new MarkerBitmaps.
		 */
		private NetworkLayerManager createMapAnnotationFactory() {
			return new NetworkLayerManager(
					new MarkerBitmaps()
			);
		}

		/**
		 * The first three managers come from this subcomponent's caches, while the DeepLinkManager
		 * and the EyeballLocationSender come from the parent's caches. The component lookups are
		 * null-checked one by one before the presenter is built with all ten inputs.
		 */
		private MainMapPresenterImpl createMainMapPresenter() {
			VehicleHubManager vehicleHubManager = vehicleHubManagerProvider.get();
			NavigationManager navigationManager = navigationManagerProvider.get();
			NetworkManager networkManager = networkManagerProvider.get();
			DeepLinkManager deepLinkManager = component.uiNavigationProvider.get();
			UserRentalApi userRentalApi = component.appComponent.userService();
			Preconditions.checkNotNullFromComponent(userRentalApi);
			TranslationRepository translationService = component.appComponent.translationService();
			Preconditions.checkNotNullFromComponent(translationService);
			SessionManager sessionManager = component.appComponent.settingsStore();
			Preconditions.checkNotNullFromComponent(sessionManager);
			PreferenceStore preferenceStore = component.contextComponent.getPreferenceStore();
			Preconditions.checkNotNullFromComponent(preferenceStore);
			DateTimeHelper dateTimeHelper = component.uiComponent.contextRepository();
			Preconditions.checkNotNullFromComponent(dateTimeHelper);
			// Reading this cached provider may build the whole eyeball chain the first time any
			// map presenter is created.
			EyeballLocationSender eyeballLocationSender = component.mainMapDataProvider.get();
			return new MainMapPresenterImpl(
					vehicleHubManager,
					navigationManager,
					networkManager,
					deepLinkManager,
					userRentalApi,
					translationService,
					sessionManager,
					preferenceStore,
					dateTimeHelper,
					eyeballLocationSender
			);
		}

		@Override
		public void inject(MainMapFragment fragment) {
			injectMainMapFragment(fragment);
		}
	}

	/**
	 * Gathers the inputs for the component. Modules are optional and get a default instance. The
	 * four component dependencies are required and are checked in build.
	 */
	public static final class Builder {
		private AppModule appModule;
		private RepositoryModule repositoryModule;
		private ApiModule apiModule;
		private EyeballModule eyeballModule;
		private RemoteConfigModule remoteConfigModule;
		private CacheFactory deepLinkModule;
		private com.renrizo.app.common.di.AppComponent contextComponent;
		private DataComponent appComponent;
		private UtilsComponent uiComponent;
		private NavigationComponent navigationComponent;

		private Builder() {
		}

		/**
		 * Any module left null is filled with a new default instance. Because no setter for these
		 * modules exists on this builder, each first build creates fresh ones. A second build on
		 * the same Builder reuses the modules stored by the first, while still creating a separate
		 * component.
		 */
		public AppComponent build() {
			if (appModule == null) {
				appModule = new AppModule();
			}
			if (repositoryModule == null) {
				this.repositoryModule = new RepositoryModule();
			}
			if (apiModule == null) {
				this.apiModule = new ApiModule();
			}
			if (eyeballModule == null) {
				this.eyeballModule = new EyeballModule();
			}
			if (remoteConfigModule == null) {
				this.remoteConfigModule = new RemoteConfigModule();
			}
			if (deepLinkModule == null) {
				this.deepLinkModule = new CacheFactory();
			}
			// Each check throws IllegalStateException naming the missing class. The common
			// component is checked first, then the data, helper and navigation components.
			Preconditions.checkBuilderRequirement(contextComponent, com.renrizo.app.common.di.AppComponent.class);
			Preconditions.checkBuilderRequirement(appComponent, DataComponent.class);
			Preconditions.checkBuilderRequirement(uiComponent, UtilsComponent.class);
			Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
			return new DaggerAppComponent(appModule, repositoryModule, apiModule, eyeballModule, remoteConfigModule,
					deepLinkModule, contextComponent, appComponent, uiComponent, navigationComponent);
		}

		/**
		 * Stores the common AppComponent that supplies Context and PreferenceStore. A null
		 * argument throws NullPointerException right away, not at build time.
		 */
		public Builder contextModule(com.renrizo.app.common.di.AppComponent contextComponent) {
			Preconditions.checkNotNull(contextComponent);
			this.contextComponent = contextComponent;
			return this;
		}

		/**
		 * Stores the DataComponent that backs nearly every service lookup. Null is rejected at
		 * once.
		 */
		public Builder appComponentDependency(DataComponent appComponent) {
			Preconditions.checkNotNull(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		/**
		 * Stores the NavigationComponent, which build requires to be non-null.
		 */
		public Builder uiNavigationDependency(NavigationComponent navigationComponent) {
			Preconditions.checkNotNull(navigationComponent);
			this.navigationComponent = navigationComponent;
			return this;
		}

		/**
		 * Stores the UtilsComponent that supplies the formatters and helpers. It rejects null the
		 * same way as the other setters.
		 */
		public Builder sessionDependency(UtilsComponent uiComponent) {
			Preconditions.checkNotNull(uiComponent);
			this.uiComponent = uiComponent;
			return this;
		}
	}
}
