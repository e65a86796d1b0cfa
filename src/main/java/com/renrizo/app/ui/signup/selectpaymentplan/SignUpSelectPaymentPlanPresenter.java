/*
 * Loads a network's payment plans from DataSource and turns the result into screen state.
 * loadPlans takes the network id from the session station or the arguments, and an optional plan
 * id from the arguments, then subscribes to the repository. On success the list is filtered and
 * the session gets the network and device language. The view then shows either the plans or an
 * empty state, and a requested plan id is auto-selected. Selecting a plan stores it in the session
 * and finishes sign-up.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import android.os.Bundle;

import com.renrizo.app.data.DataSource;
import com.renrizo.app.model.aggregate.NetworkPaymentPlans;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SignUpSelectPaymentPlanPresenter extends BasePresenter<SignUpSelectPaymentPlanView> {

    private DataSource planRepository;
    private RideSession session;

    public SignUpSelectPaymentPlanPresenter(DataSource planRepository, RideSession session) {
        this.planRepository = planRepository;
        this.session = session;
    }

    /**
     * Acts only when the session ride id is 4 and a count is set: each plan whose id equals that
     * count is stored as the session payment method and removed. The list is changed in place and
     * must support Iterator.remove. Example: ids [3, 7, 9] with count 7 leave [3, 9].
     */
    private List<PaymentPlan> filterSelectedPlan(List<PaymentPlan> plans) {
        int rideId = session.getRideId();
        Integer ppc_network_id = session.getCount();

        if (rideId == 4 && ppc_network_id != null) {
            Iterator<PaymentPlan> iterator = plans.iterator();
            while (iterator.hasNext()) {
                PaymentPlan plan = iterator.next();
                if (plan.getPlanId() == ppc_network_id) {
                    session.setPaymentMethod(plan);
                    iterator.remove();
                }
            }
        }
        return plans;
    }

    /**
     * The session station takes priority over the arguments; with neither, the id is -1.
     */
    private int resolveNetworkId(RideSession session, Bundle bundle) {
        int networkId = -1;
        Network station = session.getStation();
        if (station != null) {
            networkId = station.getId();
        } else if (bundle != null) {
            networkId = bundle.getInt("NetworkId", -1);
        }
        return networkId;
    }

    private int resolvePaymentPlanId(Bundle bundle) {
        int planId = -1;
        if (bundle != null) {
            planId = bundle.getInt("PaymentPlanId", -1);
        }
        return planId;
    }

    private void onPlansLoaded(NetworkPaymentPlans networkPaymentPlans) {
        Network network = networkPaymentPlans.getNetwork();
        List<PaymentPlan> paymentPlans = networkPaymentPlans.getPaymentPlans();
        int paymentPlanId = networkPaymentPlans.getPaymentPlanId();
        // Filtering runs before the emptiness check, so a list holding only the removed plan shows
        // the empty state.
        paymentPlans = filterSelectedPlan(paymentPlans);

        view.hideProgress();
        view.goBack();

        // On an empty list, the session station and language are left untouched.
        if (paymentPlans.size() == 0) {
            view.showEmptyState();
            return;
        }

        session.setStation(network);
        // Stores the device language code, such as "en".
        session.setCode(Locale.getDefault().getLanguage());

        view.showContent();
        view.showPlans(network, paymentPlans);

        // -1 means no plan was requested. The search covers only the filtered list, and a match
        // finishes sign-up at once through onPlanSelected.
        if (paymentPlanId != -1) {
            for (PaymentPlan plan : paymentPlans) {
                if (plan.getPlanId() == paymentPlanId) {
                    onPlanSelected(plan);
                    break;
                }
            }
        }
    }

    private void onLoadError(Throwable t) {
        // The load failure is reported as a notification; a failure while building or showing it
        // is only printed.
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(21);
            view.showNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restorePlans(Bundle bundle, Network network, List<PaymentPlan> plans) {
        // Session state is reset on every view creation, before cached or fresh plans are shown.
        session.resetState(true);
        if (network != null && plans != null) {
            view.showPlans(network, plans);
        } else {
            loadPlans(bundle);
        }
    }

    public void loadPlans(Bundle bundle) {
        int networkId = resolveNetworkId(session, bundle);
        int paymentPlanId = resolvePaymentPlanId(bundle);

        // Shown before the request starts; onPlansLoaded and onLoadError are the only handlers of
        // the result.
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());
        planRepository.getRecordCount(networkId, paymentPlanId)
                .subscribe(this::onPlansLoaded, this::onLoadError);
    }

    /**
     * Shared by list clicks and by the auto-selection in onPlansLoaded.
     */
    public void onPlanSelected(PaymentPlan paymentPlan) {
        session.setPaymentSource(paymentPlan);
        view.finishSignUp();
    }
}
