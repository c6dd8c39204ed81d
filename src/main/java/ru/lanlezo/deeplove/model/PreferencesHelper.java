/*
 * Reads and writes the app's private "preferences" store through App.getInstance(), so the App
 * object must exist before any call. Writes use apply(), which updates memory at once and saves to
 * disk in the background.
 */
package ru.lanlezo.deeplove.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InvalidClassException;

import ru.lanlezo.deeplove.App;

public class PreferencesHelper {

    public static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) throws InvalidClassException {
        getPreferences().edit().putString(key, value).apply();
    }
}
