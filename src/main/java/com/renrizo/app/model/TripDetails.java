/*
 * Holds the details of one trip in a mutable object: dates and times as strings, the network, two
 * payment plans, a payment schedule, price, display text and two string maps. Every reference
 * field starts null and `active` starts false until its setter is called. Getters hand back the
 * stored references without copying them. The copy constructor takes over a subset of another
 * instance's fields. `setNetworkSubscriptionState` writes through to the held network rather than
 * to a field of this class.
 */
package com.renrizo.app.model;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.payment2.PaymentPlan;

import java.util.HashMap;
import java.util.List;

public class TripDetails {
    /**
     * Shared reference: `setNetworkSubscriptionState` changes the object it points to, so every
     * holder of the same `Network` sees that change.
     */
    private Network network;
    /**
     * The start and end dates and times are kept as raw strings with no parsing or checks here, so
     * their format is whatever the caller supplies.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String reference;
    private Integer count;
    private PaymentPlan defaultPlan;
    private PaymentPlan activePlan;
    private String description;
    private PaymentType schedule;
    private Double price;
    private Integer duration;
    private String notes;
    private String name;
    /**
     * A primitive that defaults to false, unlike `enabled` below.
     */
    private boolean active;
    private String region;
    private String tag;
    private String code;
    private String title;
    private String subtitle;
    private List<CreditCard> segments;
    /**
     * `labels` and `options` are stored and returned as the same `HashMap` instances, so a `put`
     * through a getter changes this object's data.
     */
    private HashMap<String, String> labels;
    private HashMap<String, String> options;
    private PromoCode invoiceSummary;

    /**
     * Stays null until `setEnabled` is called, so `getEnabled` can return null, and unboxing that
     * result into a `boolean` throws `NullPointerException`.
     */
    private Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSegments(List<CreditCard> segments) {
        this.segments = segments;
    }


    public void setActivePlan(PaymentPlan activePlan) {
        this.activePlan = activePlan;
    }


    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    /**
     * Does nothing while no network is set. Otherwise it changes the subscription state on the
     * network's details object, which copies made with the copy constructor also see because they
     * share the same `Network`.
     */
    public void setNetworkSubscriptionState(NetworkSubscription.SubscriptionState state) {
        // Reads the field once so that the null check and the call use the same reference.
        Network current = this.network;
        if (current != null) current.getDetails().setSubscriptionState(state);
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public void setSchedule(PaymentType schedule) {
        this.schedule = schedule;
    }

    public void setDefaultPlan(PaymentPlan defaultPlan) {
        this.defaultPlan = defaultPlan;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
    public void setInvoiceSummary(PromoCode invoiceSummary) {
        this.invoiceSummary = invoiceSummary;
    }
    public void setRegion(String region) {
        this.region = region;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getName() { return this.name; }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getTitle() {
        return title;
    }
    public String getCode() {
        return code;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public List<CreditCard> getSegments() {
        return segments;
    }

    public PaymentPlan getActivePlan() {
        return activePlan;
    }

    public Integer getCount() {
        return count;
    }


    public HashMap<String, String> getLabels() {
        return labels;
    }

    public HashMap<String, String> getOptions() { return options; }
    public String getEndTime() {
        return endTime;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getStartDate() {
        return startDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public Network getNetwork() {
        return network;
    }
    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored schedule, or null when `setSchedule` was never called or was called with
     * null.
     */
    public PaymentType getSchedule() {
        if (this.schedule != null) return this.schedule;
        return null;
    }
    /**
     * Returns the plan stored by `setDefaultPlan`. It is the only reader of that field.
     */
    public PaymentPlan getDefaultPlan2() {
        return defaultPlan;
    }
    public Integer getDuration() {
        return duration;
    }
    public String getReference() {
        return reference;
    }
    public String getNotes() {
        return notes;
    }
    public Double getPrice() {
        return price;
    }
    public PromoCode getInvoiceSummary() {
        return invoiceSummary;
    }
    public String getRegion() {
        return region;
    }
    public String getTag() {
        return tag;
    }


    public Boolean getEnabled() { return enabled;    }

    public boolean isActive() {
        return active;
    }

    /**
     * Leaves every field at its default: null for the object fields and false for `active`.
     */
    public TripDetails() {

    }

    /**
     * Copies only network, start and end dates and times, reference, count, active plan, options
     * and tag. Default plan, name, price, labels, enabled and the other fields stay at their
     * defaults. Copied values are the same references, so a `put` on the copy's options map also
     * shows in the source.
     */
    public TripDetails(TripDetails details) {
        // A null source yields an instance with all defaults instead of throwing.
        if (details == null) return;
        this.network= details.getNetwork();
        this.startDate = details.getStartDate();
        this.startTime = details.getStartTime();
        this.endDate = details.getEndDate();
        this.endTime = details.getEndTime();
        this.reference = details.getReference();
        this.count = details.getCount();
        this.activePlan = details.getActivePlan();
        this.options = details.getOptions();
        this.tag = details.getTag();
    }
}
