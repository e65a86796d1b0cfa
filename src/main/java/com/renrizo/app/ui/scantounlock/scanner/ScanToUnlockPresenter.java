/*
 * Drives a scan-to-unlock screen: start arms a 30-second hint timer and starts scanning, and a
 * scanned QR code then goes to the rental repository either to reserve a vehicle or to start a
 * rental. Each request first cancels the hint timer, shows progress and dismisses any snackbar.
 * Success is forwarded to the view, and failure goes through handleUnlockError, which chooses a
 * bottom message by error type. Request subscriptions collect in a CompositeDisposable that stop
 * clears, while the timer keeps its own Disposable so it can be cancelled on its own.
 */
package com.renrizo.app.ui.scantounlock.scanner;

import com.cdphpcycle.R;
import com.renrizo.app.CommonExtensionsKt;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class ScanToUnlockPresenter extends BasePresenter<ScannerView> {
    private final RentalRepository bookingRepository;
    /**
     * Holds the reserve and unlock subscriptions. clear in stop disposes them so a late response
     * no longer reaches the view, and the container stays usable for later requests.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Kept apart from compositeDisposable so a submitted code can cancel just the timer. It stays
     * null until the timer is first started.
     */
    private io.reactivex.disposables.Disposable timeoutDisposable;

    public ScanToUnlockPresenter(RentalRepository bookingRepository) {
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }

    /**
     * These static bridges let the anonymous consumers below reach the view and the private
     * handlers through an explicit presenter argument.
     */
    public static final ScannerView getView(ScanToUnlockPresenter presenter) {
        return presenter.view;
    }

    public static final void onUnlockError(ScanToUnlockPresenter presenter, Throwable throwable) {
        presenter.handleUnlockError(throwable);
    }

    public static final void onVehicleLoaded(ScanToUnlockPresenter presenter, Vehicle vehicle) {
        presenter.showVehicle(vehicle);
    }

    public static final void onRentalLoaded(ScanToUnlockPresenter presenter, Rental rental) {
        presenter.showRental(rental);
    }

    /**
     * Loading is hidden first in both branches. An ApiException carries a server message that can
     * be shown, and any other throwable is reported as a connectivity problem.
     */
    private final void handleUnlockError(Throwable throwable) {
        this.view.hideLoading();
        if (throwable instanceof ApiException) {
            handleWebServiceError((ApiException) throwable);
        } else {
            this.view.showBottomInfoResource(R.string.cant_unlock_a_bike, R.string.you_cant_unlock_a_bike_due_to_connectivity_issues);
        }
    }

    /**
     * If reading or showing the server text throws, including the not-null check failing on a null
     * message, the catch falls back to a generic retry-later message.
     */
    private final void handleWebServiceError(ApiException webServiceException) {
        try {
            ScannerView host = this.view;
            String errorMessage = webServiceException.getErrorMessage();
            Intrinsics.checkNotNullExpressionValue(errorMessage, "webServiceException.error()");
            host.showBottomInfo(R.string.cant_unlock_a_bike, errorMessage);
        } catch (Exception e) {
            this.view.showBottomInfoResource(R.string.cant_unlock_a_bike, R.string.please_try_scanning_the_qr_code_in_a_moment);
        }
    }

    private final void showVehicle(Vehicle vehicle) {
        this.view.checkVehicleRented(vehicle);
    }

    private final void showRental(Rental rental) {
        this.view.onRentalUpdated(rental);
    }

    // Hints that the QR code may be invalid if nothing was scanned within 30 seconds
    private final void startTimeoutTimer() {
        // The timer emits once after 30 seconds. Its errors go to IgnoreErrorConsumer so a failure
        // is dropped instead of reaching RxJava's global error handler.
        this.timeoutDisposable = io.reactivex.Observable.timer(30L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                ScanToUnlockPresenter.getView(ScanToUnlockPresenter.this).showSnackbar(R.string.the_qr_code_may_be_invalid);
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Returns Unit when a timer existed and was disposed, and null when none was ever started;
     * callers ignore the result. Disposing a timer that already fired has no effect.
     */
    private final Unit cancelTimeoutTimer() {
        io.reactivex.disposables.Disposable bVar = this.timeoutDisposable;
        if (bVar != null) {
            bVar.dispose();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    /**
     * Arms the hint timer as scanning begins and clears any bottom message left from an earlier
     * failed attempt.
     */
    public void start() {
        startTimeoutTimer();
        this.view.startScanning();
        this.view.hideBottomInfo();
    }

    /**
     * Cancels in-flight requests, the visible snackbar and the hint timer. A later start re-arms
     * the timer, but cleared requests are not retried.
     */
    public void stop() {
        this.compositeDisposable.clear();
        this.view.dismissSnackbar();
        cancelTimeoutTimer();
    }

    /**
     * A rented vehicle ends this attempt with loading hidden and an already-rented message;
     * otherwise the scanner is reopened for another code.
     */
    public void handleRentalStatus(boolean isRented) {
        if (isRented) {
            this.view.hideLoading();
            this.view.showBottomInfoResource(R.string.this_bike_is_already_rented, R.string.please_find_another_bike);
            return;
        }
        this.view.openScanner();
    }

    public void resumeTimeout() {
        // Restarts the 30-second hint without dismissing a snackbar already shown, unlike
        // resetTimeout.
        startTimeoutTimer();
    }

    public void resetTimeout() {
        this.view.dismissSnackbar();
        startTimeoutTimer();
    }

    public void reserveByQrCode(String qrCode, com.cocoahero.android.geojson.Point params) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // The timer is cancelled first so the may-be-invalid hint cannot pop up while the request
        // is running.
        cancelTimeoutTimer();
        this.view.showProgress(R.string.reserving);
        this.view.dismissSnackbar();
        // Reserves by QR code with the flag set to true and the given location. A Vehicle goes to
        // checkVehicleRented and a failure goes to handleUnlockError.
        io.reactivex.disposables.Disposable disposable = this.bookingRepository.reserveVehicle(IdentificationMethod.QR_CODE, qrCode, true, params).subscribe(new io.reactivex.functions.Consumer<Vehicle>() {
            @Override
            public final void accept(Vehicle vehicle) {
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                ScanToUnlockPresenter.onVehicleLoaded(ScanToUnlockPresenter.this, vehicle);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                ScanToUnlockPresenter.onUnlockError(ScanToUnlockPresenter.this, throwable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "bookingRepository\n      …tUnlockError(throwable) }");
        // Registering the disposable lets stop cancel a request that is still in flight.
        CommonExtensionsKt.addToCompositeDisposable(disposable, this.compositeDisposable);
    }

    public void dismissError() {
        this.view.toggleTorch();
    }

    /**
     * Follows the same sequence as reserveByQrCode, but starts a rental on networkId and hands the
     * resulting Rental to onRentalUpdated.
     */
    public void unlockByQrCode(int networkId, String qrCode, com.cocoahero.android.geojson.Point params) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        cancelTimeoutTimer();
        this.view.showProgress(R.string.unlocking);
        this.view.dismissSnackbar();
        io.reactivex.disposables.Disposable disposable = this.bookingRepository.startRental(networkId, IdentificationMethod.QR_CODE, qrCode, params).subscribe(new io.reactivex.functions.Consumer<Rental>() {
            @Override
            public final void accept(Rental rental) {
                Intrinsics.checkNotNullParameter(rental, "rental");
                ScanToUnlockPresenter.onRentalLoaded(ScanToUnlockPresenter.this, rental);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                ScanToUnlockPresenter.onUnlockError(ScanToUnlockPresenter.this, throwable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "bookingRepository\n      …tUnlockError(throwable) }");
        CommonExtensionsKt.addToCompositeDisposable(disposable, this.compositeDisposable);
    }
}
