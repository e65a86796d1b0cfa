/*
 * A thin session facade over PreferencesStore. login, logout, saveUser and the two getters each
 * delegate to one store call, so all session state lives in SharedPreferences.
 */
package com.renrizo.app.data2;

import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class SessionManager {
    private final PreferencesStore preferences;

    public SessionManager(PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "dataPreferences");
        this.preferences = preferencesStore;
    }

    public final User getLoggedUser() {
        return this.preferences.getLoggedUser();
    }

    public final boolean isLoggedIn() {
        // Login status comes from the stored flag alone, without checking the token.
        return this.preferences.isLoggedUser();
    }

    public final void logout() {
        // Removes the token and user, clears the flag and resets the language to "en".
        this.preferences.clearSession();
    }

    public final void login(Token token, User user) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(user, "user");
        this.preferences.saveSession(token, user);
    }

    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.preferences.saveUser(user);
    }
}
