/*
 * Supplies the country picker with two lists taken from the same CountryLoader: a filtered, sorted
 * common list and the full unfiltered list.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import com.renrizo.app.data2.CountryLoader;
import com.renrizo.app.common.Comparators.CountryComparator;
import com.renrizo.app.country.Country;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountriesPresenter extends BasePresenter<CountriesView> {
    private CountryLoader countryRepository;

    public CountriesPresenter(CountryLoader countryRepository) {
        this.countryRepository = countryRepository;
    }

    // Keeps only countries with a list position and sorts them.
    private List<Country> filterAndSortCountries(List<Country> countries) {
        List<Country> results = new ArrayList<>();
        for (Country country : countries) {
            // A position of -1 marks a country with no list position; those are left out of the
            // common group.
            if (country.getListPosition() != -1) {
                results.add(country);
            }
        }
        Collections.sort(results, new CountryComparator());
        return results;
    }

    public void loadCountries() {
        List<Country> countries = countryRepository.getCountries();
        List<Country> countryList = filterAndSortCountries(countries);
        // The second argument is the unfiltered list, so every common country appears again in the
        // full section.
        view.showCountries(countryList, countries);
    }
}
