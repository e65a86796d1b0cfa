package com.renrizo.app.remoteconfig;

import com.renrizo.app.R;

public final class RemoteConfigDefaults {

    public static final int DefaultsXmlRes = R.xml.defaults;
}
