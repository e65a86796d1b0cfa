/*
 * Concrete filter screen that lets the user select bikes or racks directly by tapping the switcher
 * labels. It also colours those labels to show which mode is selected.
 */
package com.renrizo.app.ui.mainmap.filters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cdphpcycle.R;

public class MainMapFiltersActivity extends MapFiltersBaseActivity {

    private void onCloseClick(View view) {
        presenter.selectBikes();
    }

    private void onToggleClick(View view) {
        presenter.selectRacks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it creates the binding that these listeners
        // attach to.
        super.onCreate(savedInstanceState);
        binding.body.switcher.bikeValueTextView.setOnClickListener(this::onCloseClick);
        binding.body.switcher.rackValueTextView.setOnClickListener(this::onToggleClick);
    }

    @Override
    public void setSwitcher(int type) {
        TextView offLabel;
        // The chosen label gets the on colour and the other label the off colour. Any other key
        // returns without changing either label.
        switch (type) {
            case 1: // bikes
                binding.body.switcher.bikeValueTextView.setTextColor(getResources().getColor(R.color.map_filters_switcher_value_on));
                offLabel = binding.body.switcher.rackValueTextView;
                break;
            case 2: // racks
                binding.body.switcher.rackValueTextView.setTextColor(getResources().getColor(R.color.map_filters_switcher_value_on));
                offLabel = binding.body.switcher.bikeValueTextView;
                break;
            default:
                return;
        }
        offLabel.setTextColor(getResources().getColor(R.color.map_filters_switcher_value_off));
    }
}
