/*
 * Click listener that ignores the clicked view and calls onLater; the page's back button uses it.
 */
package com.renrizo.app.uiwalkthrough;

final class LaterClickListener implements android.view.View.OnClickListener{

    LaterClickListener(final WalkthroughPagerAdapter.OnPageActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(final android.view.View view) {
        listener.onLater();
    }

    final WalkthroughPagerAdapter.OnPageActionListener listener;

}
