/*
 * Click listener that ignores the clicked view and calls onSkip; the page's skip button uses it.
 */
package com.renrizo.app.uiwalkthrough;

final class SkipClickListener implements android.view.View.OnClickListener {

    SkipClickListener(final WalkthroughPagerAdapter.OnPageActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(final android.view.View view) {
        listener.onSkip();
    }

    final WalkthroughPagerAdapter.OnPageActionListener listener;

}
