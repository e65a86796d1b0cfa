/*
 * Click listener that ignores the clicked view and calls onFinish; the page's next button uses it.
 */
package com.renrizo.app.uiwalkthrough;

final class FinishClickListener implements android.view.View.OnClickListener{

    FinishClickListener(final WalkthroughPagerAdapter.OnPageActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(final android.view.View view) { listener.onFinish(); }

    final WalkthroughPagerAdapter.OnPageActionListener listener;

}
