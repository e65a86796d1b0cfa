/*
 * Error handler at the end of RideViewModel's base-data fetch, after its retryWhen step. Any error
 * that reaches it is logged through Timber at error level.
 */
package com.renrizo.app.ui.ride;

final class FetchInitDataErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final FetchInitDataErrorLogger INSTANCE = new FetchInitDataErrorLogger();

    FetchInitDataErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
