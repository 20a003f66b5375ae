/*
 * Reads the IMEI, IMSI, line number and Wi-Fi MAC through the telephony and Wi-Fi system services,
 * turning a null context, a missing service, a null value or a SecurityException into an empty
 * string, so these methods never return null.
 */
package cn.uc.stat.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Device identifiers for the statistics records; an identifier the app may not read is "".
 */
public class DeviceInfo {
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = telephony(context);
			return tm != null ? valueOf(tm.getDeviceId()) : "";
		} catch (SecurityException e) {
			// Reading the identifier without the needed permission throws SecurityException, which
			// is mapped to the empty value.
			return "";
		}
	}

	public static String getImsi(Context context) {
		try {
			TelephonyManager tm = telephony(context);
			return tm != null ? valueOf(tm.getSubscriberId()) : "";
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMobi(Context context) {
		try {
			TelephonyManager tm = telephony(context);
			return tm != null ? valueOf(tm.getLine1Number()) : "";
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMac(Context context) {
		if (context == null) {
			return "";
		}
		try {
			// The Wi-Fi service is looked up on the application context of the given context.
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
			return info != null ? valueOf(info.getMacAddress()) : "";
		} catch (SecurityException e) {
			return "";
		}
	}

	private static TelephonyManager telephony(Context context) {
		return context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
	}

	private static String valueOf(String s) {
		return s != null ? s : "";
	}
}
