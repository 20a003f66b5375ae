/*
 * Puts the event name and the enum type's constant name into a JSON object and posts it
 * asynchronously to the system.event service; the reply callback only writes a failure to the
 * debug log.
 */
package cn.uc.stat;

import org.json.JSONException;
import org.json.JSONObject;

import cn.uc.stat.net.HttpWorker;
import cn.uc.stat.net.ResponseCallback;
import cn.uc.stat.net.SdkResponse;

/**
 * Sends one event to the statistics service in the background; a failed send is only logged.
 */
public class EventSender {
	private static final String TAG = "EventSender";
	private static final String SERVICE = "system.event";

	public static void send(String eventName, EventType type) {
		JSONObject json = new JSONObject();
		try {
			json.put("event", eventName);
			json.put("type", type.name());
		} catch (JSONException e) {
			Logger.logException(TAG, "send", eventName, e);
			// Without a JSON body nothing is posted, and the caller gets no signal of it.
			return;
		}
		HttpWorker.postAsync(SERVICE, null, new ResponseCallback() {
			@Override
			public void onResponse(SdkResponse response) {
				if (!response.isSuccess()) {
					Logger.debug(TAG, "send", "event not sent: " + response.getMessage());
				}
			}
		}, json.toString());
	}
}
