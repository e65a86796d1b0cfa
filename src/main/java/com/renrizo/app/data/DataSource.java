package com.renrizo.app.data;

import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.aggregate.NetworkPaymentPlans;
import com.renrizo.app.model.aggregate.UserTokenSubscription;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.subscription.SubscriptionReactivate;
import com.renrizo.app.model.data.subscription.SubscriptionSignUp;
import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.o.j.user.User;

import h.a.g_2;

import j.k_2;

import java.util.List;

public interface DataSource {
  g_2<UserTokenSubscription> getTripSummary(SubscriptionSignUp signUp);
  /**
   * loadTrips, loadRoutes and loadAlternatives take a SubscriptionUpdate; loadNearby alone takes a
   * SubscriptionReactivate.
   */
  g_2<k_2<User, NetworkSubscription.SubscriptionState>> loadTrips(SubscriptionUpdate update);
  g_2<k_2<User, NetworkSubscription.SubscriptionState>> loadRoutes(SubscriptionUpdate update);
  g_2<k_2<User, NetworkSubscription.SubscriptionState>> loadNearby(SubscriptionReactivate update);
  g_2<k_2<User, NetworkSubscription.SubscriptionState>> loadAlternatives(SubscriptionUpdate update);
  g_2<NetworkSubscription> calculateCost(int networkId, float trip_km, PaymentType paymentType);
  g_2<NetworkSubscription> setFavorite(int id, boolean isFavorite);
  g_2<NetworkPaymentPlans> getRecordCount(int networkId, int userPaymentProfileId);
  g_2<List<CreditCard>> getStations();
  /**
   * Takes a CreditCardNew and yields a single CreditCard, while getStations yields a list.
   */
  g_2<CreditCard> getStation(CreditCardNew creditCardNew);

  g_2<PromoCode> findByQuery(PaymentPlan plan, String query);
  g_2<Object> getSetting(int networkId, String key);
  /**
   * Unlike getSetting and deleteSetting, no key is passed here, only the network id and value.
   */
  g_2<Object> saveSetting(int networkId, String value);
  g_2<Object> deleteSetting(int networkId, String key);
  /**
   * Returns the h.a.b type, unlike every other member, which returns g_2.
   */
  h.a.b removeById(int id);
}
