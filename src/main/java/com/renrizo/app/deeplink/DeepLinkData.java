/*
 * Holds the query data of one deep link: the value of the return parameter becomes the callback,
 * and every other query parameter goes into a name-to-value map that keeps the URI's order.
 * isValidFor decides for each DeepLinkType whether the parameters that type needs are present.
 * equals, hashCode and toString treat the object as a plain value of those two fields.
 */
package com.renrizo.app.deeplink;

import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

final class DeepLinkData {
    /**
     * Query parameter whose value becomes the callback; paramsOf skips it, so it never appears in
     * params.
     */
    private static final String KEY_CALLBACK = "return";

    private final String callback;
    private final Map<String, String> params;

    /**
     * Both fields are read from the URI's query, so a hierarchical URI with no query gives a null
     * callback and an empty map.
     */
    public DeepLinkData(Uri uri) {
        this(callbackOf(uri), paramsOf(uri));
    }

    public DeepLinkData(String callback, Map<String, String> params) {
        this.callback = callback;
        this.params = params;
    }

    public final String getCallback() {
        return callback;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    /**
     * Checks only that keys exist, not that their values parse: a MAP link with latitude=abc
     * passes here and yields null later when it is parsed. For example, a BOOK link with only
     * hub_id=4 is valid, and UNKNOWN is never valid.
     */
    public final boolean isValidFor(DeepLinkType type) {
        switch (type) {
            case MAP:
                return params.containsKey("latitude") &&
                    params.containsKey("longitude");
            case USER:
                return callback != null;
            case REGISTRATION:
                return true;
            case PROMO_CODE:
                return params.containsKey("promo_code");
            case BOOK:
                return params.containsKey("bike_id") || params.containsKey("hub_id");
            case UNKNOWN:
                return false;
            default:
                // Reached only by a DeepLinkType constant not listed above, so a case must be
                // added here whenever a type is added.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeepLinkData)) {
            return false;
        }
        DeepLinkData other = (DeepLinkData) o;
        return Objects.equals(callback, other.callback) && Objects.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        // Example: a callback hash of 7 and a params hash of 5 give 7*31+5 = 222, and a null field
        // counts as 0.
        int result = (callback != null ? callback.hashCode() : 0) * 31;
        return result + (params != null ? params.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeepLinkData(callback=" + callback + ", params=" + params + ")";
    }

    private static String callbackOf(Uri uri) {
        return uri.getQueryParameter(KEY_CALLBACK);
    }

    // All query parameters except the callback, leaving out those without a value
    private static Map<String, String> paramsOf(Uri uri) {
        // LinkedHashMap keeps the URI's parameter order for iteration and toString, and for a
        // repeated name getQueryParameter yields its first value.
        Map<String, String> values = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!KEY_CALLBACK.equals(name)) {
                values.put(name, uri.getQueryParameter(name));
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }
}
