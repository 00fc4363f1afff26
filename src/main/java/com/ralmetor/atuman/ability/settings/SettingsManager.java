/*
 * Stores the login token and a background color in one app-private SharedPreferences file, which
 * the constructor opens once and every accessor then reuses.
 */
package com.ralmetor.atuman.ability.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsManager {
    private static final String PREF_NAME = "Atuman_Local_Cache";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;

    public SettingsManager(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        // commit writes on the calling thread, so the token is on disk before this method returns.
        this.preferences.edit().putString(KEY_TOKEN, token).commit();
    }

    public String getToken() {
        // When no token has been saved, this returns an empty string rather than null.
        return this.preferences.getString(KEY_TOKEN, "");
    }

    private static final String PREF_BACKGROUND_COLOR = "background_color";

    public void saveBackgroundColor(int color) {
        // apply updates the in-memory copy at once and writes to disk in the background.
        this.preferences.edit().putInt(PREF_BACKGROUND_COLOR, color).apply();
    }

    public int getBackgroundColor(int defaultColor) {
        return this.preferences.getInt(PREF_BACKGROUND_COLOR, defaultColor);
    }


}
