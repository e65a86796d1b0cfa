/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps an HTTP method and path
 * to a typed result: @Path fills URL segments, @Query appends URL parameters, @Field builds form
 * bodies under @FormUrlEncoded, and @Body is serialized by the Retrofit instance's converter. Most
 * calls return an RxJava Observable of the parsed body, while calls where only success matters
 * return Completable. The nested ApiDefaults helpers null out optional arguments according to a
 * bit mask and then delegate to the interface methods.
 */
package com.renrizo.app.api;

import com.renrizo.app.data.entity.PromoCodeEntity;
import com.renrizo.app.data.entity.RentalLegacyEntity;
import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.payment3.CreditCardEntity;
import com.renrizo.app.payment3.CreditCardNewEntity;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;
import com.renrizo.app.data.entity.invoice.InvoiceResponseEntity;
import com.renrizo.app.model.subscription.NetworkAreaEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.paymentplan.data.PaymentPlanEntity;
import com.renrizo.app.rentals.CurrentRentals;
import com.renrizo.app.rentals.RentalEntity;
import com.renrizo.app.rfid2.RfidCardEntity;
import com.renrizo.app.rfid2.RfidResponseEntity;
import com.renrizo.app.cardlist.CardListResponse;
import com.renrizo.app.cardlist.RouteEntity;
import com.renrizo.app.search.SearchResultEntity;
import com.renrizo.app.search.hub.HubEntity;
import com.renrizo.app.search.hub.HubResponseEntity;
import com.renrizo.app.vehicle.data.VehicleEntity;
import com.renrizo.app.vehicle.data.VehicleResponseEntity;
import com.renrizo.app.payment4.SubscriptionReactivateEntity;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;
import com.renrizo.app.user.UserEntity;
import com.renrizo.app.user.UserUpdateEntity;

import io.reactivex.Observable;

import io.reactivex.Completable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation, and with the RxJava adapter no request is sent until the
 * returned stream is subscribed.
 */
public interface ApiService {

    @GET("api/networks")
    Observable<List<NetworkDetailsEntity>> getNetworks();

    /**
     * Same endpoint as getNetworks, but adds ?subscribed=true or false.
     */
    @GET("api/networks")
    Observable<List<NetworkDetailsEntity>> getSubscribedNetworks(@Query("subscribed") boolean subscribed);

    @GET("api/networks/{network_id}")
    Observable<NetworkDetailsEntity> getNetwork(@Path("network_id") int networkId);

    /**
     * Sends the caller's token as the Authorization header for this request only; otherwise it
     * matches getNetwork.
     */
    @GET("api/networks/{network_id}")
    Observable<NetworkDetailsEntity> getNetworkWithAuth(@Header("Authorization") String token, @Path("network_id") int networkId);

    /**
     * A path starting with "/" resolves from the host root, replacing any path in the base URL. A
     * path without it, such as "api/networks", resolves under the base URL's path, so under a base
     * path of v1/ the two forms reach different URLs.
     */
    @FormUrlEncoded
    @POST("/api/invoices/{invoice_id}/pay")
    Observable<InvoiceEntity> payInvoice(@Path("invoice_id") int invoice_id, @Field("payment_method") String payment_method);

    @GET("api/networks/{network_id}/areas")
    Observable<List<NetworkAreaEntity>> getAreas(@Path("network_id") int networkId);

    /**
     * Requests one page of areas whose size is set by per_page; no page parameter is sent.
     */
    @GET("api/areas")
    Observable<List<NetworkAreaEntity>> getAllAreas(@Query("per_page") int perPage);

    @GET("api/networks/{network_id}/special_areas")
    Observable<List<NetworkSpecialAreaEntity>> getSpecialAreas(@Path("network_id") int networkId);

    @GET("api/rfids")
    Observable<RfidResponseEntity> getRfids();

    /**
     * Returns the raw, unparsed response body.
     */
    @DELETE("/api/rfids/{rfid_id}")
    Observable<ResponseBody> deleteRfid(@Path("rfid_id") int network_id);

    @FormUrlEncoded
    @POST("/api/rfids")
    Observable<RfidCardEntity> createRfid(@Field("uid") String uid, @Field("name") String name);

