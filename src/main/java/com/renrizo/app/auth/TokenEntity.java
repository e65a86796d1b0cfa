/*
 * Holds the token-response values as a Gson-mapped value object and converts them to and from the
 * Token type. One constructor copies all five values out of a Token, toOAuthToken copies them back
 * into a new Token, and a one-argument constructor keeps only the access token. The nested
 * RequestData carries the username, password and client credentials for a token request, and its
 * four-argument constructor fills in "password" as the grant type. Both classes compare, hash and
 * print every field, and no field can be reassigned after construction.
 */
package com.renrizo.app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class TokenEntity {
    /**
     * Gson reads and writes each field under the snake_case key in its SerializedName annotation,
     * not under the Java field name.
     */
    @com.google.gson.annotations.SerializedName(value = "access_token")
    private final String accessToken;
    @com.google.gson.annotations.SerializedName(value = "token_type")
    private final String tokenType;
    @com.google.gson.annotations.SerializedName(value = "expires_in")
    private final String expiresIn;
    @com.google.gson.annotations.SerializedName(value = "refresh_token")
    private final String refreshToken;
    @com.google.gson.annotations.SerializedName(value = "scope")
    private final String scope;

    /**
     * tokenType, expiresIn, refreshToken and scope stay null, so equals treats this entity as
     * different from one built from a full Token with the same access token.
     */
    public TokenEntity(java.lang.String accessToken) {
        this(accessToken, null, null, null, null);
    }

    /**
     * Reads the five Token getters in the order the five-argument constructor takes them. A null
     * token throws NullPointerException on the first getter call.
     */
    public TokenEntity(com.renrizo.app.o.j.token.Token token) {
        this(token.getAccessToken(), token.getTokenType(), token.getExpiresIn(), token.getRefreshToken(), token.getScope());
    }

    public TokenEntity(java.lang.String accessToken, java.lang.String tokenType, java.lang.String expiresIn, java.lang.String refreshToken, java.lang.String scope) {
        super();
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    public final java.lang.String getAccessToken() {
        return this.accessToken;
    }

    public final java.lang.String getAccessTokenValue() {
        return this.accessToken;
    }

    /**
     * Builds a fresh Token on each call from the stored values. Any value that was never set, such
     * as the four non-token values after the one-argument constructor, is passed as null.
     */
    public final com.renrizo.app.o.j.token.Token toOAuthToken() {
        return new com.renrizo.app.o.j.token.Token(this.accessToken, this.tokenType, this.expiresIn, this.refreshToken, this.scope);
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        // The same reference returns true at once. A null or a non-TokenEntity fails instanceof
        // and falls through to false. Intrinsics.areEqual is Kotlin's null-safe equals, so two
        // null fields count as equal, while null against a non-null value does not.
        if (this != other) {
            if (other instanceof TokenEntity) {
                TokenEntity entity = (TokenEntity) other;
                if (Intrinsics.areEqual(this.accessToken, entity.accessToken)
                        && Intrinsics.areEqual(this.tokenType, entity.tokenType)
                        && Intrinsics.areEqual(this.expiresIn, entity.expiresIn)
                        && Intrinsics.areEqual(this.refreshToken, entity.refreshToken)
                        && Intrinsics.areEqual(this.scope, entity.scope)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Folds each field's hash in declaration order, counting null as 0 and multiplying the
        // running value by 31 before the next field; int overflow wraps silently. With only
        // accessToken "a" (hash 97): 97*31 = 3007, then 93217, 2889727, 89581537, plus 0 for scope
        // gives 89581537.
        int result = (this.accessToken != null ? this.accessToken.hashCode() : 0) * 31;
        result = (result + (this.tokenType != null ? this.tokenType.hashCode() : 0)) * 31;
        result = (result + (this.expiresIn != null ? this.expiresIn.hashCode() : 0)) * 31;
        result = (result + (this.refreshToken != null ? this.refreshToken.hashCode() : 0)) * 31;
        return result + (this.scope != null ? this.scope.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "TokenEntity(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn="
                + this.expiresIn + ", refreshToken=" + this.refreshToken + ", scope=" + this.scope + ")";
    }

    /**
     * Gson writes the five values under the username, password, client_id, client_secret and
     * grant_type keys.
     */
    public static final class RequestData {
        @org.jetbrains.annotations.NotNull()
        @com.google.gson.annotations.SerializedName(value = "username")
        private final java.lang.String username;
        @org.jetbrains.annotations.NotNull()
        @com.google.gson.annotations.SerializedName(value = "password")
        private final java.lang.String password;
        @org.jetbrains.annotations.NotNull()
        @com.google.gson.annotations.SerializedName(value = "client_id")
        private final java.lang.String clientId;
        @org.jetbrains.annotations.NotNull()
        @com.google.gson.annotations.SerializedName(value = "client_secret")
        private final java.lang.String clientSecret;
        @org.jetbrains.annotations.NotNull()
        @com.google.gson.annotations.SerializedName(value = "grant_type")
        private final java.lang.String grantType;

        // Uses the "password" grant type.
        public RequestData(@org.jetbrains.annotations.NotNull()
        java.lang.String username, @org.jetbrains.annotations.NotNull()
        java.lang.String password, @org.jetbrains.annotations.NotNull()
        java.lang.String clientId, @org.jetbrains.annotations.NotNull()
        java.lang.String clientSecret) {
            // The five-argument constructor lets a caller pass any other grant type string.
            this(username, password, clientId, clientSecret, "password");
        }

        public RequestData(@org.jetbrains.annotations.NotNull()
        java.lang.String username, @org.jetbrains.annotations.NotNull()
        java.lang.String password, @org.jetbrains.annotations.NotNull()
        java.lang.String clientId, @org.jetbrains.annotations.NotNull()
        java.lang.String clientSecret, @org.jetbrains.annotations.NotNull()
        java.lang.String grantType) {
            super();
            this.username = username;
            this.password = password;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.grantType = grantType;
        }

        @java.lang.Override()
        public boolean equals(java.lang.Object other) {
            // Follows the same rule as TokenEntity.equals over the five request fields, so two
            // requests match only when every credential and the grant type match.
            if (this != other) {
                if (other instanceof RequestData) {
                    RequestData data = (RequestData) other;
                    if (Intrinsics.areEqual(this.username, data.username)
                            && Intrinsics.areEqual(this.password, data.password)
                            && Intrinsics.areEqual(this.clientId, data.clientId)
                            && Intrinsics.areEqual(this.clientSecret, data.clientSecret)
                            && Intrinsics.areEqual(this.grantType, data.grantType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @java.lang.Override()
        public int hashCode() {
            // Uses the same 31-based fold as TokenEntity.hashCode over username, password,
            // clientId, clientSecret and grantType, in that order.
            int result = (this.username != null ? this.username.hashCode() : 0) * 31;
            result = (result + (this.password != null ? this.password.hashCode() : 0)) * 31;
            result = (result + (this.clientId != null ? this.clientId.hashCode() : 0)) * 31;
            result = (result + (this.clientSecret != null ? this.clientSecret.hashCode() : 0)) * 31;
            return result + (this.grantType != null ? this.grantType.hashCode() : 0);
        }

        @java.lang.Override()
        public java.lang.String toString() {
            return "RequestData(username=" + this.username + ", password=" + this.password + ", clientId="
                    + this.clientId + ", clientSecret=" + this.clientSecret + ", grantType=" + this.grantType + ")";
        }
    }
}
