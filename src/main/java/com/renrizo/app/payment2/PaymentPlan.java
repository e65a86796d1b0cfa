/*
 * Holds one payment plan's settings in final fields and lets Android components pass it between
 * each other as a Parcelable. The constructor stores each argument as given, then derives
 * defaultPrefillOption from the prefill list. writeToParcel and
 * PaymentPlanCreator.createFromParcel walk the fields in exactly the same order, because a Parcel
 * is read back by position, not by name. The two nested enums each carry a numeric code with a
 * companion lookup, but parcelling stores their constant names instead. equals, hashCode, toString
 * and the parcel layout all cover the same stored fields and leave out only the derived default
 * option.
 */
package com.renrizo.app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.creditcard.PaymentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PaymentPlan implements Parcelable {
    /**
     * Each constant carries an int code that fromValue maps back to a constant. Parcels store the
     * constant's name(), not this code, so renaming a constant changes the parcel format while
     * changing a code does not.
     */
    public enum PlanType {
        UNKNOWN(-1),
        SUBSCRIPTION(1),
        PAY_AS_YOU_GO(2),
        SEASONAL(3);

        private final int value;

        PlanType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        public static final class PlanTypeCompanion {
            private PlanTypeCompanion() {

            }

            /**
             * Scans the constants in declaration order and returns the first whose code matches,
             * falling back to UNKNOWN. For example, fromValue(2) gives PAY_AS_YOU_GO, and
             * fromValue(7) finds no match and gives UNKNOWN. fromValue(-1) also gives UNKNOWN, but
             * through a real match in the loop.
             */
            public final PlanType fromValue(int value) {
                PlanType res = null;
                for (PlanType type : PlanType.values()) {
                    if (type.getValue() == value) {
                        res = type;
                        break;
                    }
                }
                if (res == null) {
                    res = PlanType.UNKNOWN;
                }
                return res;
            }
        }

        /**
         * The private constructor means this shared instance is the only way to reach fromValue.
         */
        public static final PlanTypeCompanion companion = new PlanTypeCompanion();
    }

    /**
     * Same code-to-constant pattern as PlanType, used for the period in which freeMinutes apply.
     */
    public enum FreeMinutesPeriod {
        UNKNOWN(-1),
        DAY(1),
        TRIP(2),
        PLAN(3);

        private final int value;

        FreeMinutesPeriod(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        public static final class FreeMinutesPeriodCompanion {
            private FreeMinutesPeriodCompanion() {}

            /**
             * Example: fromValue(3) returns PLAN, while fromValue(0) matches nothing and falls
             * back to UNKNOWN.
             */
            public final FreeMinutesPeriod fromValue(int value) {
                FreeMinutesPeriod res = null;
                for (FreeMinutesPeriod type : FreeMinutesPeriod.values()) {
                    if (type.getValue() == value) {
                        res = type;
                        break;
                    }
                }
                if (res == null) {
                    res = FreeMinutesPeriod.UNKNOWN;
                }
                return res;
            }
        }

        public static final FreeMinutesPeriodCompanion companion = new FreeMinutesPeriodCompanion();
    }

    /**
     * Rebuilds a PaymentPlan from the layout that writeToParcel produces.
     */
    public static final class PaymentPlanCreator implements Parcelable.Creator<PaymentPlan> {
        @Override
        public final PaymentPlan createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates constructor arguments left to right, so each read here consumes the
            // next value in the order writeToParcel wrote it. Each nullable Double is preceded by
            // an int flag: 1 means a double follows, 0 means null and nothing follows. Enum names
            // go through valueOf, which throws if the text is not a constant name. Reordering any
            // argument shifts every later read.
            return new PaymentPlan(in.readInt(), in.readInt(), PlanType.valueOf(in.readString()),
                    in.readString(), in.readString(), in.readInt(),
                    FreeMinutesPeriod.valueOf(in.readString()), in.readDouble(),
                    in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(),
                    in.readInt() != 0,
                    in.readInt() != 0, in.readInt() != 0,
                        readPaymentTypes(in), in.readInt(),
                    in.readInt() != 0 ? in.readDouble() : null, in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0 ? in.readDouble() : null, in.readString(),
                    in.readInt() != 0 ? in.readDouble() : null,
                    readPrefillOptions(in),
                    in.readString(), in.readString(),
                    in.readInt() != 0);
        }

        /**
         * Reads a count, then that many enum names. A count of 0 yields an empty list and consumes
         * nothing more.
         */
        private List<PaymentType> readPaymentTypes(Parcel in) {
            final int size = in.readInt();
            List<PaymentType> data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                data.add(PaymentType.valueOf(in.readString()));
            }
            return data;
        }

        /**
         * Each entry is decoded by PaymentPlanPrefillOption.CREATOR, which consumes two doubles
         * and one int per option, matching what the option's own writeToParcel emits.
         */
        private List<PaymentPlanPrefillOption> readPrefillOptions(Parcel in) {
            final int size = in.readInt();
            List<PaymentPlanPrefillOption> data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                data.add(PaymentPlanPrefillOption.CREATOR.createFromParcel(in));
            }
            return data;
        }

        @Override
        public final PaymentPlan[] newArray(int size) {
            return new PaymentPlan[size];
        }
    }

    /**
     * Android locates a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<PaymentPlan> CREATOR = new PaymentPlanCreator();
    @NotNull private final int planId;
    @NotNull private final int networkId;
    @NotNull private final PlanType type;
    @NotNull private final String name;
    @NotNull private final String description;
    @NotNull private final int freeMinutes;
    @NotNull private final FreeMinutesPeriod freeMinutesValidForPeriod;
    @NotNull private final double hourly;
    @NotNull private final double startedAnyRide;
    @NotNull private final double finishedOutsideArea;
    @NotNull private final double finishedOutsideHub;
    @NotNull private final double taxRate;
    @NotNull private final boolean ssoOnly;
    @NotNull private final boolean collectRfidFromUsers;
    @NotNull private final boolean emailConfirmationRequired;
    @NotNull private final List<PaymentType> paymentMethods;
    @NotNull private final int maxRentalsNumber;
    /**
     * Null means no amount is set. In the parcel it travels behind a presence flag rather than as
     * a bare double.
     */
    @Nullable private final Double subscriptionFeeAmount;
    @NotNull private final String subscriptionFeePeriod;
    @NotNull private final boolean autoRenewSubscription;
    @NotNull private final boolean disableAutoRenewSubscriptionChange;
    @NotNull private final boolean instalment;
    @Nullable private final Double instalmentPrice;
    @Nullable private final String instalmentPeriod;
    @Nullable private final Double paugSetupFee;
    /**
     * Parcelled as a count followed by each option's own layout. The constructor also scans it to
     * fill defaultPrefillOption.
     */
    @NotNull private final List<PaymentPlanPrefillOption> prefillOptions;
    @Nullable private final String seasonalStartAt;
    @Nullable private final String seasonalEndAt;
    @NotNull private final boolean prorateSubscriptionFee;
    /**
     * Derived in the constructor and never written to the parcel. It is rebuilt on read because
     * createFromParcel calls the constructor. It is skipped by equals and hashCode, which is
     * consistent because it depends only on prefillOptions.
     */
    @Nullable private final PaymentPlanPrefillOption defaultPrefillOption;

    @Nullable
    public final PaymentPlanPrefillOption getDefaultPrefillOption() {
        return this.defaultPrefillOption;
    }

    /**
     * Performs no null checks of its own. A null prefillOptions fails in the loop below with a
     * NullPointerException.
     */
    public PaymentPlan(@NotNull int id, @NotNull int networkId, @NotNull PlanType type,
                       @NotNull String name, @NotNull String description, @NotNull int freeMinutes,
                       @NotNull FreeMinutesPeriod freeMinutesValidForPeriod, @NotNull double hourly,
                       @NotNull double startedAnyRide, @NotNull double finishedOutsideArea,
                       @NotNull double finishedOutsideHub, @NotNull double taxRate,
                       @NotNull boolean ssoOnly, @NotNull boolean collectRfidFromUsers,
                       @NotNull boolean emailConfirmationRequired,
                       @NotNull List<? extends PaymentType> paymentMethods,
                       @NotNull int maxRentalsNumber, @Nullable Double subscriptionFeeAmount,
                       @NotNull String subscriptionFeePeriod, @NotNull boolean isAutoRenewSubscription,
                       @NotNull boolean disableAutoRenewSubscriptionChange,
                       @NotNull boolean instalment, @Nullable Double instalmentPrice,
                       @Nullable String instalmentPeriod, @Nullable Double paugSetupFee,
                       @NotNull List<PaymentPlanPrefillOption> prefillOptions,
                       @Nullable String seasonalStartAt, @Nullable String seasonalEndAt,
                       @NotNull boolean prorateSubscriptionFee) {
        super();
        this.planId = id;
        this.networkId = networkId;
        this.type = type;
        this.name = name;
        this.description = description;
        this.freeMinutes = freeMinutes;
        this.freeMinutesValidForPeriod = freeMinutesValidForPeriod;
        this.hourly = hourly;
        this.startedAnyRide = startedAnyRide;
        this.finishedOutsideArea = finishedOutsideArea;
        this.finishedOutsideHub = finishedOutsideHub;
        this.taxRate = taxRate;
        this.ssoOnly = ssoOnly;
        this.collectRfidFromUsers = collectRfidFromUsers;
        this.emailConfirmationRequired = emailConfirmationRequired;
        // Stores the caller's list reference as is; the cast only widens the element type. Later
        // changes the caller makes to that list are visible through getPaymentMethods.
        this.paymentMethods = (List<PaymentType>) paymentMethods;
        this.maxRentalsNumber = maxRentalsNumber;
        this.subscriptionFeeAmount = subscriptionFeeAmount;
        this.subscriptionFeePeriod = subscriptionFeePeriod;
        this.autoRenewSubscription = isAutoRenewSubscription;
        this.disableAutoRenewSubscriptionChange = disableAutoRenewSubscriptionChange;
        this.instalment = instalment;
        this.instalmentPrice = instalmentPrice;
        this.instalmentPeriod = instalmentPeriod;
        this.paugSetupFee = paugSetupFee;
        this.prefillOptions = prefillOptions;
        this.seasonalStartAt = seasonalStartAt;
        this.seasonalEndAt = seasonalEndAt;
        this.prorateSubscriptionFee = prorateSubscriptionFee;

        // Picks the first option flagged as default. With options [A(false), B(true), C(true)] the
        // result is B, and with an empty list or no flagged option it stays null.
        PaymentPlanPrefillOption res = null;
        for (PaymentPlanPrefillOption option : prefillOptions) {
            if (option.isDefaultOption()) {
                res = option;
                break;
            }
        }
        this.defaultPrefillOption = res;
    }

    @NotNull
    public final List<PaymentPlanPrefillOption> getPrefillOptions() {
        return this.prefillOptions;
    }

    @Nullable
    public final String getSeasonalEndAt() {
        return this.seasonalEndAt;
    }

    @NotNull
    public final double getStartedAnyRide() {
        return this.startedAnyRide;
    }


    @Nullable
    public final Double getSubscriptionFeeAmount() {
        return this.subscriptionFeeAmount;
    }

    @NotNull
    public final String getSubscriptionFeePeriod() {
        return this.subscriptionFeePeriod;
    }

    @NotNull
    public final double getTaxRate() {
        return this.taxRate;
    }

    @NotNull
    public final PlanType getType() {
        return this.type;
    }

    @NotNull
    public final boolean isAutoRenewSubscription() {
        return this.autoRenewSubscription;
    }

    @NotNull
    public final boolean isCollectRfidFromUsers() {
        return this.collectRfidFromUsers;
    }

    @NotNull
    public final boolean isDisableAutoRenewSubscriptionChange() {
        return this.disableAutoRenewSubscriptionChange;
    }

    @NotNull
    public final boolean isEmailConfirmationRequired() {
        return this.emailConfirmationRequired;
    }

    @NotNull
    public final boolean isInstalment() {
        return this.instalment;
    }

    @NotNull
    public final boolean isSsoOnly() {
        return this.ssoOnly;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final double getFinishedOutsideArea() {
        return this.finishedOutsideArea;
    }

    @NotNull
    public final int getPlanId() {
        return this.planId;
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Compares every stored field except the derived defaultPrefillOption. Intrinsics.areEqual is
     * a null-safe equals. Double.compare treats NaN as equal to NaN and 0.0 as different from
     * -0.0, matching the doubleToLongBits hashing below so equal objects hash alike.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PaymentPlan) {
                PaymentPlan plan = (PaymentPlan) other;
                if (this.planId == plan.planId && this.networkId == plan.networkId
                        && Intrinsics.areEqual(this.type, plan.type)
                        && Intrinsics.areEqual(this.name, plan.name)
                        && Intrinsics.areEqual(this.description, plan.description)
                        && this.freeMinutes == plan.freeMinutes
                        && Intrinsics.areEqual(this.freeMinutesValidForPeriod, plan.freeMinutesValidForPeriod)
                        && Double.compare(this.hourly, plan.hourly) == 0
                        && Double.compare(this.startedAnyRide, plan.startedAnyRide) == 0
                        && Double.compare(this.finishedOutsideArea, plan.finishedOutsideArea) == 0
                        && Double.compare(this.finishedOutsideHub, plan.finishedOutsideHub) == 0
                        && Double.compare(this.taxRate, plan.taxRate) == 0
                        && this.ssoOnly == plan.ssoOnly
                        && this.collectRfidFromUsers == plan.collectRfidFromUsers
                        && this.emailConfirmationRequired == plan.emailConfirmationRequired
                        && Intrinsics.areEqual(this.paymentMethods, plan.paymentMethods)
                        && this.maxRentalsNumber == plan.maxRentalsNumber
                        && Intrinsics.areEqual(this.subscriptionFeeAmount, plan.subscriptionFeeAmount)
                        && Intrinsics.areEqual(this.subscriptionFeePeriod, plan.subscriptionFeePeriod)
                        && this.autoRenewSubscription == plan.autoRenewSubscription
                        && this.disableAutoRenewSubscriptionChange == plan.disableAutoRenewSubscriptionChange
                        && this.instalment == plan.instalment
                        && Intrinsics.areEqual(this.instalmentPrice, plan.instalmentPrice)
                        && Intrinsics.areEqual(this.instalmentPeriod, plan.instalmentPeriod)
                        && Intrinsics.areEqual(this.paugSetupFee, plan.paugSetupFee)
                        && Intrinsics.areEqual(this.prefillOptions, plan.prefillOptions)
                        && Intrinsics.areEqual(this.seasonalStartAt, plan.seasonalStartAt)
                        && Intrinsics.areEqual(this.seasonalEndAt, plan.seasonalEndAt)
                        && this.prorateSubscriptionFee == plan.prorateSubscriptionFee
                        ) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public final double getFinishedOutsideHub() {
        return this.finishedOutsideHub;
    }

    @NotNull
    public final int getFreeMinutes() {
        return this.freeMinutes;
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * adding each field's hash. Null references add 0, and int overflow simply wraps.
     */
    public int hashCode() {
        int tail;
        int result = (this.planId * 31 + this.networkId) * 31;
        int hash = this.type != null ? this.type.hashCode() : 0;
        int partial = (result + hash) * 31;
        String text = this.name;
        hash = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = ((hash + (text != null ? text.hashCode() : 0)) * 31 + this.freeMinutes) * 31;
        hash = this.freeMinutesValidForPeriod != null ? this.freeMinutesValidForPeriod.hashCode() : 0;
        result = (result + hash) * 31;
        // Each double contributes its 64 bits folded to an int as high word XOR low word. For
        // example, 1.0 has bits 0x3FF0000000000000, so it contributes 0x3FF00000.
        long temp1 = Double.doubleToLongBits(this.hourly);
        long temp2 = Double.doubleToLongBits(this.startedAnyRide);
        long temp3 = Double.doubleToLongBits(this.finishedOutsideArea);
        long temp4 = Double.doubleToLongBits(this.finishedOutsideHub);
        long temp5 = Double.doubleToLongBits(this.taxRate);
        // Each boolean contributes 1 when true and 0 when false. The "hash != 0 ? 1 : hash" form
        // yields the same 0 or 1.
        hash = this.ssoOnly ? 1 : 0;
        result = ((result + (int)(temp1 ^ temp1 >>> 32)) * 31
                + (int)(temp2 ^ temp2 >>> 32)) * 31
                + (int)(temp3 ^ temp3 >>> 32);
        result = ((result * 31
                + (int)(temp4 ^ temp4 >>> 32)) * 31
                + (int)(temp5 ^ temp5 >>> 32)) * 31
                + (hash != 0 ? 1 : hash);
        result *= 31;
        hash = this.collectRfidFromUsers ? 1 : 0;
        result += hash != 0 ? 1 : hash;
        result *= 31;
        hash = this.emailConfirmationRequired ? 1 : 0;
        result += hash != 0 ? 1 : hash;
        result *= 31;
        partial = this.paymentMethods != null ? this.paymentMethods.hashCode() : 0;
        result = (result + partial) * 31 + this.maxRentalsNumber;
        result *= 31;
        // From here the running value moves between hash and result, but the sequence of multiply
        // by 31 then add the next field is unchanged.
        hash = result + (this.subscriptionFeeAmount != null ? this.subscriptionFeeAmount.hashCode() : 0);
        hash *= 31;
        text = this.subscriptionFeePeriod;
        hash += text != null ? text.hashCode() : 0;
        result = hash * 31;
        hash = this.autoRenewSubscription ? 1 : 0;
        result += hash != 0 ? 1 : hash;
        result *= 31;
        hash = this.disableAutoRenewSubscriptionChange ? 1 : 0;
        result += hash != 0 ? 1 : hash;
        result *= 31;
        int instalmentBit = this.instalment ? 1 : 0;
        result += instalmentBit != 0 ? 1 : instalmentBit;
        result *= 31;
        hash = this.instalmentPrice != null ? this.instalmentPrice.hashCode() : 0;
        result += hash;
        result *= 31;
        text = this.instalmentPeriod;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        hash = this.paugSetupFee != null ? this.paugSetupFee.hashCode() : 0;
        result += hash;
        result *= 31;
        tail = this.prefillOptions != null ? this.prefillOptions.hashCode() : 0;
        result += tail;
        result *= 31;
        text = this.seasonalStartAt;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = this.seasonalEndAt;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        tail = this.prorateSubscriptionFee ? 1 : 0;
        return result + (tail != 0 ? 1 : tail);
    }

    @NotNull
    public final FreeMinutesPeriod getFreeMinutesValidForPeriod() {
        return this.freeMinutesValidForPeriod;
    }

    @NotNull
    public final double getHourly() {
        return this.hourly;
    }

    @Nullable
    public final String getInstalmentPeriod() {
        return this.instalmentPeriod;
    }

    @NotNull
    public String toString() {
        return "PaymentPlan(id=" + this.planId + ", networkId="
                + this.networkId + ", type=" + this.type
                + ", name=" + this.name + ", description="
                + this.description + ", freeMinutes=" + this.freeMinutes
                + ", freeMinutesValidForPeriod=" + this.freeMinutesValidForPeriod
                + ", hourly=" + this.hourly
                + ", startedAnyRide=" + this.startedAnyRide
                + ", finishedOutsideArea=" + this.finishedOutsideArea
                + ", finishedOutsideHub=" + this.finishedOutsideHub
                + ", taxRate=" + this.taxRate
                + ", isSSOOnly=" + this.ssoOnly
                + ", isCollectRfidFromUsers=" + this.collectRfidFromUsers
                + ", isEmailConfirmationRequired=" + this.emailConfirmationRequired
                + ", paymentMethods=" + this.paymentMethods
                + ", maxRentalsNumber=" + this.maxRentalsNumber
                + ", subscriptionFeeAmount=" + this.subscriptionFeeAmount
                + ", subscriptionFeePeriod=" + this.subscriptionFeePeriod
                + ", isAutoRenewSubscription=" + this.autoRenewSubscription
                + ", isDisableAutoRenewSubscriptionChange=" + this.disableAutoRenewSubscriptionChange
                + ", isInstalment=" + this.instalment
                + ", instalmentPrice=" + this.instalmentPrice
                + ", instalmentPeriod=" + this.instalmentPeriod
                + ", paugSetupFee=" + this.paugSetupFee
                + ", prefillOptions=" + this.prefillOptions
                + ", seasonalStartAt=" + this.seasonalStartAt
                + ", seasonalEndAt=" + this.seasonalEndAt
                + ", isProrateSubscriptionFee=" + this.prorateSubscriptionFee
                + ")";
    }

    @Nullable
    public final Double getInstalmentPrice() {
        return this.instalmentPrice;
    }

    @NotNull
    public final int getMaxRentalsNumber() {
        return this.maxRentalsNumber;
    }

    @Nullable
    public final Double getPaugSetupFee() {
        return this.paugSetupFee;
    }

    /**
     * The write order here is the read order in PaymentPlanCreator.createFromParcel, and any field
     * added or moved must change in both places. The flags argument is not used.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.planId);
        parcel.writeInt(this.networkId);
        // Enums are written by constant name, so the reader can rebuild them with valueOf.
        parcel.writeString(this.type.name());
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.freeMinutes);
        parcel.writeString(this.freeMinutesValidForPeriod.name());
        parcel.writeDouble(this.hourly);
        parcel.writeDouble(this.startedAnyRide);
        parcel.writeDouble(this.finishedOutsideArea);
        parcel.writeDouble(this.finishedOutsideHub);
        parcel.writeDouble(this.taxRate);
        parcel.writeInt(this.ssoOnly ? 1 : 0);
        parcel.writeInt(this.collectRfidFromUsers ? 1 : 0);
        parcel.writeInt(this.emailConfirmationRequired ? 1 : 0);
        // The count comes first so readPaymentTypes knows how many names to read.
        parcel.writeInt(this.paymentMethods.size());

        for (PaymentType t : this.paymentMethods) {
            parcel.writeString(t.name());
        }

        parcel.writeInt(this.maxRentalsNumber);
        // A nullable Double is written as flag 1 followed by the value, or as flag 0 alone. For
        // example, an amount of 9.5 writes 1 then 9.5, and null writes just 0.
        if (this.subscriptionFeeAmount != null) {
            parcel.writeInt(1);
            parcel.writeDouble(this.subscriptionFeeAmount);
        } else {
            parcel.writeInt(0);
        }
        // Parcel.writeString accepts null, and readString returns it, so nullable strings need no
        // separate flag.
        parcel.writeString(this.subscriptionFeePeriod);
        parcel.writeInt(this.autoRenewSubscription ? 1 : 0);
        parcel.writeInt(this.disableAutoRenewSubscriptionChange ? 1 : 0);
        parcel.writeInt(this.instalment ? 1 : 0);
        if (this.instalmentPrice != null) {
            parcel.writeInt(1);
            parcel.writeDouble(this.instalmentPrice);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.instalmentPeriod);
        if (this.paugSetupFee != null) {
            parcel.writeInt(1);
            parcel.writeDouble(this.paugSetupFee);
        } else {
            parcel.writeInt(0);
        }

        // Options are written with flags 0, each as its own amount, bonus and default bit.
        parcel.writeInt(this.prefillOptions.size());
        for (PaymentPlanPrefillOption opt : this.prefillOptions) {
            opt.writeToParcel(parcel, 0);
        }

        parcel.writeString(this.seasonalStartAt);
        parcel.writeString(this.seasonalEndAt);
        parcel.writeInt(this.prorateSubscriptionFee ? 1 : 0);
    }

    @NotNull
    public final List<PaymentType> getPaymentMethods() {
        return this.paymentMethods;
    }
}
