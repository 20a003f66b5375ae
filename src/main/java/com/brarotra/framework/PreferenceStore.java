/*
 * Singleton wrapper around the private "DefaultPrefs" SharedPreferences. Overloads without an
 * Activity use UiUtils.getActivity(). With no activity, reads return the caller's default and
 * writes are dropped.
 */
package com.brarotra.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brarotra.framework.ui.UiUtils;

public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    private PreferenceStore() {

    }

    /**
     * Returns null for a null activity; every caller treats that as no store.
     */
    public SharedPreferences getPrefs(Activity activity) {
        return activity != null ? activity.getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE) : null;
    }

    public String getString(String key, String value) {
        return getString(UiUtils.getActivity(), key, value);
    }

    public String getString(Activity activity, String key, String value) {
        SharedPreferences prefs = getPrefs(activity);
        return prefs == null ? value : prefs.getString(key, value);
    }

    public int getInt(String key, int value) {
        return getInt(UiUtils.getActivity(), key, value);
    }

    public int getInt(Activity activity, String key, int value) {
        SharedPreferences prefs = getPrefs(activity);
        return prefs == null ? value : prefs.getInt(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return getBoolean(UiUtils.getActivity(), key, value);
    }

    public boolean getBoolean(Activity activity, String key, boolean value) {
        SharedPreferences prefs = getPrefs(activity);
        return prefs == null ? value : prefs.getBoolean(key, value);
    }

    public void putInt(String key, int value) {
        putInt(UiUtils.getActivity(), key, value);
    }

    public void putInt(Activity activity, String key, int value) {
        SharedPreferences prefs = getPrefs(activity);
        if (prefs != null) {
            // commit() writes synchronously on the calling thread; its success result is ignored.
            prefs.edit().putInt(key, value).commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(UiUtils.getActivity(), key, value);
    }

    public void putBoolean(Activity activity, String key, boolean value) {
        SharedPreferences prefs = getPrefs(activity);
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).commit();
        }
    }
}
