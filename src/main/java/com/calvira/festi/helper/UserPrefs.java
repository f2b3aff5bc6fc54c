package com.calvira.festi.helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {
    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("logged_in", loggedIn).apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public String getStoredNumber() {
        return prefs.getString("number", "0");
    }

    public void setStoredNumber(String number) {
        prefs.edit().putString("number", number).apply();
    }

    public String getNotice() {
        return prefs.getString("notice", "");
    }

    public void setNotice(String notice) {
        prefs.edit().putString("notice", notice).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
