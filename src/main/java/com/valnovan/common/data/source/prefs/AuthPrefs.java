/*
 * Persists login, role and name data to SharedPreferences and mirrors each value into static
 * fields of BaseSessionStore, so other code can read them without touching preferences. Each
 * method writes its keys through one editor and apply(), then updates the in-memory fields.
 * clearAuth resets the tokens and roles but leaves the saved phone and name untouched.
 */
package com.valnovan.common.data.source.prefs;

import android.content.SharedPreferences;

import com.valnovan.common.util.session.BaseSessionStore;

public class AuthPrefs {
    public static void saveLogin(SharedPreferences prefs, String phone, String accessToken,
                                 String refreshToken, String tokenType, int expiresIn, String scope) {
        // One editor batches all the keys so that apply() commits them together. apply() updates
        // the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_key_auth_phone", phone);
        editor.putString("pref_key_auth_access_token", accessToken);
        editor.putString("pref_key_auth_refresh_token", refreshToken);
        editor.putString("pref_key_auth_token_type", tokenType);
        editor.putInt("pref_key_auth_expires_in", expiresIn);
        editor.putString("pref_key_auth_scope", scope);
        // login time in seconds
        long loginAt = System.currentTimeMillis() / 1000;
        editor.putLong("pref_key_auth_login_at", loginAt);
        editor.apply();
        BaseSessionStore.phone = phone;
        // The phone number doubles as the user id, and the access token is copied into both
        // accessToken and token.
        BaseSessionStore.userId = phone;
        BaseSessionStore.accessToken = accessToken;
        BaseSessionStore.token = accessToken;
        BaseSessionStore.refreshToken = refreshToken;
        BaseSessionStore.tokenType = tokenType;
        BaseSessionStore.expiresIn = expiresIn;
        BaseSessionStore.scope = scope;
        BaseSessionStore.loginAt = loginAt;
    }

    public static void clearAuth(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are overwritten with empty strings and zeros rather than removed, so later
        // reads return these values instead of the caller's defaults.
        editor.putString("pref_key_auth_roles", "");
        editor.putString("pref_key_auth_access_token", "");
        editor.putString("pref_key_auth_refresh_token", "");
        editor.putString("pref_key_auth_token_type", "");
        editor.putInt("pref_key_auth_expires_in", 0);
        editor.putString("pref_key_auth_scope", "");
        editor.putLong("pref_key_auth_login_at", 0);
        editor.apply();
        BaseSessionStore.roles = null;
        BaseSessionStore.accessToken = null;
        BaseSessionStore.token = null;
        BaseSessionStore.refreshToken = null;
        BaseSessionStore.tokenType = null;
        BaseSessionStore.expiresIn = 0;
        BaseSessionStore.scope = null;
        BaseSessionStore.loginAt = 0;
    }

    public static void saveRoles(SharedPreferences prefs, String roles) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_key_auth_roles", roles);
        editor.apply();
        BaseSessionStore.roles = roles;
    }

    public static void saveName(SharedPreferences prefs, String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_key_auth_name", name);
        editor.apply();
        BaseSessionStore.name = name;
    }
}
