/*
 * Declares the entry points of the application graph. Each inject overload takes one activity,
 * fragment or service and fills its injected fields, and createSubcomponent returns a separate
 * injector for the map screens. The implementation, DaggerAppComponent, is built in
 * App.initComponents from the core, data, utils and navigation components and is reached through
 * App.getAppComponent. A caller passes itself before reading any injected field, as
 * MainService.onCreate does.
 */
package com.renrizo.app.app;

import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.mainmap.factory.MainMapInjector;
import com.renrizo.app.ui.mainmap.factory.MapModule;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.profile.ProfileBaseActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;
import com.renrizo.app.ui.signup.userinfo.phone.countries.SignUpPhoneCountriesFragment;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.list.HelpListFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksDetailsFragment;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;

/**
 * Java chooses the overload by the argument's compile-time type, so a class passing this resolves
 * to its own overload, or else to the closest listed supertype; in that case only the members
 * declared for that supertype are filled.
 */
public interface AppComponent {
  /**
   * Entry activities: the splash, sign-up and main screens each obtain their dependencies through
   * these overloads.
   */
  void inject(SplashActivity activity);

  void inject(SignUpActivity activity);

  void inject(MainActivity activity);

  /**
   * Unlike the inject methods, this fills nothing: it returns a MainMapInjector built with the
   * given MapModule, which the map screens then use for their own injection.
   */
  MainMapInjector createSubcomponent(MapModule mapModule);

  void inject(LoginSSOActivity activity);

  /**
   * Fills networkServiceManager and userStateManager, which MainService.onCreate registers
   * immediately afterwards, so both must be set by the time this returns.
   */
  void inject(MainService service);

  /**
   * The deep-link activity can be launched directly from outside the app, so it needs its own
   * entry point rather than relying on another screen.
   */
  void inject(DeepLinkingActivity activity);

  /**
   * The messaging listener service is a separate Android component with its own creation callback,
   * so it has its own entry point.
   */
  void inject(AppFcmListenerService appFcmListenerService);

  /**
   * SSO information screens of the sign-up flow; each one must be passed here before its injected
   * fields are read, since those fields stay null until then.
   */
  void inject(
      SignUpSSOSignedUpInfoFragment signUpSSOSignedUpInfoFragment);

  void inject(
      SignUpSSOLoginInfoFragment signUpSSOLoginInfoFragment);

  void inject(SignUpSSONewSubscriptionInfoFragment signUpSSOInfoFragment);

  /**
   * The SSO login screens exist in both the sign-up flow and the standalone LoginSSOActivity flow,
   * and each class has its own overload.
   */
  void inject(SignUpSSOLoginFragment signUpSSOLoginFragment);

  void inject(LoginSSOSignUpInfoFragment loginSSOSignUpInfoFragment);

  void inject(LoginSSOLoginFragment loginSSOLoginFragment);

  void inject(LoginSSOListFragment loginSSOListFragment);

  /**
   * Sign-up user-info steps, one overload per fragment class, including the country picker used by
   * the phone step.
   */
  void inject(SignUpNameFragment signUpNameFragment);

  void inject(SignUpEmailFragment signUpEmailFragment);

  void inject(SignUpPasswordFragment signUpPasswordFragment);

  void inject(SignUpPinFragment signUpPinFragment);

  void inject(SignUpAdditionalInfoFragment signUpAdditionalInfoFragment);

  void inject(SignUpPhoneFragment signUpPhoneFragment);

  void inject(SignUpPhoneCountriesFragment signUpPhoneCountriesFragment);

  /**
   * The parameter is named as a dialog, but the overload is chosen only by its SignUpTermsFragment
   * type.
   */
  void inject(SignUpTermsFragment termsDialogFragment);

  /**
   * Ride, billing and near-me screens share the same graph, so objects the graph caches are common
   * to all of them.
   */
  void inject(RideFragment rideFragment);

  void inject(BillingInvoiceFragment billingInvoiceFragment);

  void inject(BillingInvoiceListFragment billingInvoiceListFragment);

  void inject(NearMeFragment nearMeFragment);

  /**
   * Account and RFID card screens; the RFID activity and its three fragments are injected
   * separately, each through its own call.
   */
  void inject(AccountDetailsFragment accountDetailsFragment);

