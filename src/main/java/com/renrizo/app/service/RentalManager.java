/*
 * Polls the rental service for current rentals while checking is on, driven by StartCheck and
 * StopCheck events on the main thread. Each start first stops any earlier poll, so at most one
 * polling subscription runs. Each result is posted as a CheckResult and each failure as a
 * CheckHelper event. The running mode is stored, so a StopCheck for a different mode leaves the
 * poll alone. unregister stops polling before leaving EventBus.
 */
package com.renrizo.app.service;

import com.renrizo.app.check.CheckHelper;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.CurrentRentalsCheck;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.check.StopCheck;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.p.l.rental.RentalService;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RentalManager {

    private final RentalService rentalRepository;
    /**
     * The active polling subscription, or null before the first start; on stop it is disposed but
     * the field is not cleared.
     */
    private io.reactivex.disposables.Disposable subscription;
    /**
     * Mode of the running poll, STOP when idle.
     */
    private com.renrizo.app.common.Mode currentStatus;

    public RentalManager(RentalService mRentalsService) {
        currentStatus = com.renrizo.app.common.Mode.STOP;
        rentalRepository = mRentalsService;
    }

    public final void register() {
        EventBus.getDefault().register(this);
    }


    public final void unregister() {
        stopChecking();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final CurrentRentalsCheck event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.getCurrentRentals();
        throw null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final StartCheck event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Stopping first disposes any earlier poll, so two loops never run at once.
        this.stopChecking();
        this.loadCurrentRentals(event.getFrequency());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final StopCheck event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A STOP request halts any poll; any other mode halts it only when it matches the running
        // mode, so a stop for a mode that is not running is ignored.
        if (event.getFrequency() == com.renrizo.app.common.Mode.STOP || event.getFrequency() == currentStatus) {
            this.stopChecking();
        }

    }

    private final void loadCurrentRentals(final com.renrizo.app.common.Mode mode) {
        // Set before subscribing so a StopCheck compares against the new mode at once.
        currentStatus = mode;

        // Local callback classes route results and errors to the static bridges; f holds this
        // manager.
        final class RentalsCallback implements Function1<CurrentRentals, Unit> {
            private final Object f;
            RentalsCallback(final RentalManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final CurrentRentals rentals) {
                l(rentals);
                return Unit.INSTANCE;
            }

            public final void l(final CurrentRentals rentals) {
                Intrinsics.checkNotNullParameter(rentals, "p1");
                RentalManager.onCurrentRentals((RentalManager) f, rentals);
            }
        }

        final class RentalsErrorCallback implements Function1<Throwable, Unit> {
            private final Object f;
            RentalsErrorCallback(final RentalManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final Throwable error) {
                l(error);
                return Unit.INSTANCE;
            }

            public final void l(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p1");
                RentalManager.onCurrentRentalsError((RentalManager) f, error);
            }
        }

        // doOnError posts a CheckHelper for each failure before retryWhen resubscribes after five
        // seconds, so failures keep the poll alive instead of ending it. repeatWhen restarts the
        // request after each completion, waiting the delay RetryWithDelay derives from the mode.
        this.subscription = rentalRepository.getCurrentRentals()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(final Throwable it) {
                        RentalManager manager = RentalManager.this; Intrinsics.checkNotNullExpressionValue(it, "it");
                        onCurrentRentalsError(manager, it); }})
                .repeatWhen(new RetryWithDelay(mode))
                .retryWhen(RetryAfterFiveSeconds.INSTANCE)
                .subscribe(new LambdaConsumerAlt(new RentalsCallback(this)), new LambdaConsumerAlt(new RentalsErrorCallback(this)));
    }

    /**
     * Resets the mode and disposes the poll only if it is still live; with nothing running it just
     * resets the mode.
     */
    private final void stopChecking() {
        currentStatus = com.renrizo.app.common.Mode.STOP;
        if (subscription != null) {
            io.reactivex.disposables.Disposable current = subscription;
            if (current != null && !current.isDisposed()) {
                current = subscription;
                Intrinsics.checkNotNull(current);
                current.dispose();
            }
        }

    }

    /**
     * Each emitted rental summary is forwarded as a CheckResult event.
     */
    private final void onCheckCurrentRentals(CurrentRentals rentals) { EventBus.getDefault().post(new CheckResult(rentals));
    }

    /**
     * Failures post a CheckHelper without the throwable.
     */
    private final void onCheckCurrentRentalsError(Throwable t) { EventBus.getDefault().post(new CheckHelper());
    }

    /**
     * Static bridges give the local callback classes and the doOnError consumer access to the
     * private handlers.
     */
    public static final void onCurrentRentals(final RentalManager manager, CurrentRentals rentals) {
        manager.onCheckCurrentRentals(rentals);
    }

    public static final void onCurrentRentalsError(final RentalManager manager, Throwable it) {
        manager.onCheckCurrentRentalsError(it);
    }
}
