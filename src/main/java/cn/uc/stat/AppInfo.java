package cn.uc.stat;

import android.content.Context;
import android.os.Build;

import cn.uc.common.sdk.core.PropertyStore;

/**
 * What the statistics client knows of the app: the SDK settings stored at init, the context and
 * the device model.
 */
public class AppInfo {
	public static final String model = Build.MODEL;
	public static final String framework = "java";

	public static Context getContext() {
		return PropertyStore.getContext();
	}

	public static boolean getBoolean(String key) {
		return PropertyStore.getBoolean(key);
	}

	public static int getInt(String key) {
		return PropertyStore.getInt(key);
	}

	public static String getString(String key) {
		return PropertyStore.getString(key);
	}
}
