/*
 * The launch screen: it inflates splash_activity, injects its dependencies, clears notifications
 * and configures remote config, then on the first layout pass checks Play Services and hands the
 * result to the presenter. The presenter then acts through the SplashView methods here. These
 * start MainActivity, RentalActivity or MainActivity in riding mode, or show the Play Services
 * dialog or an error notification, and every navigation finishes the splash. The presenter's view
 * follows the activity lifecycle: it is attached after injection, started and stopped with onStart
 * and onStop, and detached in onDestroy.
 */
package com.renrizo.app.ui.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.cdphpcycle.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.TopNotificationContainerBinding;
import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotification;

/**
 * The injection call casts this to SplashActivity, so every instance must be a SplashActivity at
 * runtime.
 */
public abstract class SplashActivityBase extends LocalizedActivity implements ViewTreeObserver.OnGlobalLayoutListener, SplashView {

    /**
     * Set in onCreate before anything reads it; onStart, onStop, onGlobalLayout and
     * showErrorNotification all go through it.
     */
    protected TopNotificationContainerBinding binding;
    /**
     * These three public fields are filled by the inject call in initDependencies and are null
     * before it.
     */
    public SplashPresenter presenter;
    public NotificationHelper notificationHelper;
    public RemoteConfigWrapper remoteConfig;

    private void initDependencies() {
        App.getAppComponent().inject((SplashActivity) this);
        // Attached only after inject, since presenter is null until then.
        presenter.attachView(this);
    }

    /**
     * Finishing keeps the splash out of the back stack. The zero transition runs after finish() so
     * that the switch to the next screen has no animation.
     */
    private void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    //This function checks if the google play service library is available on this device
    private void checkPlayServices() {
        boolean playServicesAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        presenter.onPlayServicesChecked(playServicesAvailable);
    }

    @Override
    public void goToMain() {
        // A false riding flag opens MainActivity without a ride, as for guests and the MAIN rental
        // mode.
        Intent intent = new Intent(this, MainActivity.class).putExtra("IsMainActivityRiding", false);
        launchAndFinish(intent);
    }

    @Override
    public void showPlayServicesError() {
        // The view method takes no status, so the code is read again here for the dialog to
        // describe; cancelling the dialog finishes the splash through the lambda.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Request code 1298 must match the check in onActivityResult so that closing the
        // resolution dialog also closes the splash.
        GoogleApiAvailability.getInstance().showErrorDialogFragment(this, code, 1298, dialog -> finish());
    }

    /**
     * Final, so subclasses all read the binding through this one accessor; it returns null before
     * onCreate.
     */
    protected final TopNotificationContainerBinding getBinding() {
        return binding;
    }

    @Override
    public void openBookings(CurrentRentals currentRentals) {
        // The rentals travel under the key CurrentRentals, the same key openRide uses, so the
        // receiving screen must read that key.
        Intent intent = new Intent(this, RentalActivity.class).putExtra("CurrentRentals", currentRentals);
        launchAndFinish(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the result still reaches anything the base activity forwards it to,
        // such as fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the dialog's result, the splash closes, and the Play Services check is not
        // retried here.
        if (requestCode == 1298)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        // Injection must come before the helper and remote config calls below, which use the
        // injected fields.
        initDependencies();
        // Runs on every onCreate, including a recreation after a configuration change.
        notificationHelper.clearNotifications();

        remoteConfig.configure();

        // The Play Services check waits for the first layout pass, and onGlobalLayout starts it
        // from there.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached so the presenter no longer calls into a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onGlobalLayout() {
        //check device compatibility before start
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The listener is removed before the check because global layout fires many times. Without
        // the removal, navigation would start repeatedly.
        checkPlayServices();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The notification container is attached before the presenter starts, so an error shown
        // during a restart has somewhere to appear.
        binding.topNotification.onAttach();
        presenter.onViewStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onViewStopped();
        // The presenter stops before the notification container detaches, which mirrors the order
        // in onStart.
        binding.topNotification.onDetach();
    }

    @Override
    public void showErrorNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(22);
        // Shown in the top container, which onStart attaches and onStop detaches.
        binding.topNotification.show(builder.build());
    }

    @Override
    public void openRide(CurrentRentals currentRentals) {
        // Used for the RIDE rental mode. MainActivity receives the rentals along with a true
        // riding flag.
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra("IsMainActivityRiding", true)
                .putExtra("CurrentRentals", currentRentals);
        launchAndFinish(intent);
    }
}
