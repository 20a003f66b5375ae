/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): its settings store, kept in memory. The SDK's
 * init fills it; the statistics client (cn.uc.stat.AppInfo) reads it. */
package cn.uc.common.sdk.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PropertyStore {
	private static final Map<String, Object> values = new HashMap<String, Object>();
	private static Context context;

	public static synchronized void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static synchronized Context getContext() {
		return context;
	}

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}

	public static synchronized boolean getBoolean(String key) {
		Object value = values.get(key);
		return value instanceof Boolean && (Boolean) value;
	}

	public static synchronized int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public static synchronized String getString(String key) {
		Object value = values.get(key);
		return value != null ? String.valueOf(value) : null;
	}
}
