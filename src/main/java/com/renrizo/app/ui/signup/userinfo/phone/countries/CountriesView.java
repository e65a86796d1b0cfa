/*
 * Receives the common and full country lists that the picker displays together, common first.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import com.renrizo.app.country.Country;
import com.renrizo.app.uicore.base.BaseView;

import java.util.List;

public interface CountriesView extends BaseView {
    void showCountries(List<Country> commonCountries, List<Country> allCountries);
}
