/*
 * Reports the country the user tapped in the picker back to its opener.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import com.renrizo.app.country.Country;

public interface CountrySelectionListener {
    void onCountrySelected(Country country);
}
