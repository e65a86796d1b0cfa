/*
 * Carries a Gson-read name and URL pair and converts it to the domain SsoCredentials through
 * toSso; equality, hashing and toString each cover both fields.
 */
package com.renrizo.app.data.entity;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.SsoCredentials;

import kotlin.jvm.internal.Intrinsics;

public final class SsoEntity {
    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public final SsoCredentials toSso() {
        // Both values pass through unchanged, nulls included.
        return new SsoCredentials(name, url);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SsoEntity) {
                SsoEntity entity = (SsoEntity) other;
                if (Intrinsics.areEqual(this.name, entity.name) && Intrinsics.areEqual(this.url, entity.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.name;
        // Example: with a null name and the url "a", the hash is 0*31 + 97 = 97.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.url;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        // The text label reads SSOEntity, which differs in case from the class name.
        return "SSOEntity(name=" + this.name + ", url=" + this.url + ")";
    }
}
