/*
 * Token response from the issues service. Gson reads the token text, and the exp key fills the
 * expires string. Only the token has a getter, but the expiry still counts in equals, hashCode and
 * toString.
 */
package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IssuesApiTokenEntity {

    @SerializedName("token")
    private String token;

    @SerializedName("exp")
    private String expires;

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IssuesApiTokenEntity) {
                IssuesApiTokenEntity issuesApiTokenEntity = (IssuesApiTokenEntity) object;
                if (!Intrinsics.areEqual(this.token, issuesApiTokenEntity.token) || !Intrinsics.areEqual(this.expires, issuesApiTokenEntity.expires)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        // Example: a null token and a null expiry give 0*31 + 0 = 0, and a null token with a
        // non-null expiry hashes to just the expiry's hash.
        int tokenHash = (token != null ? token.hashCode() : 0) * 31;
        String expires = this.expires;
        return tokenHash + (expires != null ? expires.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IssuesApiTokenEntity(token=" + this.token + ", expires=" + this.expires + ")";
    }
}
