/*
 * Hosts the scan-to-unlock flow: it reads the scanned RentAction from the launching intent, lets
 * the presenter choose between the scanner and the permissions fragment, and swaps fragments into
 * one content frame, adding a back-stack entry for each. Fragments reach it through
 * ScanToUnlockFragment to show or hide loading and to post a scanner check on the EventBus. While
 * it is created it receives CheckResult events on the main thread. It finishes itself, with a
 * slide-down animation, once the current rentals no longer match what the scanned action expected.
 */
package com.renrizo.app.ui.scantounlock.main;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.FrameContentBinding;
import com.renrizo.app.common.Mode;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.ui.view.LoadingView;
import com.renrizo.app.uicore.base.LocalizedActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Scan to unlock main activity. (Actually the host for fragments)
 *
 */
public final class ScanToUnlockActivity extends LocalizedActivity implements ScanToUnlockView {

    /*--------------------------------------------*/
    /*--------------- Properties -----------------*/
    /*--------------------------------------------*/

    public ScanToUnlockPresenter presenter;

    /**
     * Set in onCreate; showProgress builds the loading view on its content frame, so it must not
     * run before onCreate.
     */
    private FrameContentBinding binding;

    /**
     * Created lazily on the first showProgress call; hideLoading does nothing until then.
     */
    private LoadingView loadingView;

    /**
     * The RentAction from the intent extra, never null after onCreate; its subtype selects which
     * CheckResult handler runs.
     */
    private RentAction scanData;

    /*--------------------------------------------*/
    /*---------------- Methods -------------------*/
    /*--------------------------------------------*/

    /*------------- Custom methods ---------------*/

    private ScanToUnlockFragment getCurrentFragment() {
        // Returns null when the frame is empty or holds another fragment type, so onBackPressed
        // falls back to the default behaviour.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);

        return fragment instanceof ScanToUnlockFragment ? (ScanToUnlockFragment) fragment : null;
    }

    /**
     * Injection must come first so presenter is set before attachView, and attachView must run
     * before presenter.start in onCreate.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * A missing rental counts as not in the status, so a rental dropped from the current list also
     * finishes the activity.
     */
    private boolean isNotInStatus(final Rental rental, final RentalState status) {
        return rental == null || rental.getState() != status;
    }

    /**
     * For multi-rent scans, compares the rentals captured at scan time with the fresh current
     * rentals and finishes in either of two cases.
     */
    private void handleRentalsChanged(final CheckResult data, final RentAction.MultiRent scannedData) {

        final Iterable<Rental> scannedRentals = scannedData.getCurrentRentals().getItems();
        final Iterable<Rental> currentRentals = data.getCurrentRentals().getItems();

        final Collection<Integer> currentIds = new ArrayList<>();
        for (Rental rental : currentRentals) {
            currentIds.add(rental.getId());
        }
        final Collection<Integer> scannedIds = new ArrayList<>();
        for (Rental rental : scannedRentals) {
            scannedIds.add(rental.getId());
        }

        // Ids present now but not at scan time; for example, scanned {1, 2} and current {1, 2, 3}
        // gives {3}, so the activity closes.
        final Set<Integer> addedRentalIds = CollectionsKt.subtract(currentIds, scannedIds);

        if (!addedRentalIds.isEmpty()) {
            finish();
            return;
        }

        // Scanned rentals that were on hold or ending; their ids are looked up again in the
        // current list.
        final List<Rental> holdingRentalIds = new ArrayList<>();
        for (Rental rental : scannedRentals) {
            if (rental.getState() == RentalState.HOLD || rental.getState() == RentalState.ENDING_RENTAL) {
                holdingRentalIds.add(rental);
            }
        }
        final List<Integer> initialRentalIds = new ArrayList<>();
        for (Rental rental : holdingRentalIds) {
            initialRentalIds.add(rental.getId());
        }
        final List<Rental> currentIdsIntersection = new ArrayList<>();
        for (Rental rental : currentRentals) {
            if (initialRentalIds.contains(rental.getId())) {
                currentIdsIntersection.add(rental);
            }
        }

        // Example: rental 1 was HOLD when scanned and is RENTED now, so the intersection holds it
        // as RENTED and shouldClose becomes true; if it is still HOLD, the activity stays open.
        boolean shouldClose = false;

        if (!currentIdsIntersection.isEmpty()) { // Known rentals still exist
            for (Rental rental : currentIdsIntersection) { // Close once any of them is rented
                if (rental.getState() == RentalState.RENTED) {
                    shouldClose = true;
                    break;
                }
            }
        }

        if (shouldClose) {
            finish();
        }
    }

