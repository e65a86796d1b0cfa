/*
 * Value holder pairing two hub lists, symbolHubs and areaHubs, with an AnnotationType. The
 * constructor rejects null arguments through Intrinsics checks and stores the lists by reference
 * without copying, so changes made through the caller's list show through the getters. equals and
 * hashCode both cover all three fields, which keeps them consistent for hashed collections.
 */
package com.renrizo.app.ui.map.model;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.ui.map.annotation.AnnotationType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapHubs {

    public final List<Hub> getSymbolHubs() {
        return this.symbolHubs;
    }

    public final List<Hub> getAreaHubs() {
        return this.areaHubs;
    }

    public final AnnotationType getType() {
        return this.type;
    }

    private final List<Hub> symbolHubs;
    private final List<Hub> areaHubs;
    private final AnnotationType type;

    public MapHubs(List<Hub> symbolHubs, List<Hub> areaHubs,
                   AnnotationType type) {
        Intrinsics.checkNotNullParameter(symbolHubs, "symbolHubs");
        Intrinsics.checkNotNullParameter(areaHubs, "areaHubs");
        Intrinsics.checkNotNullParameter(type, "type");

        this.symbolHubs = symbolHubs;
        this.areaHubs = areaHubs;
        this.type = type;
    }

    @Override
    public String toString() {
        return "MapHubs(symbolHubs=" + this.symbolHubs + ", areaHubs=" + this.areaHubs + ", type=" + this.type + ")";
    }

    @Override
    public boolean equals(Object other) {
        // The identity case returns true at once; otherwise the other object must be a MapHubs
        // whose two lists are equal element by element and whose type is equal.
        if (this != other) {
            return other instanceof MapHubs &&
                    Intrinsics.areEqual(symbolHubs, ((MapHubs) other).symbolHubs) &&
                    Intrinsics.areEqual(areaHubs, ((MapHubs) other).areaHubs) &&
                    Intrinsics.areEqual(type, ((MapHubs) other).type);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Hub> symbolHubs = this.symbolHubs;
        // Combines the field hashes as (a*31 + b)*31 + c, with int overflow wrapping. The null
        // branches never fire for instances built by the constructor, which rejects nulls.
        int result = (symbolHubs != null ? symbolHubs.hashCode() : 0) * 31;
        List<Hub> areaHubs = this.areaHubs;
        result = (result + (areaHubs != null ? areaHubs.hashCode() : 0)) * 31;
        AnnotationType type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

}