    @FormUrlEncoded
    @PATCH("/api/rfids/{rfid_id}")
    Observable<RfidCardEntity> updateRfid(@Path("rfid_id") int rfid_id, @Field("name") String name);

    /**
     * Identifies the card only by the uid form field; no id goes in the path.
     */
    @FormUrlEncoded
    @PATCH("/api/rfids/sync_member_card")
    Observable<RfidCardEntity> syncMemberCard(@Field("uid") String uid);

    /**
     * Paged listing: page selects the page and per_page sets its size.
     */
    @GET("api/networks/{network_id}/hubs")
    Observable<HubResponseEntity> getNetworkHubs(@Path("network_id") int network_id, @Query("page") int page, @Query("per_page") int perPage);

    @GET("api/hubs/{hub_id}")
    Observable<HubEntity> getHub(@Path("hub_id") int network_id);

    /**
     * POST that sends no request fields; only the hub id in the path selects what is booked.
     */
    @POST("api/hubs/{hub_id}/book_vehicle")
    Observable<VehicleEntity> bookHubVehicle(@Path("hub_id") int network_id);

    @GET("api/search")
    Observable<SearchResultEntity> searchAll(@Query("query") String query);

    /**
     * Same endpoint as rentVehicle. Form fields are sent as text, so an identifier of "42" here
     * and 42 there produce the same field.
     */
    @FormUrlEncoded
    @POST("api/vehicles/rent")
    Observable<VehicleEntity> rentVehicleByIdentifier(@Field("vehicle_identifier_type") String vehicle_identifier_type,
                                               @Field("vehicle_identifier") String vehicle_identifier,
                                               @Field("unlock_vehicle") boolean unlock_vehicle,
                                               @Field("user_position") String user_position);

    @FormUrlEncoded
    @POST("api/vehicles/rent")
    Observable<VehicleEntity> rentVehicle(@Field("vehicle_identifier_type") String vehicle_identifier_type,
                                           @Field("vehicle_identifier") int vehicle_identifier,
                                           @Field("unlock_vehicle") boolean unlock_vehicle,
                                           @Field("user_position") String user_position);

    @GET("api/vehicles/{vehicle_id}")
    Observable<VehicleEntity> getVehicle(@Path("vehicle_id") int vehicleId);

