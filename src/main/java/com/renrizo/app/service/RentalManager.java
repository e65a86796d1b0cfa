package com.renrizo.app.service;

import com.renrizo.app.check.CheckHelper;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.CurrentRentalsCheck;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.check.StopCheck;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.p.l.rental.RentalService;

import h.a.q.c;
import h.a.q.f_2;

import j.s;
import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Polls current rentals at a pace set by Mode and posts each result. Only one poll subscription is
 * kept at a time.
 */
public final class RentalManager {

    private final RentalService rentalRepository;
    private h.a.o.b subscription;
    /**
     * STOP while idle; otherwise the mode of the running poll.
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
        // Stops the running poll before leaving the bus.
        stopChecking();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final CurrentRentalsCheck event) {
        k_2.e(event, "event");
        event.getCurrentRentals();
        throw null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final StartCheck event) {
        k_2.e(event, "event");
        // Any running poll is stopped first, so only one subscription stays live.
        this.stopChecking();
        this.loadCurrentRentals(event.getFrequency());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final StopCheck event) {
        k_2.e(event, "event");
        // Stops only for STOP or for the mode now running. A stop for another mode is ignored.
        if (event.getFrequency() == com.renrizo.app.common.Mode.STOP || event.getFrequency() == currentStatus) {
            this.stopChecking();
        }

    }

    private final void loadCurrentRentals(final com.renrizo.app.common.Mode mode) {
        // Set before subscribing, so a StopCheck for this mode matches from the start.
        currentStatus = mode;

        final class RentalsCallback extends j_2 implements l_2<CurrentRentals, s> {
            RentalsCallback(final RentalManager manager) {
                super(1, manager, RentalManager.class, "onCheckCurrentRentals",
                        "onCheckCurrentRentals(Lcom/renrizo/app/core/model/rental/CurrentRentals;)V", 0);
            }

            @Override
            public s d(final CurrentRentals rentals) {
                l(rentals);
                return s.a;
            }

            public final void l(final CurrentRentals rentals) {
                k_2.e(rentals, "p1");
                RentalManager.onCurrentRentals((RentalManager) f, rentals);
            }
        }

        final class RentalsErrorCallback extends j_2 implements l_2<Throwable, s> {
            RentalsErrorCallback(final RentalManager manager) {
                super(1, manager, RentalManager.class, "onCheckCurrentRentalsError",
                        "onCheckCurrentRentalsError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public s d(final Throwable error) {
                l(error);
                return s.a;
            }

            public final void l(final Throwable error) {
                k_2.e(error, "p1");
                RentalManager.onCurrentRentalsError((RentalManager) f, error);
            }
        }

        this.subscription = rentalRepository.getCurrentRentals()
                .w((c)(new c<Throwable>() {
                    @Override
                    public final void b(final Throwable it) {
                        RentalManager manager = RentalManager.this; k_2.d(it, "it");
                        onCurrentRentalsError(manager, it); }}))
                .Y((f_2)(new RetryWithDelay(mode)))
                .b0((f_2) RetryAfterFiveSeconds.INSTANCE)
                .f0((c)(new LambdaConsumerAlt(new RentalsCallback(this))), (c)(new LambdaConsumerAlt(new RentalsErrorCallback(this))));
    }

    /**
     * Sets STOP even when nothing is running. Only a live subscription is disposed, and the
     * reference is kept.
     */
    private final void stopChecking() {
        currentStatus = com.renrizo.app.common.Mode.STOP;
        // Null until the first StartCheck.
        if (subscription != null) {
            h.a.o.b current = subscription;
            if (current != null && !current.f()) {
                current = subscription;
                k_2.c(current);
                current.e();
            }
        }

    }

    private final void onCheckCurrentRentals(CurrentRentals rentals) { EventBus.getDefault().post(new CheckResult(rentals));
    }

    private final void onCheckCurrentRentalsError(Throwable t) { EventBus.getDefault().post(new CheckHelper());
    }

    public static final void onCurrentRentals(final RentalManager manager, CurrentRentals rentals) {
        manager.onCheckCurrentRentals(rentals);
    }

    public static final void onCurrentRentalsError(final RentalManager manager, Throwable it) {
        manager.onCheckCurrentRentalsError(it);
    }
}
