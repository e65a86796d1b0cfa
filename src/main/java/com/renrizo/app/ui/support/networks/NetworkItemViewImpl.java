/*
 * Builds one support-network row from a Network at construction. The id is kept, and the details
 * are written into the inflated views once. A terms tap goes through onTermsClicked to whichever
 * callback is set at the moment of the tap.
 */
package com.renrizo.app.ui.support.networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SupportNetworkItemBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

/**
 * Shows a network's name, contact email and phone from support_network_item, and a terms link that
 * passes the network id to the callback. Without a callback a tap does nothing.
 */
public final class NetworkItemViewImpl extends NetworkItemView {
    /**
     * Copied from the Network in the constructor, so the row always reports the id it was built
     * with.
     */
    private final int networkId;

    private Callback callback;

    public NetworkItemViewImpl(Context context, Network network) {
        super(context);
        this.networkId = network.getId();
        // Inflated with attachToParent true, so the row's views become children of this
        // LinearLayout; the binding stays a local because the texts are set only once.
        SupportNetworkItemBinding binding = SupportNetworkItemBinding.inflate(LayoutInflater.from(context), this, true);
        NetworkDetails details = network.getDetails();
        binding.nameTextView.setText(details.getName());
        binding.emailTextView.setText(details.getContactEmail());
        binding.phoneTextView.setText(details.getContactPhoneNumber());
        binding.termsTextView.setText(R.string.terms);
        // A method reference rather than the callback itself, so a callback set after
        // construction, or replaced later, is still the one called.
        binding.termsTextView.setOnClickListener(this::onTermsClicked);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void onTermsClicked(View view) {
        if (callback != null) {
            callback.onTermsClicked(networkId);
        }
    }
}
