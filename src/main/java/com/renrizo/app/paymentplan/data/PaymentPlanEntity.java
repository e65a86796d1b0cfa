package com.renrizo.app.paymentplan.data;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment3.PaymentType;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PaymentPlanEntity {

   @SerializedName(value = "id")
   private int id;

   @SerializedName(value = "network_id")
   private int networkId;

   /**
    * Raw plan label such as "SubscriptionPlan"; only the three labels listed in PlanType resolve
    * to a known code, and anything else, including null, resolves to code -1.
    */
   @SerializedName(value = "type")
   private String type;

   @SerializedName(value = "name")
   private String name;

   @SerializedName(value = "description")
   private String description;

   @SerializedName(value = "free_minutes")
   private int freeMinutes;

   /**
    * Matched against the FreeMinutesValidity labels "day", "trip" and "plan"; any other value, or
    * null, resolves to code -1.
    */
   @SerializedName(value = "free_minutes_valid_for")
   private String freeMinutesValidFor;

   @SerializedName(value = "hourly")
   private double hourly;

   @SerializedName(value = "started_any_ride")
   private double startedAnyRide;

   @SerializedName(value = "finished_outside_area")
   private double finishedOutsideArea;

   @SerializedName(value = "finished_outside_hub")
   private double finishedOutsideHub;

   @SerializedName(value = "tax_rate")
   private double taxRate;

   @SerializedName(value = "sso_only")
   private boolean ssoOnly;

   @SerializedName(value = "collect_rfid_from_users")
   private boolean collectRfidFromUsers;

   @SerializedName(value = "email_confirmation_required")
   private boolean emailConfirmationRequired;

   @SerializedName(value = "payment_methods")
   private List<String> paymentMethods;

   @SerializedName(value = "max_keypad_bookings")
   private int maxKeypadBookings;

   /**
    * Boxed, so an absent or null amount stays null all the way to the domain object instead of
    * turning into 0.0.
    */
   @SerializedName(value = "subscription_fee_amount")
   private Double subscriptionFeeAmount;

   @SerializedName(value = "subscription_fee_period")
   private String subscriptionFeePeriod;

   @SerializedName(value = "auto_renew_subscription")
   private boolean autoRenewSubscription;

   @SerializedName(value = "disable_auto_renew_subscription_change")
   private boolean disableAutoRenewSubscriptionChange;

   @SerializedName(value = "instalment")
   private boolean instalment;

   /**
    * Boxed like subscriptionFeeAmount; a null here is passed to PaymentPlan unchanged, and so are
    * a null settlementPeriod and null season dates.
    */
   @SerializedName(value = "instalment_price")
   private Double instalmentPrice;

   @SerializedName(value = "settlement_period")
   private String settlementPeriod;

   @SerializedName(value = "setup_fee")
   private double setupFee;

   @SerializedName(value = "prefill_options")
   private List<PrefillOptionEntity> prefillOptions;

   /**
    * Kept as raw strings; no date parsing happens in this class, and both season values reach
    * PaymentPlan exactly as decoded.
    */
   @SerializedName(value = "season_start_at")
   private String seasonStartAt;

   @SerializedName(value = "season_end_at")
   private String seasonEndAt;

   @SerializedName(value = "prorate_subscription_fee")
   private boolean prorateSubscriptionFee;

   /**
    * Pairs each wire label with the integer code that PaymentPlan.PlanType.companion.fromValue
    * receives; UNKNOWN's code -1 is what unmatched labels map to.
    */
   public enum PlanType {
      UNKNOWN(-1, ""),
      SUBSCRIPTION(1, "SubscriptionPlan"),
      PAY_AS_YOU_GO(2, "PaugPlan"),
      SEASONAL(3, "SeasonalPlan");

      /**
       * Single shared instance; the private constructor of PlanTypeLookup keeps it the only one.
       */
      public static final PlanTypeLookup lookup = new PlanTypeLookup();
      private final int code;
      private final String label;

      PlanType(final int code, final String label) {
         this.code = code;
         this.label = label;
      }

      public final int getCode() {
         return code;
      }

      public final String getLabel() {
         return label;
      }

      public static final class PlanTypeLookup {
         private PlanTypeLookup() {
         }

         /**
          * Scans values() in declaration order and stops at the first label equal to the argument.
          * String.equals is case-sensitive, so "paugplan" does not match "PaugPlan". A null
          * argument never equals a label, so it also ends with code -1. Example: "SeasonalPlan"
          * gives code 3, which is then passed to fromValue.
          */
         public final PaymentPlan.PlanType fromLabel(String label) {
            PaymentPlan.PlanType.PlanTypeCompanion companion = PaymentPlan.PlanType.companion;

            PaymentPlanEntity.PlanType typeFound = null;
            for (PaymentPlanEntity.PlanType type : PaymentPlanEntity.PlanType.values()) {
               if (type.getLabel().equals(label)) {
                  typeFound = type;
                  break;
               }
            }

            // Falls back to UNKNOWN when no label matches
            int code = typeFound != null ? typeFound.getCode() : UNKNOWN.getCode();
            // The domain value is looked up by code rather than by label, so changing a code in
            // this enum changes which domain type is chosen.
            return companion.fromValue(code);
         }
      }
   }

   /**
    * Same label-to-code scheme as PlanType, but feeding PaymentPlan.FreeMinutesPeriod.companion;
    * for example, "trip" yields code 2.
    */
   public enum FreeMinutesValidity {
      UNKNOWN(-1, ""),
      DAY(1, "day"),
      TRIP(2, "trip"),
      PLAN(3, "plan");

      public static final FreeMinutesValidityLookup lookup = new FreeMinutesValidityLookup();
      private final int code;
      private final String label;

      FreeMinutesValidity(final int code, final String label) {
         this.code = code;
         this.label = label;
      }

      public final int getCode() {
         return code;
      }

      public final String getLabel() {
         return label;
      }

      public static final class FreeMinutesValidityLookup {
         private FreeMinutesValidityLookup() {
         }

         /**
          * Same search as PlanTypeLookup.fromLabel: the first exact, case-sensitive label match
          * wins, and null or unmatched input yields code -1.
          */
         public final PaymentPlan.FreeMinutesPeriod fromLabel(String label) {
            PaymentPlan.FreeMinutesPeriod.FreeMinutesPeriodCompanion companion = PaymentPlan.FreeMinutesPeriod.companion;

            PaymentPlanEntity.FreeMinutesValidity typeFound = null;
            for (PaymentPlanEntity.FreeMinutesValidity validity : PaymentPlanEntity.FreeMinutesValidity.values()) {
               if (validity.getLabel().equals(label)) {
                  typeFound = validity;
                  break;
               }
            }

            // Falls back to UNKNOWN when no label matches
            int code = typeFound != null ? typeFound.getCode() : UNKNOWN.getCode();
            return companion.fromValue(code);
         }
      }
   }

   /**
    * Builds a new PaymentPlan from the current field values and leaves this entity unchanged. The
    * PaymentPlan constructor takes its arguments by position, and many neighbouring arguments
    * share a type (several doubles, several booleans). Reordering them in the call would therefore
    * silently swap values rather than fail to compile.
    */
   public final PaymentPlan toDomain() {

      int id = this.id;
      int networkId = this.networkId;
      PaymentPlan.PlanType type = PlanType.lookup.fromLabel(this.type);
      // Null strings become "" for name, description and subscriptionFeePeriod, while
      // settlementPeriod and the season dates stay nullable.
      String name = this.name != null ? this.name : "";
      String description = this.description != null ? this.description : "";

      int freeMinutes = this.freeMinutes;
      PaymentPlan.FreeMinutesPeriod freeMinutesValidFor = FreeMinutesValidity.lookup.fromLabel(this.freeMinutesValidFor);

      double hourly = this.hourly;
      // Math.abs drops the sign of these three fees, so -2.5 becomes 2.5 and 0.0 stays 0.0;
      // hourly, taxRate and setupFee are passed on as received.
      double startedAnyRide = Math.abs(this.startedAnyRide);
      double finishedOutsideArea = Math.abs(this.finishedOutsideArea);
      double finishedOutsideHub = Math.abs(this.finishedOutsideHub);
      double taxRate = this.taxRate;

      boolean ssoOnly = this.ssoOnly;
      boolean collectRfidFromUsers = this.collectRfidFromUsers;
      boolean emailConfirmationRequired = this.emailConfirmationRequired;

      List<String> paymentMethodsList = this.paymentMethods;
      List paymentMethods;
      if (paymentMethodsList != null) {
         // collectionSizeOrDefault gives the list's size for a Collection (10 otherwise), so the
         // ArrayList is presized to one slot per API name. Each name yields one entry in the same
         // position, duplicates included.
         ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentMethodsList, 10));
         for (String value : paymentMethodsList) {
            mapped.add(PaymentType.PaymentMethodMapper.toDomainByApiName(value));
         }
         paymentMethods = mapped;
      } else {
         // A null list from the JSON becomes an empty Kotlin list rather than null.
         paymentMethods = CollectionsKt.emptyList();
      }

      int maxKeypadBookings = this.maxKeypadBookings;

      Double subscriptionFeeAmount = this.subscriptionFeeAmount;
      String subscriptionFeePeriod = this.subscriptionFeePeriod != null ? this.subscriptionFeePeriod : "";
      boolean autoRenewSubscription = this.autoRenewSubscription;
      boolean disableAutoRenewSubscriptionChange = this.disableAutoRenewSubscriptionChange;

      boolean instalment = this.instalment;
      Double instalmentPrice = this.instalmentPrice;
      String settlementPeriod = this.settlementPeriod;

      // Autoboxing of the primitive field, so the domain object always receives a non-null Double
      // here.
      Double setupFee = this.setupFee;

      List<PrefillOptionEntity> prefillOptionsList = this.prefillOptions;
      // mapToDomain is called only when the list is non-null, because it iterates its argument
      // directly.
      List<PaymentPlanPrefillOption> prefillOptions = prefillOptionsList != null ?
            PrefillOptionMappersKt.mapToDomain(prefillOptionsList) : CollectionsKt.emptyList();

      String seasonalStartAt = this.seasonStartAt;
      String seasonalEndAt = this.seasonEndAt;

      boolean prorateSubscriptionFee = this.prorateSubscriptionFee;

      return new PaymentPlan(
            id,
            networkId,
            type,
            name,
            description,
            freeMinutes,
            freeMinutesValidFor,
            hourly,
            startedAnyRide,
            finishedOutsideArea,
            finishedOutsideHub,
            taxRate,
            ssoOnly,
            collectRfidFromUsers,
            emailConfirmationRequired,
            paymentMethods,
            maxKeypadBookings,
            subscriptionFeeAmount,
            subscriptionFeePeriod,
            autoRenewSubscription,
            disableAutoRenewSubscriptionChange,
            instalment,
            instalmentPrice,
            settlementPeriod,
            setupFee,
            prefillOptions,
            seasonalStartAt,
            seasonalEndAt,
            prorateSubscriptionFee
      );
   }

   /**
    * Compares all 29 fields in declaration order. Doubles go through Double.compare, so NaN equals
    * NaN but 0.0 differs from -0.0. The boxed Doubles behave the same way through Double.equals.
    * List fields rely on their elements' equals, which PrefillOptionEntity defines.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PaymentPlanEntity)) return false;

      PaymentPlanEntity that = (PaymentPlanEntity) o;

      if (id != that.id) return false;
      if (networkId != that.networkId) return false;
      if (type != null ? !type.equals(that.type) : that.type != null) return false;
      if (name != null ? !name.equals(that.name) : that.name != null) return false;
      if (description != null ? !description.equals(that.description) : that.description != null) return false;
      if (freeMinutes != that.freeMinutes) return false;
      if (freeMinutesValidFor != null ? !freeMinutesValidFor.equals(that.freeMinutesValidFor) : that.freeMinutesValidFor != null)
         return false;
      if (Double.compare(that.hourly, hourly) != 0) return false;
      if (Double.compare(that.startedAnyRide, startedAnyRide) != 0) return false;
      if (Double.compare(that.finishedOutsideArea, finishedOutsideArea) != 0) return false;
      if (Double.compare(that.finishedOutsideHub, finishedOutsideHub) != 0) return false;
      if (Double.compare(that.taxRate, taxRate) != 0) return false;
      if (ssoOnly != that.ssoOnly) return false;
      if (collectRfidFromUsers != that.collectRfidFromUsers) return false;
      if (emailConfirmationRequired != that.emailConfirmationRequired) return false;
      if (paymentMethods != null ? !paymentMethods.equals(that.paymentMethods) : that.paymentMethods != null)
         return false;
      if (maxKeypadBookings != that.maxKeypadBookings) return false;
      if (subscriptionFeeAmount != null ? !subscriptionFeeAmount.equals(that.subscriptionFeeAmount) : that.subscriptionFeeAmount != null)
         return false;
      if (subscriptionFeePeriod != null ? !subscriptionFeePeriod.equals(that.subscriptionFeePeriod) : that.subscriptionFeePeriod != null)
         return false;
      if (autoRenewSubscription != that.autoRenewSubscription) return false;
      if (disableAutoRenewSubscriptionChange != that.disableAutoRenewSubscriptionChange)
         return false;
      if (instalment != that.instalment) return false;
      if (instalmentPrice != null ? !instalmentPrice.equals(that.instalmentPrice) : that.instalmentPrice != null)
         return false;
      if (settlementPeriod != null ? !settlementPeriod.equals(that.settlementPeriod) : that.settlementPeriod != null)
         return false;
      if (Double.compare(that.setupFee, setupFee) != 0) return false;
      if (prefillOptions != null ? !prefillOptions.equals(that.prefillOptions) : that.prefillOptions != null)
         return false;
      if (seasonStartAt != null ? !seasonStartAt.equals(that.seasonStartAt) : that.seasonStartAt != null)
         return false;
      if (seasonEndAt != null ? !seasonEndAt.equals(that.seasonEndAt) : that.seasonEndAt != null)
         return false;
      return prorateSubscriptionFee == that.prorateSubscriptionFee;
   }

   /**
    * Combines the same fields in the same order as equals, using the multiply-by-31 scheme. Each
    * double is hashed from doubleToLongBits, folded to 32 bits by XOR of its two halves, which
    * matches the Double.compare equality in equals. Null objects and false each contribute 0, and
    * true contributes 1.
    */
   @Override
   public int hashCode() {
      int result;
      long temp;
      result = id;
      result = 31 * result + networkId;
      result = 31 * result + (type != null ? type.hashCode() : 0);
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + (description != null ? description.hashCode() : 0);
      result = 31 * result + freeMinutes;
      result = 31 * result + (freeMinutesValidFor != null ? freeMinutesValidFor.hashCode() : 0);
      temp = Double.doubleToLongBits(hourly);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(startedAnyRide);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(finishedOutsideArea);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(finishedOutsideHub);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(taxRate);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      result = 31 * result + (ssoOnly ? 1 : 0);
      result = 31 * result + (collectRfidFromUsers ? 1 : 0);
      result = 31 * result + (emailConfirmationRequired ? 1 : 0);
      result = 31 * result + (paymentMethods != null ? paymentMethods.hashCode() : 0);
      result = 31 * result + maxKeypadBookings;
      result = 31 * result + (subscriptionFeeAmount != null ? subscriptionFeeAmount.hashCode() : 0);
      result = 31 * result + (subscriptionFeePeriod != null ? subscriptionFeePeriod.hashCode() : 0);
      result = 31 * result + (autoRenewSubscription ? 1 : 0);
      result = 31 * result + (disableAutoRenewSubscriptionChange ? 1 : 0);
      result = 31 * result + (instalment ? 1 : 0);
      result = 31 * result + (instalmentPrice != null ? instalmentPrice.hashCode() : 0);
      result = 31 * result + (settlementPeriod != null ? settlementPeriod.hashCode() : 0);
      temp = Double.doubleToLongBits(setupFee);
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      result = 31 * result + (prefillOptions != null ? prefillOptions.hashCode() : 0);
      result = 31 * result + (seasonStartAt != null ? seasonStartAt.hashCode() : 0);
      result = 31 * result + (seasonEndAt != null ? seasonEndAt.hashCode() : 0);
      result = 31 * result + (prorateSubscriptionFee ? 1 : 0);
      return result;
   }

   /**
    * Several labels differ from the field names: booleans carry an is prefix (ssoOnly prints as
    * isSSOOnly), settlementPeriod prints as instalmentPeriod, setupFee as paugSetupFee, and the
    * season fields as seasonalStartAt and seasonalEndAt. Null fields print as null.
    */
   @Override
   public String toString() {
      return "PaymentPlanEntity(" +
            "id=" + this.id +
            ", " +
            "networkId=" + this.networkId +
            ", " +
            "type=" + this.type +
            ", " +
            "name=" + this.name +
            ", " +
            "description=" + this.description +
            ", " +
            "freeMinutes=" + this.freeMinutes +
            ", " +
            "freeMinutesValidFor=" + this.freeMinutesValidFor +
            ", " +
            "hourly=" + this.hourly +
            ", " +
            "startedAnyRide=" + this.startedAnyRide +
            ", " +
            "finishedOutsideArea=" + this.finishedOutsideArea +
            ", " +
            "finishedOutsideHub=" + this.finishedOutsideHub +
            ", " +
            "taxRate=" + this.taxRate +
            ", " +
            "isSSOOnly=" + this.ssoOnly +
            ", " +
            "isCollectRfidFromUsers=" + this.collectRfidFromUsers +
            ", " +
            "isEmailConfirmationRequired=" + this.emailConfirmationRequired +
            ", " +
            "paymentMethods=" + this.paymentMethods +
            ", " +
            "maxKeypadBookings=" + this.maxKeypadBookings +
            ", " +
            "subscriptionFeeAmount=" + this.subscriptionFeeAmount +
            ", " +
            "subscriptionFeePeriod=" + this.subscriptionFeePeriod +
            ", " +
            "isAutoRenewSubscription=" + this.autoRenewSubscription +
            ", " +
            "isDisableAutoRenewSubscriptionChange=" + this.disableAutoRenewSubscriptionChange +
            ", " +
            "isInstalment=" + this.instalment +
            ", " +
            "instalmentPrice=" + this.instalmentPrice +
            ", " +
            "instalmentPeriod=" + this.settlementPeriod +
            ", " +
            "paugSetupFee=" + this.setupFee +
            ", " +
            "prefillOptions=" + this.prefillOptions +
            ", " +
            "seasonalStartAt=" + this.seasonStartAt +
            ", " +
            "seasonalEndAt=" + this.seasonEndAt +
            ", " +
            "isProrateSubscriptionFee=" + this.prorateSubscriptionFee +
            ")";
   }
}