    @GET("api/networks/{network_id}/vehicles")
    Observable<VehicleResponseEntity> getNetworkVehicles(@Path("network_id") int network_id, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Same endpoint as reportVehicleProblem, plus a description field.
     */
    @FormUrlEncoded
    @POST("api/vehicles/{vehicle_id}/report_issue")
    Observable<VehicleEntity> reportVehicleIssue(@Path("vehicle_id") int vehicleId, @Field("problems") String problems, @Field("description") String description);

    @FormUrlEncoded
    @POST("api/vehicles/{vehicle_id}/report_issue")
    Observable<VehicleEntity> reportVehicleProblem(@Path("vehicle_id") int vehicleId, @Field("problems") String problems);

    @GET("api/routes")
    Observable<CardListResponse> getRoutes(@Query("page") int page, @Query("per_page") int per_page);

    @GET("api/routes/{route_id}")
    Observable<RouteEntity> getRoute(@Path("route_id") int route_id);

    /**
     * updateRouteType and updateRoutePublic PATCH the same route and differ only in the single
     * form field they send.
     */
    @FormUrlEncoded
    @PATCH("api/routes/{route_id}")
    Observable<RouteEntity> updateRouteType(@Path("route_id") int route_id, @Field("route_type") String route_type);

    @FormUrlEncoded
    @PATCH("api/routes/{route_id}")
    Observable<RouteEntity> updateRoutePublic(@Path("route_id") int route_id, @Field("public") boolean route_public);

    @GET("api/networks/{network_id}/subscription")
    Observable<NetworkSubscriptionEntity> getSubscription(@Path("network_id") int network_id);

    /**
     * The float amount is sent in its string form, so 10.5f is sent as "10.5".
     */
    @FormUrlEncoded
    @POST("api/networks/{network_id}/add_funds")
    Observable<NetworkSubscriptionEntity> addFunds(@Path("network_id") int network_id, @Field("amount") float amount, @Field("payment_method") String payment_method);

    @GET("api/networks/{network_id}/payment_plans")
    Observable<List<PaymentPlanEntity>> getPaymentPlans(@Path("network_id") int network_id);

    @GET("api/users/me")
    Observable<UserEntity> getUser();

    @GET("api/users/me")
    Observable<UserEntity> getUserWithAuth(@Header("Authorization") String token);

    @GET("api/subscriptions")
    Observable<List<NetworkSubscriptionEntity>> getSubscriptions();

    /**
     * The UserUpdateEntity is serialized as the request body by the converter.
     */
    @PATCH("api/users/update_info")
    Observable<UserEntity> updateUserInfo(@Body UserUpdateEntity userUpdateEntity);

    @FormUrlEncoded
    @PATCH("api/users/update_password")
    Observable<UserEntity> updatePassword(@Field("old_password") String old_password, @Field("password") String new_password);

    /**
     * PATCH with no body; the target user comes from the path "me"-style endpoint and the
     * request's authorization.
     */
    @PATCH("api/users/accept_terms")
    Observable<UserEntity> acceptTerms();

    @POST("api/users/subscribe")
    Observable<UserEntity> subscribeUser(@Body SubscriptionUpdateEntity subscriptionUpdateEntity);

    @POST("api/users/reactivate")
    Observable<UserEntity> reactivateUser(@Body SubscriptionReactivateEntity subscriptionReactivateEntity);

    /**
     * resubscribeUser and resubscribe send the same body type to the same endpoint.
     */
    @POST("api/users/resubscribe")
    Observable<UserEntity> resubscribeUser(@Body SubscriptionUpdateEntity subscriptionUpdateEntity);

    @POST("api/users/resubscribe")
    Observable<UserEntity> resubscribe(@Body SubscriptionUpdateEntity subscriptionUpdateEntity);

    @POST("api/users/register_and_subscribe")
    Observable<UserEntity> registerAndSubscribe(@Body SubscriptionSignUpEntity subscriptionSignUpEntity);

    @GET("api/credit_cards")
    Observable<List<CreditCardEntity>> getCreditCards();

    @POST("api/credit_cards")
    Observable<CreditCardEntity> addCreditCard(@Body CreditCardNewEntity creditCardNewEntity);

    /**
     * Completable completes on a 2xx status and signals an HttpException otherwise; the card is
     * chosen by the subscription_id query.
     */
    @DELETE("api/credit_cards")
    Completable deleteCreditCard(@Query("subscription_id") int subscription_id);


    @GET("api/rentals/current")
    Observable<CurrentRentals> getCurrentRentalsWithAuth(@Header("Authorization") String token);

    @GET("api/rentals/current")
    Observable<CurrentRentals> getCurrentRentals(@Query("network_id") Integer network_id);

    @FormUrlEncoded
    @PATCH("api/rentals/{rental_id}/unlock")
    Observable<RentalEntity> unlockRental(@Path("rental_id") int rental_id, @Field("vehicle_identifier_type") String vehicle_identifier_type, @Field("vehicle_identifier") String vehicle_identifier, @Field("user_position") String user_position);

    /**
     * Completable because only success or failure of the hold is used.
     */
    @PATCH("api/rentals/{rental_id}/hold")
    Completable holdRental(@Path("rental_id") int rental_id);

    @PATCH("api/rentals/{rental_id}/finish")
    Completable finishRental(@Path("rental_id") int rental_id);

    @PATCH("api/rentals/{rental_id}/hold_extend")
    Observable<RentalEntity> extendRentalHold(@Path("rental_id") int rental_id);

    @GET("api/rentals/{rental_id}")
    Observable<RentalLegacyEntity> getRental(@Path("rental_id") int rental_id);

    @PATCH("api/networks/{network_id}/enable_auto_renewal")
    Observable<NetworkSubscriptionEntity> enableAutoRenewal(@Path("network_id") int network_id);

    @PATCH("api/networks/{network_id}/disable_auto_renewal")
    Observable<NetworkSubscriptionEntity> disableAutoRenewal(@Path("network_id") int network_id);

    /**
     * Same endpoint as cancelNetworkSubscription; this one adds a reason query, which is omitted
     * when null.
     */
    @DELETE("api/networks/{network_id}/unsubscribe")
    Completable unsubscribeNetwork(@Path("network_id") int network_id, @Query("reason") String reason);

    @DELETE("api/networks/{network_id}/unsubscribe")
    Completable cancelNetworkSubscription(@Path("network_id") int network_id);

    @FormUrlEncoded
    @POST("api/promo_codes/apply")
    Observable<String> applyPromoCode(@Field("code") String code, @Field("subscription_id") int subscription_id);

    @GET("api/promo_codes/{promo_code}")
    Observable<PromoCodeEntity> getPromoCode(@Path("promo_code") String promo_code, @Query("payment_plan_id") int payment_plan_id);

    @GET("/api/invoices/{invoice_id}")
    Observable<InvoiceEntity> getInvoice(@Path("invoice_id") int invoice_id);

    /**
     * Same endpoint as getUnpaidInvoices, which differs only by omitting network_id.
     */
    @GET("/api/invoices")
    Observable<InvoiceResponseEntity> getInvoices(
            @Query("unpaid_only") boolean unpaid_only,
            @Query("network_id") int network_id,
            @Query("page") int page,
            @Query("per_page") int per_page);

    @GET("/api/invoices")
    Observable<InvoiceResponseEntity> getUnpaidInvoices(
            @Query("unpaid_only") boolean unpaid_only,
            @Query("page") int page,
            @Query("per_page") int per_page);

    /**
     * Paths without "api/" return plain text as a raw ResponseBody rather than a parsed entity.
     */
    @GET("privacy.txt")
    Observable<ResponseBody> getPrivacyPolicy();

    @GET("terms.txt")
    Observable<ResponseBody> getTermsOfService();

    /**
     * The locale query selects the language variant of the network's terms.
     */
    @GET("networks/{network_id}/terms.txt")
    Observable<ResponseBody> getNetworkTerms(@Path("network_id") int network_id, @Query("locale") String locale);

    /**
     * Sends the token request data as the JSON body and parses the token from the response.
     */
    @POST("oauth/token")
    Observable<TokenEntity> requestToken(@Body TokenEntity.RequestData requestData);

    /**
     * Sends the auth token as a header and the notification token and platform as query
     * parameters.
     */
    @DELETE("api/mobile_notifications_tokens")
    Completable removeNotificationToken(@Header("Authorization") String token, @Query("token") String token2, @Query("platform") String platform);

    @FormUrlEncoded
    @POST("api/mobile_notifications_tokens")
    Completable registerNotificationToken(@Field("token") String fb_token, @Field("platform") String platform);

    @GET("/api/users/send_personal_data")
    Observable<String> requestPersonalData();

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/users/delete", hasBody = true)
    Observable<String> deleteAccount(@Field("password") String password);

    /**
     * Static helpers that emulate default arguments: each bit in mask marks one parameter to
     * replace with null before calling ApiService.
     */
    final class ApiDefaults {

        /**
         * Bit 1 of mask clears network_id. For example, mask 1 with network_id 7 calls
         * getCurrentRentals(null), which drops the query, while mask 0 keeps 7. A non-null obj
         * always throws, and the result is a raw Observable.
         */
        public static Observable getCurrentRentalsWithDefaults(ApiService service, Integer network_id, int mask, Object obj) {
            if ((mask & 1) != 0) {
                network_id = null;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentRentals");
            }
            return service.getCurrentRentals(network_id);
        }

        /**
         * Only bit 8 is checked: it sets user_position to null, and Retrofit then leaves that form
         * field out. Other mask bits have no effect, and a non-null obj throws.
         */
        public static Observable rentVehicleWithDefaults(ApiService service, String vehicle_identifier_type, int vehicle_identifier, boolean unlock_vehicle, String user_position, int mask, Object obj) {
            if ((mask & 8) != 0) {
                user_position = null;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rentVehicle");
            }
            return service.rentVehicle(vehicle_identifier_type, vehicle_identifier, unlock_vehicle, user_position);
        }
    }
}
