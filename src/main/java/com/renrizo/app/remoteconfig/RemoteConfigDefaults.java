/*
 * Names the XML resource that supplies Remote Config's in-app default values.
 */
package com.renrizo.app.remoteconfig;

import com.cdphpcycle.R;

public final class RemoteConfigDefaults {

    public static final int DefaultsXmlRes = R.xml.defaults;
}