    /**
     * Checks if data has current rentals and finishes the activity.
     *
     * @param data the check result
     */
    private void handleRentalsEmpty(final CheckResult data) {
        // Finish when the current user has current rentals.
        if (data.getCurrentRentals().getHasItems()) {
            // Rent scans close once the user has any current rental.
            finish();
        }
    }

    /**
     * Finishes when the booked rental id is gone from current rentals or its state is no longer
     * BOOKED.
     */
    private void handleBookingChanged(final CheckResult data, final RentAction.UnlockBooked scannedData) {
        final Rental currentRental = data.getCurrentRentals().findRental(scannedData.getRentalId());

        if (isNotInStatus(currentRental, RentalState.BOOKED)) {
            // Booking is not in the current rentals as booked anymore.
            finish();
        }
    }

    /**
     * Same check as for bookings, but the rental must still be in HOLD to keep the activity open.
     */
    private void handleHoldChanged(final CheckResult data, RentAction.UnlockHold scannedData) {
        final Rental currentRental = data.getCurrentRentals().findRental(scannedData.getRentalId());

        if (isNotInStatus(currentRental, RentalState.HOLD)) {
            // Rental is not on hold anymore.
            finish();
        }
    }

    /*------------------- Host -------------------*/

    public RentAction getScanData() {
        return this.scanData;
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Each call replaces the frame content and adds one back-stack entry named after the fragment
     * class, so the first fragment shown leaves a count of one, which
     * ScanToUnlockFragment.onBackPressed treats as the last screen.
     */
    public void showFragment(final ScanToUnlockFragment scanToUnlockFragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.content_frame_layout, scanToUnlockFragment);
        fragmentTransaction.addToBackStack(scanToUnlockFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Posts a StartCheck in scanner mode on the default EventBus for whichever subscriber handles
     * it.
     */
    public void postOpenScanner() {
        EventBus.getDefault().post(new StartCheck(Mode.SCANNER));
    }

    /**
     * Builds the loading view over the content frame on first use and reuses it afterwards.
     */
    public void showProgress(int progress) {
        if (loadingView == null) {
            loadingView = new LoadingView(binding.contentFrame);
        }

        if (loadingView != null) {
            loadingView.show(progress);
        }
    }

    /*--------------- ScanToUnlockView -------------*/

    @Override
    public void showScanner() {
        showFragment(new ScanToUnlockScannerFragment());
    }

    /*--------------- Ancestor methods -------------*/

    @Override
    public void finish() {
        // The slider icon and every CheckResult handler close through here, so each of those exits
        // uses the slide-out-to-bottom animation with no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the visible scan-to-unlock fragment, which decides between popping and
        // finishing.
        final ScanToUnlockFragment currentFragment = getCurrentFragment();

        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();
        // The layout must be set before presenter.start, because start shows a fragment in
        // content_frame_layout.
        binding = DataBindingUtil.setContentView(this, R.layout.scan_to_unlock_activity);
        binding.sliderPanel.icon.setOnClickListener(view -> {
            finish();
        });

        // A missing extra stops creation with an exception instead of running with null scan data.
        final RentAction rentAction = (RentAction) getIntent().getParcelableExtra("ScanToUnlockData");

        if (rentAction == null) {
            throw new IllegalStateException("No required arguments found: ScanToUnlockData");
        }

        this.scanData = rentAction;

        presenter.start();
        // Registration happens after scanData is set, so onMessageEvent never sees it null;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted CheckResult; scan data of any other RentAction
     * subtype is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CheckResult data) {
        if (scanData instanceof RentAction.Rent) {
            handleRentalsEmpty(data);
        } else if (scanData instanceof RentAction.MultiRent) {
            handleRentalsChanged(data, (RentAction.MultiRent) scanData);
        } else if (scanData instanceof RentAction.UnlockBooked) {
            handleBookingChanged(data, (RentAction.UnlockBooked) scanData);
        } else if (scanData instanceof RentAction.UnlockHold) {
            handleHoldChanged(data, (RentAction.UnlockHold) scanData);
        }
    }


    /*--------------- ScanToUnlockView -------------*/

    @Override
    public void showPermissions() {
        showFragment(new ScanToUnlockPermissionsFragment());
    }
}
