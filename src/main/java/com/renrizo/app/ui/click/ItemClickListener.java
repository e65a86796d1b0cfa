/*
 * Binds a fixed list position to a click handler: each click forwards the stored position and the
 * clicked view to the Callback. The position is captured at construction, so the listener keeps
 * reporting that index.
 */
package com.renrizo.app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public interface Callback {
        void onItemClick(int position, View view);
    }

    final Callback callback;
    final int position;

    public ItemClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
