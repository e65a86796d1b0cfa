/*
 * Keeps the user session in SharedPreferences. The token and user are stored as Gson JSON under
 * "UserToken" and "LoggedUser", next to an "IsLoggedUser" flag, the user's language and a
 * messaging token. saveSession and saveUser write these values, and the getters parse them back,
 * falling back to defaults when a value is absent or unreadable. clearSession removes them. The
 * app's version name is read once, when the store is built.
 */
package com.renrizo.app.data2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.user.UserEntity;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    private final String appVersion;
    private final Gson gson;
    private final SharedPreferences prefs;

    public PreferencesStore(SharedPreferences sharedPreferences, Gson gson, Context context) {
        try {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            Intrinsics.checkNotNullParameter(gson, "gson");
            Intrinsics.checkNotNullParameter(context, "context");
            this.prefs = sharedPreferences;
            this.gson = gson;
            // getPackageInfo declares the checked NameNotFoundException, which the catch passes on
            // unchanged through sneakyThrow.
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(str, "context.packageManager.g…ckageName, 0).versionName");
            this.appVersion = str;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    private final String getString(String key, String defaultVal) {
        String string = this.prefs.getString(key, defaultVal);
        // Every caller passes a non-null default, so an absent key returns that default rather
        // than null.
        Intrinsics.checkNotNull(string);
        return string;
    }

    private final boolean removeValue(String key) {
        // This uses a synchronous commit, while the other writers use apply. clearSession ignores
        // the success flag.
        return this.prefs.edit().remove(key).commit();
    }

    private final void putObject(String key, Object value) {
        String jsonData = this.gson.toJson(value);
        Intrinsics.checkNotNullExpressionValue(jsonData, "gson.toJson(obj)");
        putString(key, jsonData);
    }

    private final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    private final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getUserToken() {
        TokenEntity token = null;
        try {
            // An absent token reads as "", which Gson parses to null, so the method falls through
            // to the placeholder token.
            token = getGson(this).fromJson(
                    getStringOrDefault(this, "UserToken", ""), new UserTokenType().getType());
        } catch (Throwable e) {
            // Malformed JSON is only logged, and the method then returns the same placeholder as
            // for a missing token.
            e.printStackTrace();
        }
        TokenEntity tokenEntity = token;
        String accessTokenValue = tokenEntity == null ? null : tokenEntity.getAccessTokenValue();
        return accessTokenValue == null ? "YOUR_DEFAULT_ACCESS_TOKEN" : accessTokenValue;
    }

    public final String getGcmToken() {
        return getString("gcmToken", "");
    }

    public final String getUserLanguage() {
        return getString("UserLanguage", "en");
    }

    public final User getLoggedUser() {
        UserEntity user = null;
        try {
            user = getGson(this).fromJson(
                    getStringOrDefault(this, "LoggedUser", ""),
                    new LoggedUserType().getType());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        UserEntity userEntity = user;
        if (userEntity == null) {
            return null;
        }
        return userEntity.mapToDomain();
    }

    public final boolean hasUserToken() {
        TokenEntity userToken = null;
        try {
            userToken = getGson(this)
                    .fromJson(getStringOrDefault(this, "UserToken", ""),
                            new UserTokenCheckType().getType());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        TokenEntity token = userToken;
        // True only when a stored token has an access value that differs from the placeholder, so
        // getUserToken's fallback never counts as a session.
        return (token == null || token.getAccessTokenValue() == null) ? false : !Intrinsics.areEqual(token.getAccessTokenValue(), "YOUR_DEFAULT_ACCESS_TOKEN");
    }

    public final boolean isLoggedUser() {
        // Reads only the flag that saveUser writes. It can be true while no token is stored, for
        // example after saveUser alone.
        return getBoolean("IsLoggedUser");
    }

    /**
     * The token and user keys are removed first. Then the flag is set to false and the language
     * reset to "en" instead of being removed.
     */
    public final void clearSession() {
        removeValue("UserToken");
        removeValue("LoggedUser");
        putBoolean("IsLoggedUser", false);
        putString("UserLanguage", "en");
    }

    public final void setGcmToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        putString("gcmToken", fcmToken);
    }

    public final void saveSession(Token token, User user) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(user, "user");
        // The token is written before the user. saveUser then also sets the login flag and the
        // language.
        putObject("UserToken", new TokenEntity(token));
        saveUser(user);
    }

    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        putObject("LoggedUser", new UserEntity(user));
        putBoolean("IsLoggedUser", true);
        String language = user.getLocale();
        // A user without a locale gets "en", the same default that getUserLanguage reads.
        if (language == null) {
            language = "en";
        }
        putString("UserLanguage", language);
    }

    /**
     * These static accessors expose the Gson instance and the string lookup to the token and user
     * readers.
     */
    public static final Gson getGson(PreferencesStore store) {
        return store.gson;
    }

    public static final String getStringOrDefault(PreferencesStore store, String key, String defaultVal) {
        return store.getString(key, defaultVal);
    }

    // Rethrows checked exceptions (e.g. a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Separate TypeToken subclasses give Gson its target types. The two TokenEntity tokens resolve
     * to the same type.
     */
    public static final class LoggedUserType extends TypeToken<UserEntity> {
    }

    public static final class UserTokenCheckType extends TypeToken<TokenEntity> {
    }

    public static final class UserTokenType extends TypeToken<TokenEntity> {
    }
}
