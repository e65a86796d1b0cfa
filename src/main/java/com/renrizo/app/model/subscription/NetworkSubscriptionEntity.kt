/*
 * Turns a network subscription record deserialized by Gson from the API into the domain
 * NetworkSubscription. The state label is matched to a NetworkSubscriptionState, and its numeric
 * code is resolved to the domain SubscriptionState. The list of custom field pairs is flattened
 * into a HashMap. A credit card is converted only when one is present.
 */
package com.renrizo.app.model.subscription

import com.google.gson.annotations.SerializedName
import com.renrizo.app.payment3.CreditCardEntity
import com.renrizo.app.paymentplan.data.PaymentPlanEntity
import com.renrizo.app.model.network.NetworkSubscription

data class NetworkSubscriptionEntity(
  @SerializedName("id") private val id: Int,
  @SerializedName("network_id") val networkId: Int,
  @SerializedName("balance") private val balance: Double,
  @SerializedName("state") private val state: String?,
  @SerializedName("auto_renew") private val isAutoRenewal: Boolean,
  @SerializedName("has_credit_card") private val hasCreditCard: Boolean,
  @SerializedName("payment_plan") private val paymentPlan: PaymentPlanEntity?,
  @SerializedName("free_time_left") private val freeTimeLeft: Int,
  @SerializedName("credit_card") private val creditCard: CreditCardEntity?,
  @SerializedName("custom_fields") private val customFields: List<CustomFieldEntity>?,
  @SerializedName("redirect_url") private val redirectUrl: String?,
  @SerializedName("payment_3ds_url") private val payment3dsUrl: String?
) {

  /**
   * A null customFields list gives an empty map; when two entries share a key, the later pair
   * overwrites the earlier one, and null keys or values are kept as they are.
   */
  fun mapToDomain() = NetworkSubscription(
    id,
    networkId,
    balance,
    NetworkSubscriptionState.fromCode(state),
    isAutoRenewal,
    hasCreditCard,
    freeTimeLeft,
    creditCard?.toDomain(),
    hashMapOf(*customFields.orEmpty().map { it.key to it.value }.toTypedArray()),
    redirectUrl,
    payment3dsUrl
  )

  /**
   * One key/value pair from the API's custom_fields array, and either part may be null.
   */
  data class CustomFieldEntity(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
  )

  /**
   * State of a network subscription as sent by the API.
   *
   * @param code : Int - Numeric code of the state
   * @param label : String - Label used by the API
   */
  enum class NetworkSubscriptionState(val code: Int, val label: String) {
    // Code -1 is what fromCode passes on when the state label matches no other entry.
    UNKNOWN(-1, ""),
    ACTIVE(1, "active"),
    SUSPENDED(2, "suspended"),
    EXPIRED(3, "expired"),
    PENDING(4, "pending"),
    DELETED(5, "deleted"),
    FROZEN(6, "frozen");

    companion object {

      /**
       * Despite its name, this matches the label and not the code; for example, "frozen" resolves
       * through code 6, while null or "closed" resolves through -1.
       */
      fun fromCode(s: String?): NetworkSubscription.SubscriptionState = values()
        .firstOrNull { it.label == s }
        .run {
          NetworkSubscription.SubscriptionState.Companion.fromValue(this?.code ?: UNKNOWN.code)
        }
    }
  }
}
