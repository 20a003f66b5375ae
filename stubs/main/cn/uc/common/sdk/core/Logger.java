/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): its logger, writing to the Android log only. */
package cn.uc.common.sdk.core;

import android.util.Log;

public class Logger {
	private static String source = "";

	public static void setSource(String src) {
		source = src;
	}

	public static void logError(String className, String method, String message) {
		Log.e("UCGameSDK", source + " " + className + "." + method + ": " + message);
	}

	public static void logAction(String action, String stage, String message) {
		Log.d("UCGameSDK", source + " action " + action + " " + stage + " " + message);
	}

	public static void logStage(String stage, String state, String message, boolean flush) {
		Log.d("UCGameSDK", source + " stage " + stage + " " + state + " " + message);
	}
}
