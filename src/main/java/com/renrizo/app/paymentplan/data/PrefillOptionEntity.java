package com.renrizo.app.paymentplan.data;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;

public final class PrefillOptionEntity {
   @SerializedName(value = "amount")
   private double amount;

   @SerializedName(value = "bonus")
   private Double bonus;

   /**
    * The JSON key is default, which is a Java keyword, so the field needs a different name.
    */
   @SerializedName(value = "default")
   private boolean isDefault;

   public final PaymentPlanPrefillOption toDomain() {
      double amount = this.amount;
      // A JSON object without bonus gives bonus 0.0; a missing amount also reads as 0.0 through
      // the primitive default.
      double bonus = this.bonus != null ? this.bonus : 0.0;
      boolean isDefault = this.isDefault;
      return new PaymentPlanPrefillOption(amount, bonus, isDefault);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof PrefillOptionEntity)) return false;

      PrefillOptionEntity that = (PrefillOptionEntity) o;

      if (Double.compare(that.amount, amount) != 0) return false;
      if (bonus != null ? !bonus.equals(that.bonus) : that.bonus != null) return false;
      return isDefault == that.isDefault;

   }

   @Override
   public int hashCode() {
      int result;
      long temp;
      temp = Double.doubleToLongBits(amount);
      result = (int) (temp ^ (temp >>> 32));
      result = 31 * result + (bonus != null ? bonus.hashCode() : 0);
      result = 31 * result + (isDefault ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // Prints the name PaymentPlanPrefillOptionEntity, not the class name.
      return "PaymentPlanPrefillOptionEntity(" +
            "amount=" + this.amount +
            ", " +
            "bonus=" + this.bonus +
            ", " +
            "isDefault=" + this.isDefault +
            ")";
   }
}
