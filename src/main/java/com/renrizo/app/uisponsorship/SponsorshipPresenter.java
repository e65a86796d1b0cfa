/*
 * Decides what the sponsorship screen shows. handleIntent first tries details passed in the
 * intent, then falls back to loading the vehicle by id and using its details, and it finishes the
 * screen when neither is possible. Details with a URL open the web page; details without one show
 * the image and description. The last details and vehicle id are kept so that retry and
 * notification actions can reapply or reload them.
 */
package com.renrizo.app.uisponsorship;

import android.content.Intent;

import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class SponsorshipPresenter extends BasePresenter<SponsorshipView> {

    private MapRepository mapRepository;

    private SponsorshipDetails sponsorshipDetails;
    /**
     * -1 means no vehicle, and loadVehicle returns false for it without sending a request.
     */
    private int vehicleId = -1;

    public SponsorshipPresenter(MapRepository mapRepository) {
        this.mapRepository = mapRepository;
    }

    private boolean loadVehicle(int vehicleId) {
        if (vehicleId == -1) {
            return false;
        }

        this.vehicleId = vehicleId;

        view.showLoadingNotification();

        // The result arrives later through onVehicleLoaded or onVehicleError; loadVehicle returns
        // true as soon as it subscribes.
        mapRepository.getVehicle(vehicleId)
                .subscribe(this::onVehicleLoaded, this::onVehicleError);

        return true;
    }

    private void onVehicleLoaded(Vehicle vehicle) {
        boolean applied = applySponsorship(vehicle.getSponsorshipDetails());

        // A vehicle without usable details shows an error and closes the screen.
        if (!applied) {
            view.showError();
            view.finish();
        }
    }

    private void onVehicleError(Throwable error) {
        try {
            // Shows notification message 1; exceptions thrown by the view are caught and printed.
            view.showNotificationMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSponsorship(SponsorshipDetails sponsorshipDetails) {
        view.hideNotification();
        view.setProgressVisible(true);
        view.setWebViewVisible(false);

        if (!sponsorshipDetails.getImageUrl().isEmpty()) {
            view.loadImage(sponsorshipDetails.getImageUrl());
        }

        if (!sponsorshipDetails.getDescription().isEmpty()) {
            view.showTitle(sponsorshipDetails.getDescription());
        }
    }

    private void showSponsorshipPage(SponsorshipDetails details) {
        view.setWebViewVisible(true);
        view.setProgressVisible(false);
        view.loadPage(details.getUrl());
    }

    private boolean applySponsorship(SponsorshipDetails details) {
        // The details are stored even when they are null or empty, so a later retry sees the same
        // value.
        sponsorshipDetails = details;

        // Null details, or details without content, count as not applied, so the caller falls back
        // or fails.
        if (details == null || !details.hasContent()) {
            return false;
        } else {
            // A non-empty URL wins over the image and description.
            if (!details.getUrl().isEmpty()) {
                showSponsorshipPage(details);
            } else {
                showSponsorship(details);
            }

            return true;
        }
    }

    public void handleIntent(Intent intent) {
        view.setupWebView();

        if (intent != null) {
            // With no Sponsorship extra, details is null and the vehicle id is tried next:
            // VehicleId 5 starts a load and returns, while no id shows an error and finishes.
            SponsorshipDetails details = intent.getParcelableExtra("Sponsorship");

            if (!applySponsorship(details)) {
                int vehicleId = intent.getIntExtra("VehicleId", -1);
                if (!loadVehicle(vehicleId)) {
                    view.showError();
                } else {
                    return;
                }
            }
            else {
                return;
            }
        }

        // Reached when the intent is null, or after showError when neither the details nor a
        // vehicle id could be used.
        view.finish();
    }

    public void onClose() {
        view.finish();
    }

    // 1 reloads the vehicle, 2 reopens the sponsorship page
    public void onAction(int actionType) {
        if (actionType == 1) {
            loadVehicle(vehicleId);
        } else if (actionType == 2) {
            // Reopening needs stored details with a URL; otherwise nothing happens.
            if (sponsorshipDetails != null && !sponsorshipDetails.getUrl().isEmpty()) {
                showSponsorshipPage(sponsorshipDetails);
            }
        }
    }

    public void retry() {
        // Stored details are reapplied first; only when they are null or empty is the vehicle
        // reloaded, and that does nothing while vehicleId is -1.
        if (!applySponsorship(sponsorshipDetails)) {
            loadVehicle(vehicleId);
        }
    }

    public void onPageError() {
        // Notification message 2 reports that the page failed to load.
        view.showNotificationMessage(2);
    }

    public void onPageLoaded() {
        view.hideNotification();
    }

    public void onPageStarted() {
        view.showLoadingNotification();
    }
}
