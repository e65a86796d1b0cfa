/*
 * Click listener that ignores the clicked view and calls onLater; the walkthrough page title uses
 * it.
 */
package com.renrizo.app.uiwalkthrough;

final class ContinueClickListener implements android.view.View.OnClickListener {

    ContinueClickListener(final WalkthroughPagerAdapter.OnPageActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(final android.view.View view) {
        listener.onLater();
    }

    final WalkthroughPagerAdapter.OnPageActionListener listener;

}
