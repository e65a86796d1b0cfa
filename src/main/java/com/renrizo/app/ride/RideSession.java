/*
 * Holds the data gathered during a ride or subscription flow in one TripDetails object and exposes
 * it through setters and getters that map onto that object's fields, often under other names, e.g.
 * setName writes the code field and setPhone writes the tag. A ride id of -1 means no ride has
 * started. reset, startRide and resetState replace the TripDetails instance, dropping earlier
 * values unless resetState is asked to copy them. Login checks read the logged user from the
 * SessionManager, and getStateView, getRideView and buildRequest wrap the current state into
 * subscription request objects.
 */
package com.renrizo.app.ride;

import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.model.TripDetails;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.subscription.SubscriptionReactivate;
import com.renrizo.app.model.data.subscription.SubscriptionSignUp;
import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;

import java.util.HashMap;
import java.util.List;

/**
 * Ride session
 */

public class RideSession {

    /**
     * Every accessor reads or writes this object, which reset, resetState and startRide replace
     * instead of clearing.
     */
    private TripDetails state = new TripDetails();
    /**
     * -1 means no ride has been started; only startRide stores another value.
     */
    private int rideId = -1;
    /**
     * Supplies the logged user to hasAccessToken, hasVerifiedPhone and buildRequest, which call it
     * directly, so it must be non-null for those calls.
     */
    private SessionManager storage;

    public RideSession(SessionManager storage) {
        this.storage = storage;
    }

    public boolean hasDestination() {
        // A destination counts as set once the duration field is non-null; setCount(Integer)
        // writes it, and clearCount empties it.
        return state.getDuration() != null;
    }

    public boolean hasStations() {
        // True only for a non-empty segment list, which holds the cards stored through setOptions.
        return state.getSegments()!= null && state.getSegments().size()>0;
    }

    public void reset() {
        this.state = new TripDetails();
        // Unlike resetState, this also returns the ride id to -1.
        this.rideId = -1;
    }

    // keeps a copy of the current values or starts with empty ones
    public void resetState(boolean keepValues) {
        this.state = keepValues ? new TripDetails(state) : new TripDetails();
    }

    public void startRide(int rideId) {
        // Starting a ride drops all collected trip data before recording the new id.
        this.state = new TripDetails();
        this.rideId = rideId;
    }

    public void clearName() {
        state.setCode(null);
    }

    public void clearCount() {
        // Clearing the duration makes hasDestination false and makes buildRequest add the logged
        // user's names.
        state.setDuration(null);
    }

    public void setName(String name) {
        state.setCode(name);
    }

    public String getName() {
        return state.getCode();
    }

    public void setCode(String code) {
        state.setStartDate(code);
    }

    public String getTitle() {
        return state.getEndDate();
    }

    public void setTitle(String title) {
        state.setRegion(title);
    }

    public String getAddress() {
        return state.getRegion();
    }

    public void setNote(String note) {
        state.setEndTime(note);
    }

    public String getNote() {
        return state.getEndTime();
    }

    public void setPhone(String phone) {
        state.setTag(phone);
    }

    public String getLimit() {
        return state.getTag();
    }

    public String getEmail() {
        return state.getNotes();
    }

    public void setEmail(String email) {
        state.setNotes(email);
    }

    public void setPassword(String password) {
        state.setDescription(password);
    }

    public void clearContact() {
        // Empties the three fields that setContact fills.
        state.setTitle(null);
        state.setSubtitle(null);
        state.setName(null);
    }

    /**
     * Copies sign-up data from the given SSO data.
     */
    public void copyFrom(SignUpSsoData user) {
        // A null argument leaves the state unchanged. Afterwards getCode, getTitle, getNote and
        // getLimit return the first name, last name, email and auth token.
        if (user == null) return;
        state.setStartTime(user.getFirstName());
        state.setEndDate(user.getLastName());
        state.setEndTime(user.getEmail());
        state.setTag(user.getAuthToken());
    }

    public void setPeriod(String start, String end) {
        // Shares the start-time and end-date fields with copyFrom, so whichever runs last decides
        // the values; getCode returns the start value.
        state.setStartTime(start);
        state.setEndDate(end);
    }

    public String getCode() {
        return state.getStartTime();
    }

    public void setExtras(HashMap<String, String> values) {
        state.setLabels(values);
    }

    public HashMap<String, String> getExtras() {
        return state.getLabels();
    }

    public void setToken(String token) {
        state.setReference(token);
    }

