/*
 * An abstract LinearLayout base that fixes the row's constructor and how a listener is attached,
 * leaving the layout and the click wiring to subclasses such as NetworkItemViewImpl.
 */
package com.renrizo.app.ui.support.networks;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One network row of the support screen, added to its networks container. Taps on the row's terms
 * link reach the Callback with the network's id.
 */
public abstract class NetworkItemView extends LinearLayout {
    public interface Callback {
        void onTermsClicked(int networkId);
    }

    public NetworkItemView(Context context) {
        super(context);
    }

    public abstract void setCallback(Callback callback);
}
