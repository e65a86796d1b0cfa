/*
 * Turns one network's payment plan and subscription into the rows of the membership details list,
 * and routes row taps to a MembershipsDetailsListener. buildItems appends rows in a fixed order
 * through the add* helpers and tags each row with a numeric plan id or action id. bindPlanItem,
 * onPlanClicked and onTextItemClicked later switch on those same ids, so an id changed in one
 * place must be changed in all of them. The listener and the currency formatter are set once in
 * the constructor and used for every build and every click.
 */
package com.renrizo.app.ui.memberships.details.info;

import android.content.Context;
import android.os.Build;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MembershipsDetailsItemBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.card.icon.CardIcons;
import com.renrizo.app.ui.memberships.list2.MembershipsDividerItem;
import com.renrizo.app.ui.memberships.list2.MembershipsListAdapter;
import com.renrizo.app.ui.memberships.list2.MembershipsListItem;
import com.renrizo.app.ui.memberships.list2.MembershipsPlanItem;
import com.renrizo.app.ui.memberships.list2.MembershipsTextItem;

import java.util.List;

public class MembershipsDetailsAdapter extends MembershipsListAdapter {

    private MembershipsDetailsListener listener;
    private NumberFormatter currencyFormatter;

    public MembershipsDetailsAdapter(MembershipsDetailsListener listener, NumberFormatter currencyFormatter) {
        this.listener = listener;
        this.currencyFormatter = currencyFormatter;
    }

    /**
     * Adds the balance row with plan id 3. The row is enabled only when the state is neither
     * PENDING nor SUSPENDED and the plan has at least one payment method; a null state passes the
     * state test. A null network formats the balance with a null currency. A balance of 0 gets the
     * positive colour, and only values below 0 get the negative one.
     */
    private void addBalanceItem(List<MembershipsListItem> items, Network network, PaymentPlan paymentPlan, NetworkSubscription subscription) {
        NetworkSubscription.SubscriptionState subscriptionState = subscription.getState();
        boolean isBalanceEnabled = subscriptionState != NetworkSubscription.SubscriptionState.PENDING
                && subscriptionState != NetworkSubscription.SubscriptionState.SUSPENDED;
        boolean isPaymentMethodExists = paymentPlan.getPaymentMethods().size() > 0;
        final String countryCode = network != null ? network.getDetails().getCurrency() : null;
        MembershipsPlanItem.MembershipsPlanItemBuilder builder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
        // plan ids: 1 membership, 2 status, 3 balance, 4 free time
        builder.setPlanId(3);
        builder.setTextResId(R.string.balance);
        builder.setEnabled(isBalanceEnabled && isPaymentMethodExists);
        builder.setLabel(currencyFormatter.formatCurrency(subscription.getBalance(), countryCode));
        builder.setLabelColorResId(subscription.getBalance() >= 0 ?
                R.color.memberships_text_positive : R.color.memberships_text_negative);
        items.add(builder.build());
    }

    /**
     * Adds the free-time row (plan id 4, never enabled) only when the plan grants more than zero
     * free minutes; otherwise it adds nothing. The label is the free time left divided by 60,
     * formatted with 0 as the second argument, then a space and the min string.
     */
    private void addFreeTimeItem(List<MembershipsListItem> items, Context context, PaymentPlan paymentPlan, NetworkSubscription subscription) {
        final int freeMinutes = paymentPlan.getFreeMinutes();
        if (freeMinutes > 0) {
            MembershipsPlanItem.MembershipsPlanItemBuilder builder;
            builder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
            builder.setPlanId(4);
            builder.setTextResId(R.string.free_time_left);
            builder.setEnabled(false);
            String minutesText = currencyFormatter.formatDecimal(subscription.getFreeTimeLeft() / 60, 0);
            builder.setLabel(minutesText + " " + context.getResources().getString(R.string.min));
            items.add(builder.build());
        }
    }

    /**
     * Adds the membership row, which is always enabled, has plan id 1 and is labelled with the
     * plan name.
     */
    private void addMembershipItem(List<MembershipsListItem> items, PaymentPlan paymentPlan) {
        MembershipsPlanItem.MembershipsPlanItemBuilder builder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
        builder.setPlanId(1);
        builder.setTextResId(R.string.membership);
        builder.setLabel(paymentPlan.getName());
        builder.setEnabled(true);
        items.add(builder.build());
    }

