/*
 * Declares the asynchronous data contract for subscriptions, payment plans, credit cards, promo
 * codes and per-network settings. Each call returns an RxJava Observable (a Completable for
 * removeById), so callers get results or errors by subscribing rather than as return values.
 */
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

import io.reactivex.Observable;

import kotlin.Pair;

import java.util.List;

public interface DataSource {
  Observable<UserTokenSubscription> getTripSummary(SubscriptionSignUp signUp);
  /**
   * Each of these four calls emits a kotlin Pair of the User and the subscription state that
   * results from the given update or reactivation request.
   */
  Observable<Pair<User, NetworkSubscription.SubscriptionState>> loadTrips(SubscriptionUpdate update);
  Observable<Pair<User, NetworkSubscription.SubscriptionState>> loadRoutes(SubscriptionUpdate update);
  Observable<Pair<User, NetworkSubscription.SubscriptionState>> loadNearby(SubscriptionReactivate update);
  Observable<Pair<User, NetworkSubscription.SubscriptionState>> loadAlternatives(SubscriptionUpdate update);
  /**
   * Emits a NetworkSubscription for one network, given a distance as a float trip_km and a payment
   * type.
   */
  Observable<NetworkSubscription> calculateCost(int networkId, float trip_km, PaymentType paymentType);
  Observable<NetworkSubscription> setFavorite(int id, boolean isFavorite);
  Observable<NetworkPaymentPlans> getRecordCount(int networkId, int userPaymentProfileId);
  /**
   * Cards arrive as a whole List inside each emission; getStation instead takes a CreditCardNew
   * and emits a single CreditCard.
   */
  Observable<List<CreditCard>> getStations();
  Observable<CreditCard> getStation(CreditCardNew creditCardNew);

  Observable<PromoCode> findByQuery(PaymentPlan plan, String query);
  /**
   * Settings are addressed by network id, and results are untyped Object, so callers must cast.
   */
  Observable<Object> getSetting(int networkId, String key);
  Observable<Object> saveSetting(int networkId, String value);
  Observable<Object> deleteSetting(int networkId, String key);
  /**
   * Signals only completion or error, with no value.
   */
  io.reactivex.Completable removeById(int id);
}
