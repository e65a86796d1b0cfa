/*
 * Shows the country picker as one flat list: the common countries first, then the full list after
 * them, with a label on one row marking the boundary. Each row binds a name and a dial code. A tap
 * passes that row's Country to the CountryClickListener supplied in setData.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.SignUpPhoneCountriesItemBinding;
import com.renrizo.app.country.Country;

import java.util.ArrayList;
import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    public interface CountryClickListener {
        void onCountryClicked(Country country);
    }

    /**
     * setData replaces this list wholesale. The common entries occupy indices 0 to firstGroupSize
     * - 1, and the full list follows them.
     */
    private List<Country> countries = new ArrayList<>();
    private CountryClickListener clickListener;
    private int firstGroupSize = 0;

    public void setData(List<Country> commonCountries, List<Country> allCountries, CountryClickListener clickListener) {
        countries = new ArrayList<>();
        firstGroupSize = commonCountries.size();
        countries.addAll(commonCountries);
        countries.addAll(allCountries);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(CountriesAdapter.CountryViewHolder viewHolder, int i) {
        viewHolder.bind(countries.get(i), i);
    }

    @Override
    public CountriesAdapter.CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SignUpPhoneCountriesItemBinding binding = SignUpPhoneCountriesItemBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CountryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SignUpPhoneCountriesItemBinding binding;

        public CountryViewHolder(SignUpPhoneCountriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Country country, int index) {
            binding.nameTextView.setText(country.getName());
            binding.numberTextView.setText(country.getDialCode());
            // The label shows only on index firstGroupSize - 1, and only when that index is above
            // zero. With 3 common countries it appears on row 2; with 1 or 0 it never appears.
            binding.allCountriesTextView.setVisibility(firstGroupSize > 0 && index > 0 && index == firstGroupSize - 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition finds the row at tap time, because holders are reused for
            // different indices.
            clickListener.onCountryClicked(countries.get(getAdapterPosition()));
        }
    }
}
