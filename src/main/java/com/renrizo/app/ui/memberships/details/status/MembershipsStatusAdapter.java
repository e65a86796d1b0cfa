/*
 * Builds the rows of the membership status list from a plan and its subscription, and turns row
 * taps and checkbox changes into calls on the MembershipsStatusActions it was given. buildItems
 * always adds the plan row, the rates row and two dividers, while the helper methods add the
 * auto-renewal, change-plan and state-specific rows only in the subscription states that allow
 * them. Item type numbers tie each row to its handler. Text rows and checkbox rows are dispatched
 * separately, so text type 1 (rates) and checkbox type 1 (auto-renewal) do not clash.
 */
package com.renrizo.app.ui.memberships.details.status;

import android.content.Context;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.network.NetworkSubscription.SubscriptionState;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.memberships.list2.MembershipsCheckboxItem;
import com.renrizo.app.ui.memberships.list2.MembershipsDividerItem;
import com.renrizo.app.ui.memberships.list2.MembershipsListAdapter;
import com.renrizo.app.ui.memberships.list2.MembershipsListItem;
import com.renrizo.app.ui.memberships.list2.MembershipsPlanItem;
import com.renrizo.app.ui.memberships.list2.MembershipsTextItem;

import java.util.List;

public class MembershipsStatusAdapter extends MembershipsListAdapter {

  private MembershipsStatusActions presenter;

  public MembershipsStatusAdapter(MembershipsStatusActions presenter) {
    this.presenter = presenter;
  }

  /**
   * Adds a divider and the auto-renewal checkbox, preset from the subscription's current flag. It
   * does so only when the plan allows the change, is a SUBSCRIPTION plan, and the subscription is
   * ACTIVE or FROZEN, so a null state also returns early.
   */
  private void addAutoRenewalItems( List<MembershipsListItem> list, PaymentPlan plan, NetworkSubscription subscription) {
    if(plan.isDisableAutoRenewSubscriptionChange()) return;
    if(plan.getType() != PaymentPlan.PlanType.SUBSCRIPTION) return;
    if(!(subscription.getState() == SubscriptionState.ACTIVE || subscription.getState() == SubscriptionState.FROZEN)) return;

    list.add(new MembershipsDividerItem());
    list.add(new MembershipsCheckboxItem(1, R.string.auto_renewal, subscription.isAutoRenewal()));
  }

  /**
   * Change plan is offered only in the ACTIVE, PENDING and EXPIRED states, not in FROZEN or
   * DELETED.
   */
  private void addChangePlanItem(List<MembershipsListItem> list, SubscriptionState state) {
    if(state == SubscriptionState.ACTIVE || state == SubscriptionState.PENDING || state == SubscriptionState.EXPIRED) {
      list.add(new MembershipsTextItem(2, R.string.change_plan, R.color.memberships_text_default));
    }
  }

  private void addUnsubscribeItem(List<MembershipsListItem> list, SubscriptionState state) {
    // Switching on a null enum throws NullPointerException, so a missing state adds no closing
    // row.
    if(state == null) return;
    switch (state) {
      case ACTIVE:
      case FROZEN:
      case PENDING:
        list.add(new MembershipsTextItem(3, R.string.unsubscribe, R.color.memberships_text_unsubscribe));
        break;
      case EXPIRED:
        list.add(new MembershipsTextItem(5, R.string.reactivate, R.color.memberships_text_default));
        break;
      case DELETED:
        list.add(new MembershipsTextItem(4, R.string.resubscribe, R.color.memberships_text_default));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onTextItemClicked(int type, Network network, PaymentPlan plan, NetworkSubscription availableToJoinNetwork,
                                   MembershipsTextViewHolder holder) {
    // The subscription arrives as availableToJoinNetwork. Type 2 reads its custom fields, so that
    // argument must not be null for the change-plan row. Types without a case do nothing.
    switch (type) {
      case 2: // change plan
        presenter.sendAnalytics(network, plan.getPlanId(), availableToJoinNetwork.getCustomFields());
        break;
      case 1: // rates and fees
        presenter.onRatesClicked(network);
        break;
      // Type 4 goes through onPrimaryOptionClicked, and type 5 goes through onSignUpClicked.
      case 4: // resubscribe
        presenter.onPrimaryOptionClicked(network);
        break;
      case 3: // unsubscribe
        presenter.onUnsubscribeClicked(network, plan);
        break;
      case 5: // reactivate
        presenter.onSignUpClicked(network);
        break;
    }
  }

  @Override
  protected void onCheckboxChanged(int type, boolean isChecked, Network network, PaymentPlan plan, NetworkSubscription availableToJoinNetwork) {
    switch (type) {
      case 1: // auto renewal
        presenter.onAutoRenewalChanged(isChecked, network);
        break;
    }
  }

  @Override
  protected void buildItems(Context context, List<MembershipsListItem> items, Network network, PaymentPlan plan, NetworkSubscription subscription) {
    // For an ACTIVE subscription plan whose auto-renew change is allowed, the list reads: plan,
    // divider, auto-renewal checkbox, divider, rates, change plan, divider, unsubscribe. For
    // DELETED it reads: plan, divider, rates, divider, resubscribe.
    MembershipsPlanItem.MembershipsPlanItemBuilder planItemBuilder = new MembershipsPlanItem.MembershipsPlanItemBuilder();
    planItemBuilder.setPlanId(1);
    planItemBuilder.setTextResId(R.string.your_plan);
    planItemBuilder.setLabel(plan.getName());
    items.add(planItemBuilder.build());
    addAutoRenewalItems(items, plan, subscription);
    items.add(new MembershipsDividerItem());
    items.add(new MembershipsTextItem(1, R.string.view_rates_and_fees, R.color.memberships_text_default));
    addChangePlanItem(items, subscription.getState());
    items.add(new MembershipsDividerItem());
    addUnsubscribeItem(items, subscription.getState());
  }

}
