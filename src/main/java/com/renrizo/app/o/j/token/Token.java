/*
 * Holds five nullable token strings as an immutable value and moves them through a Parcel.
 * writeToParcel emits them in constructor-argument order, so createFromParcel can pass its five
 * reads straight to the constructor. expiresIn stays a String, and nothing here parses it.
 */
package com.renrizo.app.o.j.token;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Token implements Parcelable{

    private final String accessToken;
    private final String tokenType;
    private final String expiresIn;
    private final String refreshToken;
    private final String scope;

    /**
     * Stores all five values as given; any of them may be null.
     */
    public Token(String accessToken, String tokenType, String expiresIn, String refreshToken, String scope) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof Token) {
                Token other = (Token)o;
                // Compares all five strings with null-safe equality, so two tokens with the same
                // null fields are equal.
                if (Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.tokenType, other.tokenType) && Intrinsics.areEqual(this.expiresIn, other.expiresIn) && Intrinsics.areEqual(this.refreshToken, other.refreshToken) && Intrinsics.areEqual(this.scope, other.scope)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public int hashCode() {
        String value = this.accessToken;
        // Adds each field's hash and then multiplies by 31, with null contributing 0; it covers
        // the same five fields as equals.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.tokenType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.expiresIn;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.refreshToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.scope;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "Token(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ", scope=" + this.scope + ")";
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        public Token createFromParcel(Parcel in) {
            // Fails fast on a null parcel before any read.
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads land in write order:
            // accessToken, tokenType, expiresIn, refreshToken, scope.
            return new Token(in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails fast on a null parcel before any write.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeString accepts null, so each nullable field goes out with no presence flag.
        parcel.writeString(accessToken);
        parcel.writeString(tokenType);
        parcel.writeString(expiresIn);
        parcel.writeString(refreshToken);
        parcel.writeString(scope);
    }
}
