package cn.uc.stat;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import cn.uc.stat.net.HttpWorker;
import cn.uc.stat.net.SdkResponse;

/**
 * Logging for the statistics client. recordStat sends a statistics record to the statistics
 * service (system.sdklog); the other methods write to the Android log only.
 */
public class Logger {
	private static final String LOG_TAG = "UCStat";
	private static final String SERVICE = "system.sdklog";

	/**
	 * Told whether a record reached the statistics service.
	 */
	public interface LogCallback {
		void onLogged(boolean sent);
	}

	public static void debug(String tag, String method, String message) {
		Log.d(LOG_TAG, tag + "." + method + ": " + message);
	}

	public static void error(String tag, String method, String message) {
		Log.e(LOG_TAG, tag + "." + method + ": " + message);
	}

	public static void debugPhase(String tag, String method, String phase, String message) {
		Log.d(LOG_TAG, tag + "." + method + " [" + phase + "]: " + message);
	}

	public static void logException(String tag, String method, String message, Throwable e) {
		Log.e(LOG_TAG, tag + "." + method + ": " + message, e);
	}

	public static void reportException(String tag, String method, String category, String message, Throwable e,
			int level, String version) {
		Log.e(LOG_TAG, tag + "." + method + " (" + category + ", level " + level + ", mve " + version + "): " + message, e);
	}

	public static void recordEvent(String event, String phase, String content) {
		Log.i(LOG_TAG, event + " [" + phase + "] " + content);
	}

	/**
	 * Sends the record now; runs on the caller's thread. sendNow false only logs it.
	 */
	public static void recordStat(String event, String phase, String content, boolean sendNow) {
		recordEvent(event, phase, content);
		if (sendNow) {
			send(event, phase, content);
		}
	}

	public static void recordStatWithCallback(String event, String phase, String content, LogCallback callback) {
		recordEvent(event, phase, content);
		boolean sent = send(event, phase, content);
		if (callback != null) {
			callback.onLogged(sent);
		}
	}

	private static boolean send(String event, String phase, String content) {
		JSONObject json = new JSONObject();
		try {
			json.put("event", event);
			json.put("phase", phase);
			json.put("content", content);
		} catch (JSONException e) {
			logException(LOG_TAG, "send", event, e);
			return false;
		}
		SdkResponse response = HttpWorker.post(SERVICE, null, json.toString());
		return response.isSuccess();
	}
}