    /**
     * Adds the status row (plan id 2, never enabled) unless the state is null; that check also
     * keeps getStatusTextRes from switching on null. Only ACTIVE gets the ok badge and the default
     * colour, and every other state gets the error badge and the negative colour.
     */
    private void addStatusItem(List<MembershipsListItem> items, NetworkSubscription.SubscriptionState subscriptionState) {
        if (subscriptionState != null) {
            MembershipsPlanItem.MembershipsPlanItemBuilder builder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
            builder.setPlanId(2);
            builder.setTextResId(R.string.status);
            builder.setEnabled(false);
            builder.setBadgeResId(subscriptionState == NetworkSubscription.SubscriptionState.ACTIVE ?
                    R.drawable.status_ok_icon : R.drawable.status_error_icon);
            builder.setLabelResId(getStatusTextRes(subscriptionState));
            builder.setLabelColorResId(subscriptionState == NetworkSubscription.SubscriptionState.ACTIVE ?
                    R.color.memberships_text_default : R.color.memberships_text_negative);
            items.add(builder.build());
        }
    }

    /**
     * Builds the payment section from a titled divider, a card row when a card exists, the
     * add-card action (id 1), the remove-card action (id 2, only with a card) and a closing plain
     * divider. With no card the section is just divider, add card, divider.
     */
    private void addPaymentItems(List<MembershipsListItem> items, NetworkSubscription subscription) {
        items.add(new MembershipsDividerItem(R.string.payment_method));
        if (subscription.getCreditCard() != null) {
            CreditCard creditCard = subscription.getCreditCard();
            int id = CardIcons.getCardIconRes(creditCard.getType());
            MembershipsPlanItem.MembershipsPlanItemBuilder builder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
            // Masks all but the ending number, so a card ending 4242 shows "**** 4242"; this row
            // sets no plan id.
            builder.setSubtitle("**** " + creditCard.getEndingNumber());
            builder.setIconResId(id);
            builder.setEnabled(false);
            items.add(builder.build());
        }
        // action ids: 1 add card, 2 remove card, 3 promo code, 4 unsubscribe, 5 resubscribe, 6 reactivate, 7 join other network
        items.add(new MembershipsTextItem(1, R.string.add_new_card, R.color.memberships_text_default));
        if (subscription.getCreditCard() != null) {
            items.add(new MembershipsTextItem(2, R.string.remove_card,
                    R.color.memberships_text_negative));
        }
        items.add(new MembershipsDividerItem());
    }

    /**
     * Adds at most one action based on the state: unsubscribe (id 4) for PENDING, ACTIVE and
     * FROZEN, reactivate (id 6) for EXPIRED and resubscribe (id 5) for DELETED. SUSPENDED, null
     * and any unlisted state add nothing.
     */
    private void addSubscriptionActions(List<MembershipsListItem> items, NetworkSubscription.SubscriptionState subscriptionState) {
        if (subscriptionState == null) {
            return;
        }
        MembershipsTextItem item = null;
        switch (subscriptionState) {
            case PENDING:
            case ACTIVE:
            case FROZEN:
                item = new MembershipsTextItem(4, R.string.unsubscribe,
                        R.color.memberships_text_unsubscribe);
                break;
            case EXPIRED:
                item = new MembershipsTextItem(6,
                        R.string.reactivate, R.color.memberships_text_default);
                break;
            case DELETED:
                item = new MembershipsTextItem(5,
                        R.string.resubscribe, R.color.memberships_text_default);
                break;
            case SUSPENDED:
                break;
        }
        if (item != null ) {
            items.add(item);
        }
    }

    /**
     * Any state not listed yields 0, and the status row receives that 0 as its label resource.
     * DELETED maps to the unsubscribed label.
     */
    private int getStatusTextRes(NetworkSubscription.SubscriptionState subscriptionState) {
        switch (subscriptionState) {
            case ACTIVE:
                return R.string.active;
            case SUSPENDED:
                return R.string.suspended;
            case EXPIRED:
                return R.string.expired;
            case PENDING:
                return R.string.pending;
            case DELETED:
                return R.string.unsubscribed;
            case FROZEN:
                return R.string.frozen;
            default:
                return 0;
        }
    }

