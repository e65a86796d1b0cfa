/*
 * Rx Action that does nothing, used where a completion needs no handling.
 */
package com.renrizo.app.ui.support.help.page;

final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
