/*
 * Turns polled game notices and local timers into status-bar notifications. PollThread calls
 * checkTimers and then handleNotices on each cycle. Countdown notices go through updateCountdown,
 * which keeps one NotifyRecord per tag in pendingNotices and passes changes to a shared
 * five-minute throttle. Every path ends in showNotification.
 */
package com.brarotra.fantasyland.activities.desktopnotify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NotifyHelper {
	private static final int ALLIANCE_CD = 10000;
	private static final int ALLIANCE_CHAT = 10001;
	private static final int ARENA_UP = 10002;
	private static final int PRODUCE_COMPLETE = 10003;
	private static final int SERVICE_LOGOUT = 10004;
	/**
	 * Shared by every countdown tag, so announcing any countdown blocks all the others for this
	 * long.
	 */
	private static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000;

	private NotifyService service;
	private NotificationManager notificationManager;
	/**
	 * Set when the arena notice is first shown and never reset, so the arena notification appears
	 * at most once per helper.
	 */
	private boolean arenaNotified = false;
	private int logoutCount;
	private long logoutTime;
	private long produceTime;
	private long lastNotifyTime;
	private long loginStartTime;
	/**
	 * Maps an Integer tag to the NotifyRecord last offered to the throttle for that countdown,
	 * whether or not it was shown.
	 */
	private Map pendingNotices = new HashMap();

	public NotifyHelper(NotifyService service, long loginStartTime,
			long produceTime) {
		this.service = service;
		this.loginStartTime = loginStartTime;
		this.logoutTime = loginStartTime + 23 * 3600 * 1000;
		this.produceTime = produceTime;
		this.logoutCount = 1;
		notificationManager = (NotificationManager) service
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private void throttleNotify(NotifyRecord record, int tag) {
		long current = System.currentTimeMillis();
		// lastNotifyTime starts at 0, so the first call always passes; a suppressed call still
		// leaves the caller's record updated.
		if (current - lastNotifyTime > FIVE_MINUTES_MILLIS) {
			lastNotifyTime = current;
			// ALLIANCE_CD selects the pvp strings and any other tag selects the alliance strings;
			// $0 becomes the record text and $1 its formatted remaining time.
			String title = tag == ALLIANCE_CD ? service
					.getString(R.string.pvp_notify_title) : service
					.getString(R.string.alli_cd_title);
			String content = (tag == ALLIANCE_CD ? service
					.getString(R.string.pvp_notify_content) : service
					.getString(R.string.alli_cd_getready)).replace("$0",
					record.text).replace("$1",
					service.formatDuration(record.remaining));
			showNotification(title, content, tag);
		}
	}

	private void updateCountdown(String text, float seconds, int tag) {
		// Clamping to 1 keeps the ratio test below from dividing by zero when a notice reports no
		// time left.
		if (seconds <= 0)
			seconds = 1;
		if (!pendingNotices.containsKey(tag)) {
			NotifyRecord record = new NotifyRecord();
			record.text = text;
			record.remaining = (int) seconds;
			pendingNotices.put(tag, record);
			throttleNotify(record, tag);
		} else {
			// With unchanged text, the remaining time must fall below half of the recorded value:
			// recorded 600 and new 250 gives 2.4 and announces, but new 300 gives exactly 2 and
			// does not.
			NotifyRecord record = (NotifyRecord) pendingNotices.get(tag);
			// Only if text changed or time changed drastically, do we do
			// something
			if (record.text.equals(text)) {
				// Remaining time dropped below half of the recorded one
				if (record.remaining / seconds > 2) {
					record.remaining = (int) seconds;
					throttleNotify(record, tag);
				}
			} else {
				record.text = text;
				record.remaining = (int) seconds;
				throttleNotify(record, tag);
			}
		}
	}

	private void showNotification(String title, String content, int tag) {
		String fullTitle = "[" + service.getString(R.string.app_name) + "] "
				+ title;
		Notification notification = new Notification(R.drawable.icon, fullTitle,
				System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_SOUND;
		// What happens when the notification item is clicked
		Intent intent = buildIntent();
		PendingIntent contentIntent = PendingIntent.getActivity(service, 0,
				intent, 0);
		notification.setLatestEventInfo(service, fullTitle, content,
				contentIntent);
		// The tag is the notification id, so a later notice of the same kind replaces the earlier
		// one instead of stacking.
		notificationManager.notify(tag, notification);
	}

	private Intent buildIntent() {
		ComponentName component = new ComponentName(service.getPackageName(),
				MainActivity.class.getName());
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setComponent(component);
		return intent;
	}
	
	public void checkTimers() {
		// A login time of 0, which is the service's default when the extra is missing, disables
		// both timers.
		if (loginStartTime > 0) {
			long current = System.currentTimeMillis();
			if (current > logoutTime) {
				notificationManager.cancel(SERVICE_LOGOUT);
				showNotification(service.getString(R.string.service_logout_title), service.getString(R.string.service_logout_content), SERVICE_LOGOUT);
				// The step grows with each reminder: with logoutCount 1 the next reminder is 24
				// hours later, then 48 hours after that, then 72.
				logoutTime = logoutTime + 24 * 3600 * 1000 * logoutCount;
				++logoutCount;
			}
			if (produceTime > 0 && current > produceTime) {
				notificationManager.cancel(PRODUCE_COMPLETE);
				showNotification(service.getString(R.string.service_produce_title), service.getString(R.string.service_produce_content), PRODUCE_COMPLETE);
				produceTime = 0;
			}
		}
	}

	public void handleNotices(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			JSONObject notice = array.getJSONObject(i);

			int type = notice.optInt("type");
			String name = notice.optString("name");
			// timeLeft arrives in milliseconds and is cut to whole seconds; a missing value
			// becomes 0, which updateCountdown raises to 1.
			int timeLeft = (int) (notice.optLong("timeLeft", 0) / 1000);

			// Types 98 and 99 share the ALLIANCE_CHAT tag and record; types not listed are
			// ignored.
			switch (type) {
			case 14:
				// Alliance PVP countdown
				updateCountdown(name, timeLeft, ALLIANCE_CD);
				break;
			case 83:
				// Arena
				if (!arenaNotified) {
					arenaNotified = true;
					showNotification(service.getString(R.string.service_arena_title), service.getString(R.string.service_arena_content), ARENA_UP);
				}
				break;
			case 98:
			case 99:
				// Alliance countdown
				updateCountdown(name, timeLeft, ALLIANCE_CHAT);
			}
		}
	}
	
	public void clear() {
		if (notificationManager != null)
			notificationManager.cancelAll();
		pendingNotices.clear();
	}
}
