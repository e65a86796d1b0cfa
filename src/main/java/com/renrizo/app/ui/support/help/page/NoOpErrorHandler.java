/*
 * Error consumer that discards every Throwable it receives, used where a failure is deliberately
 * ignored.
 */
package com.renrizo.app.ui.support.help.page;

final class NoOpErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public final void accept(Throwable it) {
    }
}
