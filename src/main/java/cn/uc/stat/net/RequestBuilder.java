package cn.uc.stat.net;

import org.json.JSONException;
import org.json.JSONObject;

import cn.uc.stat.AppInfo;
import cn.uc.stat.Logger;

/**
 * Builds a request body: {"id", "service", "data", and with extras "client", "ex", "ucid"}. The
 * data is the given JSON, kept as a string when it is not a JSON object.
 */
public class RequestBuilder {
	private static final String TAG = "RequestBuilder";
	private final JSONObject request = new JSONObject();

	public RequestBuilder(String service, String json) {
		this(service, false, json);
	}

	public RequestBuilder(String service, boolean useUid, String json) {
		try {
			request.put("id", System.currentTimeMillis());
			request.put("service", service);
			if (json != null) {
				try {
					request.put("data", new JSONObject(json));
				} catch (JSONException e) {
					request.put("data", json);
				}
			}
			if (useUid) {
				request.put("ucid", AppInfo.getInt("key_ucid"));
			}
		} catch (JSONException e) {
			Logger.logException(TAG, "RequestBuilder", service, e);
		}
	}

	public void applyExtras(RequestExtras extras) {
		if (extras == null || extras.getClientParams() == null) {
			return;
		}
		try {
			request.put("client", extras.getClientParams().toJsonObject());
		} catch (JSONException e) {
			Logger.logException(TAG, "applyExtras", "", e);
		}
	}

	public void applyExtra(String extra) {
		try {
			request.put("ex", extra != null ? extra : "");
		} catch (JSONException e) {
			Logger.logException(TAG, "applyExtra", "", e);
		}
	}

	@Override
	public String toString() {
		return request.toString();
	}
}
