/*
 * Presents the country list as a stacked screen. On view creation it has its presenter injected,
 * asks it to load countries, and shows them through a new CountriesAdapter. A tapped country goes
 * to the listener set by the opener, and the fragment then pops itself off the back stack.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPhoneCountriesBinding;
import com.renrizo.app.country.Country;

import java.util.List;

public class SignUpPhoneCountriesFragment extends Fragment implements CountriesView,
        CountriesAdapter.CountryClickListener {

    CountriesPresenter presenter;

    private CountrySelectionListener listener;
    private SignUpPhoneCountriesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = SignUpPhoneCountriesBinding.inflate(LayoutInflater.from(getContext()), container, false);
        attachPresenter();

        // loadCountries calls showCountries straight back into this fragment, so binding must
        // already be set at this point.
        presenter.loadCountries();

        return binding.getRoot();
    }

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void setListener(CountrySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCountryClicked(Country country) {
        // Without a listener a tap does nothing and the picker stays open.
        if (listener != null) {
            listener.onCountrySelected(country);
            // The listener is notified before the pop, so the opener updates its views while this
            // screen is still on top.
            getParentFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void showCountries(List<Country> commonCountries, List<Country> allCountries) {
        CountriesAdapter countriesAdapter = new CountriesAdapter();
        countriesAdapter.setData(commonCountries, allCountries, this);
        binding.countriesRecyclerView.setAdapter(countriesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.countriesRecyclerView.setLayoutManager(layoutManager);
    }
}