    public String getToken() {
        return state.getReference();
    }

    public void setContact(String cc, String code, String limit) {
        // The three values go into the title, subtitle and name fields in that order.
        state.setTitle(cc);
        state.setSubtitle(code);
        state.setName(limit);
    }

    public void setMode(PaymentType mode) {
        state.setSchedule(mode);
    }

    public void setLimit(PromoCode limit) {
        state.setInvoiceSummary(limit);
    }

    public void setStation(Network station) {
        state.setNetwork(station);
    }

    public void setAmount(Double amount) {
        state.setPrice(amount);
    }

    public HashMap<String, String> getMetadata() {
        // Returns the options map stored by the two-argument setCount.
        return state.getOptions();
    }

    public boolean isPaid() {
        // Reads the same active flag that setActive writes.
        return state.isActive();
    }

    public int getRideId() {
        return rideId;
    }

    public void setActive(boolean value) {
        state.setActive(value);
    }

    public Boolean getSavedFlag() {
        return state.getEnabled();
    }

    public void setFlag(Boolean flag) {
        state.setEnabled(flag);
    }


    public Network getStation() {
        return state.getNetwork();
    }

    public void setPaymentMethod(PaymentPlan paymentMethod) {
        state.setActivePlan(paymentMethod);
    }

    public PaymentPlan getPaymentMethod() {
        return state.getActivePlan();
    }

    public PaymentPlan getPaymentSource() {
        return state.getDefaultPlan2();
    }

    public void setPaymentSource(PaymentPlan paymentSource) {
        state.setDefaultPlan(paymentSource);
    }

    public int getPaymentId() {
        // Gives the plan id of the payment source, or -1 when no source is set.
        return state.getDefaultPlan2() != null ? state.getDefaultPlan2().getPlanId() : -1;
    }

    public boolean isFastTransfer() {
        // True only when setMode stored FAST_TRANSFER; a null mode gives false.
        return state.getSchedule() != null && state.getSchedule() == PaymentType.FAST_TRANSFER;
    }

    public List<CreditCard> getOptionsList() {
        return  state.getSegments();
    }

    public void setOptions(List<CreditCard> cards) {
        state.setSegments(cards);
    }

    public void setCount(Integer count) {
        state.setDuration(count);
    }

    public Integer getCount() {
        return state.getCount();
    }

    public void setCount(int count, HashMap<String, String> options) {
        // Writes the count field that getCount reads, together with the map that getMetadata
        // returns; unlike setCount(Integer), it leaves the duration, and so hasDestination,
        // untouched.
        state.setCount(count);
        state.setOptions(options);
    }

    public Double getAmount() {
        return state.getPrice();
    }

    public PromoCode getMode() {
        return state.getInvoiceSummary();
    }

    public boolean hasAccessToken() {
        User user = storage.getLoggedUser();
        if (user==null) return false;
        // An access token counts as present when the logged user's payment URL is non-empty; no
        // logged user gives false.
        return storage.getLoggedUser().getPaymentUrl()!=null&&storage.getLoggedUser().getPaymentUrl().length()>0;
    }

    public boolean hasVerifiedPhone() {
        User user = storage.getLoggedUser();
        if (user==null) return false;
        // A phone counts as verified only with more than three characters, e.g. 1234 passes while
        // 123 fails; no logged user gives false.
        return storage.getLoggedUser().getPhoneNumber()!=null&&storage.getLoggedUser().getPhoneNumber().length()>3;
    }

    public void setSortOrder(NetworkSubscription.SubscriptionState subscriptionState) {
        state.setNetworkSubscriptionState(subscriptionState);
    }

    public SubscriptionReactivate getStateView() {
        // Each call wraps the current state in a new request object.
        return new SubscriptionReactivate(state);
    }

    public SubscriptionSignUp getRideView() {
        return new SubscriptionSignUp(state);
    }

    /**
     * Builds the update request, using the logged user's names when no duration is set.
     *
     * @return Request or null
     */
    public SubscriptionUpdate buildRequest() {
        // With a duration set, the state alone is enough; otherwise the logged user's first and
        // last names are passed along, and null is returned when nobody is logged in.
        if (state.getDuration() != null) {
            return new SubscriptionUpdate(state);
        } else {
            if (storage.getLoggedUser() != null) {
                User user = storage.getLoggedUser();
                return new SubscriptionUpdate(state, user.getFirstName(), user.getLastName());
            } else {
                return null;
            }
        }
    }

}