    /**
     * After the base binding, gives the membership row (plan 1) and the balance row (plan 3)
     * transition names for shared-element animation. setTransitionName exists only from Lollipop
     * on, so older devices return early.
     */
    @Override
    protected void bindPlanItem(MembershipsPlanViewHolder viewHolder, MembershipsPlanItem item) {
        super.bindPlanItem(viewHolder, item);
        MembershipsDetailsItemBinding binding = viewHolder.binding;
        switch (item.planId) {
            case 1: {
                // membership item
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }
                binding.labelTextView.setTransitionName("MembershipsDetailsPaymentPlanLabelTransaction_");
                binding.valueTextView.setTransitionName("MembershipsDetailsPaymentPlanNameTransaction_");
                binding.arrowImageView.setTransitionName("MembershipsDetailsPaymentPlanArrowTransaction_");
                break;
            }
            case 3: {
                // balance item
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }
                // These names must match the keys the fragment uses when it pushes the add-funds
                // screen, or the views will not pair up across the transition.
                binding.labelTextView.setTransitionName("MembershipsAddFundsBalanceLabel");
                binding.valueTextView.setTransitionName("MembershipsAddFundsBalanceValue");
                break;
            }
            default:
                // Nothing to do
                break;
        }
    }

    /**
     * The action ids come from addPaymentItems, buildItems and addSubscriptionActions. Id 1 (add
     * card) calls onMembershipClick and id 3 (promo code) calls onAddCardClick, and in the
     * fragment these lead to the add-card and promo-code screens. Unknown ids return without a
     * call.
     */
    @Override
    protected void onTextItemClicked(int actionId, Network network, PaymentPlan paymentPlan,
                                     NetworkSubscription subscription,
                                     MembershipsTextViewHolder viewHolder) {
        switch (actionId) {
            case 1: {
                listener.onMembershipClick();
                break;
            }
            case 2: {
                listener.onRemoveCardClick(subscription.getSubscriptionId());
                break;
            }
            case 3: {
                listener.onAddCardClick(subscription);
                break;
            }
            case 4: {
                listener.onUnsubscribeClick(network, paymentPlan);
                break;
            }
            case 5: {
                listener.onResubscribeClick(network);
                break;
            }
            case 6: {
                listener.onReactivateClick(network);
                break;
            }
            case 7: {
                listener.onJoinOtherNetworkClick();
                break;
            }
            default:
                return;
        }
    }

    /**
     * Only plan rows 1 and 3 react to a tap. The membership row calls onStatusClick. The balance
     * row calls onAddFundsClick and passes its holder, so the fragment can share that holder's
     * views.
     */
    @Override
    protected void onPlanClicked(int planId, Network network, PaymentPlan paymentPlan, NetworkSubscription subscription, MembershipsPlanViewHolder viewHolder) {
        switch (planId) {
            case 1: {
                listener.onStatusClick(network);
                break;
            }
            case 3: {
                listener.onAddFundsClick(viewHolder, network);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Appends rows in display order: membership, status, balance, free time, payment section,
     * promo code (action 3), the state's subscription action, and finally join other network when
     * the boolean resource is true. paymentPlan and subscription must be non-null; network may be
     * null.
     */
    @Override
    protected void buildItems(Context context, List<MembershipsListItem> items, Network network, PaymentPlan paymentPlan, NetworkSubscription subscription) {
        addMembershipItem(items, paymentPlan);
        addStatusItem(items, subscription.getState());
        addBalanceItem(items, network,paymentPlan, subscription);
        addFreeTimeItem(items, context, paymentPlan, subscription);
        addPaymentItems(items, subscription);
        items.add(new MembershipsTextItem(3, R.string.add_promo_code,
                R.color.memberships_text_add_promo_code));
        addSubscriptionActions(items, subscription.getState());
        boolean isEnabled = context.getResources().getBoolean(R.bool.is_join_other_network_available);
        if (isEnabled) {
            items.add(new MembershipsTextItem(7, R.string.join_other_network,
                    R.color.memberships_text_default));
        }
    }
}
