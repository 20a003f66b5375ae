/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): its settings store, kept in memory. */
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

	public static synchronized void put(String key, Object value) {
		values.put(key, value);
	}
}
