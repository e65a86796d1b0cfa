/*
 * Starts sign-up flows and the unsubscribe dialog for a host fragment. attach must come before any
 * start or show call, since each one uses the fragment; detach clears the fragment and the
 * listener. Each sign-up variant builds a SignUpActivity intent with its own extras and its own
 * SignUpType number. startSignUp then launches it for a result from the fragment, with a slide-in
 * animation. The unsubscribe dialog reports back through unsubscribeCallback, which reaches the
 * listener only while one is attached.
 */
package com.renrizo.app.ui.memberships.navigation;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.dialog.UnsubscribeDialog;
import com.renrizo.app.ui.signup.SignUpActivity;

import java.util.HashMap;

public class MembershipsNavigator {

	public interface MembershipsNavigatorListener {
		void onUnsubscribed();
	}

	private Fragment fragment;
	private ItemRepository unsubscribeRepository;
	private MembershipsNavigatorListener listener;
	/**
	 * Created once per navigator; notifyListener checks the listener when called, so a dialog that
	 * finishes after detach reaches no one.
	 */
	private UnsubscribeDialog.UnsubscribeListener unsubscribeCallback = this::notifyListener;

	private void notifyListener() {
		if (listener != null) {
			listener.onUnsubscribed();
		}
	}

	private void startSignUp(Intent intent, int signUpType) {
		intent.putExtra("SignUpType", signUpType);
		// The no-animation flag drops the default transition, so the overridePendingTransition
		// call below sets the only animation: slide in from the bottom, with no exit animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// 300 is the sign-up request code
		fragment.startActivityForResult(intent, 300);
		fragment.getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
	}

	public MembershipsNavigator(ItemRepository unsubscribeRepository) {
		this.unsubscribeRepository = unsubscribeRepository;
	}

	public void attach(Fragment fragment, MembershipsNavigatorListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	public void detach() {
		this.fragment = null;
		this.listener = null;
	}

	public void startSignUpWithLocation(Location location) {
		Intent intent = new Intent(fragment.getActivity(), SignUpActivity.class);
		intent.putExtra("CurrentLocation", location);
		startSignUp(intent, 2);
	}

	/**
	 * The tracking attributes travel in the intent as the serializable CustomFields extra.
	 */
	public void startSignUpWithPlan(int networkId, int paymentPlanId, HashMap<String, String> trackAttributes) {
		Intent intent = new Intent(fragment.getActivity(), SignUpActivity.class);
		intent.putExtra("NetworkId", networkId);
		intent.putExtra("PaymentPlanId", paymentPlanId);
		intent.putExtra("CustomFields", trackAttributes);
		startSignUp(intent, 4);
	}

	public void startSignUpWithNetwork(Network network) {
		Intent intent = new Intent(fragment.getActivity(), SignUpActivity.class);
		intent.putExtra("Network", network);
		startSignUp(intent, 5);
	}

	public void startSignUpWithNetworkId(int networkId) {
		Intent intent = new Intent(fragment.getActivity(), SignUpActivity.class);
		intent.putExtra("NetworkId", networkId);
		startSignUp(intent, 3);
	}

	public void showUnsubscribeDialog(int networkId, PaymentPlan paymentPlan) {
		UnsubscribeDialog unsubscribeDialog = new UnsubscribeDialog(unsubscribeRepository);
		unsubscribeDialog.setListener(unsubscribeCallback);
		Bundle args = new Bundle();
		// The int network id is boxed to an Integer and stored as a Serializable.
		args.putSerializable("NetworkId", networkId);
		args.putParcelable("PaymentPlan", paymentPlan);
		unsubscribeDialog.setArguments(args);
		// A non-cancelable dialog cannot be closed with back or by tapping outside, so it ends
		// only through its own controls.
		unsubscribeDialog.setCancelable(false);
		unsubscribeDialog.show(fragment.getParentFragmentManager(), UnsubscribeDialog.class.getName());
	}
}
