package cn.uc.stat.util;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.uc.stat.AppInfo;

/**
 * The device's network state, read through ConnectivityManager.
 */
public class NetworkInfo {
	public static boolean isNetworkAvailable() {
		android.net.NetworkInfo info = activeNetwork(AppInfo.getContext());
		return info != null && info.isConnected();
	}

	/**
	 * "wifi", "mobile" (with the subtype name when known), another type's name, or null when there
	 * is no active network.
	 */
	public static String getNetworkType(Context context) {
		android.net.NetworkInfo info = activeNetwork(context);
		if (info == null) {
			return null;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			String subtype = info.getSubtypeName();
			return StringUtils.isEmpty(subtype) ? "mobile" : "mobile:" + subtype;
		}
		return info.getTypeName();
	}

	private static android.net.NetworkInfo activeNetwork(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager != null ? manager.getActiveNetworkInfo() : null;
	}
}
