package com.calvira.festi.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppPrefs {
    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean isRegistered() {
        return prefs.getBoolean("registered", false);
    }

    public void setRegistered(boolean registered) {
        prefs.edit().putBoolean("registered", registered).apply();
    }

    public String getMixedData() {
        return prefs.getString("mixed", "");
    }

    public void setMixedData(String mixedData) {
        prefs.edit().putString("mixed", mixedData).apply();
    }

    public int getInstallCount() {
        return prefs.getInt("installs", 0);
    }

    public void setInstallCount(int installCount) {
        prefs.edit().putInt("installs", installCount).apply();
    }

    public String getAppId() {
        if (!prefs.contains("app_id")) {
            prefs.edit().putString("app_id", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("app_id", "");
    }
}
