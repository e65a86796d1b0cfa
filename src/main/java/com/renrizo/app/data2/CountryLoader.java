/*
 * Builds the country list once, at construction, from a JSON file bundled as a raw resource. The
 * file is read as UTF-8 text, and Gson turns it into CountryEntity objects through the
 * CountryListType token. Each entity is then mapped with toCountry into the list that getCountries
 * returns for the loader's lifetime.
 */
package com.renrizo.app.data2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrizo.app.data.entity.country.CountryEntity;
import com.renrizo.app.country.Country;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class CountryLoader {
    private final List<Country> countries;

    public CountryLoader(Context context, Gson gson) {
        List<Country> countryList;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Falls back to an empty list when the bundled file can't be read or parsed.
        try {
            // The resource id comes from RawResources. If the id is unknown, openRawResource
            // throws, and the outer catch falls back to an empty list.
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(RawResources.COUNTRIES_RAW), Charsets.UTF_8), 8192);
            String json;
            try {
                json = TextStreamsKt.readText(br);
            } catch (Throwable t) {
                CloseableKt.closeFinally(br, t);
                throw t;
            }
            CloseableKt.closeFinally(br, null);
            Type type = new CountryListType().getType();
            Object deserialized = gson.fromJson(json, type);
            // Gson yields null for empty input. This check then throws, and the outer catch leaves
            // an empty list.
            Intrinsics.checkNotNullExpressionValue(deserialized, "gson.fromJson<List<Count…ountryEntity>>() {}.type)");
            Iterable entities = (Iterable) deserialized;
            // Presizes the list to the parsed list's size, or to 10 if the result is not a
            // Collection.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                // A null element fails on toCountry, which discards the whole list, not just that
                // entry.
                CountryEntity entity = (CountryEntity) item;
                destination.add(entity.toCountry());
            }
            countryList = (List) destination;
        } catch (Exception ex) {
            countryList = CollectionsKt.emptyList();
        }
        countries = countryList;
    }

    public final List<Country> getCountries() {
        return this.countries;
    }

    /**
     * The subclass lets Gson see the generic element type at runtime.
     */
    public static final class CountryListType extends TypeToken<List<? extends CountryEntity>> {
    }
}