  void inject(AccountRfidActivity accountRfidActivity);

  void inject(AccountRfidAddCardFragment accountRfidAddCardFragment);

  void inject(AccountRfidCardListFragment accountRfidCardListFragment);

  void inject(
      AccountRfidDetailsFragment accountRfidDetailsFragment);

  /**
   * Payment-method screens used outside sign-up; sign-up has its own card overloads further down.
   */
  void inject(PaymentAddCardDetailsFragment paymentAddCardDetailsFragment);

  void inject(PaymentAddCardNumberFragment paymentAddCardNumberFragment);

  void inject(PaymentSelectMethodFragment paymentSelectMethodFragment);

  /**
   * Account password and privacy screens, followed by the data collection and data download
   * sub-screens.
   */
  void inject(AccountPasswordFragment accountPasswordFragment);

  void inject(AccountPrivacyFragment accountPrivacyFragment);

  void inject(AccountDataCollectionFragment accountDataCollectionFragment);

  void inject(AccountDownloadDataFragment accountDownloadDataFragment);

  /**
   * A subclass of ProfileBaseActivity that has no overload of its own resolves here, and only the
   * members known for ProfileBaseActivity are filled.
   */
  void inject(ProfileBaseActivity profileBaseActivity);

  /**
   * The rental activity is injected on its own, separately from the ride fragment.
   */
  void inject(RentalActivity rentalActivity);

  /**
   * Membership status, list and details screens.
   */
  void inject(
      MembershipsStatusFragment membershipsStatusFragment);

  void inject(MembershipsListFragment membershipsListFragment);

  void inject(MembershipsDetailsFragment membershipsDetailsFragment);

  /**
   * Sign-up payment steps: plan selection, summary, success, payment options, the two card-entry
   * steps, redirect and confirmation.
   */
  void inject(SignUpSelectPaymentPlanFragment signUpSelectPaymentPlanFragment);

  void inject(SignUpSummaryFragment signUpSummaryFragment);

  void inject(SignUpSuccessFragment signUpSuccessFragment);

  void inject(SignUpPaymentOptionsFragment signUpPaymentOptionsFragment);

  void inject(SignUpCreditCardNumberFragment signUpCreditCardNumberFragment);

  void inject(SignUpCreditCardDetailsFragment signUpCreditCardDetailsFragment);

  void inject(SignUpPaymentRedirectFragment signUpPaymentRedirectFragment);

  void inject(
      SignUpConfirmationFragment signUpConfirmationFragment);

  /**
   * Add-funds flow for an existing membership, with its own amount and payment steps, plus payment
   * redirect and promo code entry.
   */
  void inject(MembershipsAddFundsAmountFragment membershipsAddFundsAmountFragment);

  void inject(MembershipsAddFundsPaymentFragment membershipsAddFundsPaymentFragment);

  void inject(PaymentRedirectFragment paymentRedirectFragment);

  void inject(MembershipsAddPromoCodeFragment membershipsAddPromoCodeFragment);

  /**
   * Support section: the help list and help page, the support home, the FAQ and the how-it-works
   * details.
   */
  void inject(HelpListFragment helpListFragment);

  void inject(HelpPageFragment helpPageFragment);

  void inject(SupportFragment supportFragment);

  void inject(SupportFaqFragment supportFaqFragment);

  void inject(SupportHowItWorksDetailsFragment supportHowItWorksDetailsFragment);

  /**
   * Network choice, app language and PIN settings.
   */
  void inject(NetworksFragment networksFragment);

  void inject(AccountLanguagesFragment accountLanguagesFragment);

  void inject(AccountPinFragment accountPinFragment);

  /**
   * Scan-to-unlock activity with its scanner and permission fragments, plus the sign-up prefill
   * amount and membership rates screens, each with its own overload.
   */
  void inject(ScanToUnlockActivity scanToUnlockActivity);

  void inject(ScanToUnlockScannerFragment scanToUnlockScannerFragment);

  void inject(SignUpPrefillAmountFragment signUpPrefillAmountFragment);

  void inject(ScanToUnlockPermissionsFragment scanToUnlockPermissionsFragment);

  void inject(MembershipsRatesFragment membershipsRatesFragment);
}
