/*
 * Stores strings in private shared preferences through AppInfo's context; without a context, reads
 * return "" and writes are dropped.
 */
package cn.uc.stat.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.uc.stat.AppInfo;

/**
 * Values kept in the SDK's shared preferences; reads give "" when the context is not set yet.
 */
public class PrefStore {
	private static final String PREF_NAME = "cn.uc.gamesdk.pref";

	public static String read(String key) {
		return readFrom(PREF_NAME, key);
	}

	/**
	 * Any other preference file can be read by name, and a missing key gives "".
	 */
	public static String readFrom(String prefName, String key) {
		Context context = AppInfo.getContext();
		if (context == null) {
			return "";
		}
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void write(String key, String value) {
		Context context = AppInfo.getContext();
		if (context == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// apply saves the change in memory now and writes it to disk in the background, so this
		// call does not wait for the disk.
		editor.apply();
	}
}
