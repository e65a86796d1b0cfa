/*
 * Declares push token registration as a Completable.
 */
package com.renrizo.app.push;

public interface PushTokenService {
    /**
     * Runs begin() when the interface initializes.
     */
    boolean began = begin();

    // Loads the holder together with the interface.
    static boolean begin() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    io.reactivex.Completable registerToken(String fcmToken);

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
