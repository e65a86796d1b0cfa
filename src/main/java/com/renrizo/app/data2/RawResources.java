/*
 * Exposes the countries raw resource id that CountryLoader opens.
 */
package com.renrizo.app.data2;

import com.cdphpcycle.R;

public final class RawResources {
    public static final int COUNTRIES_RAW;

    static {
        COUNTRIES_RAW = R.raw.countries;
    }
}
