/*
 * Background service that builds the poll URL from its start intent and, on the first start,
 * creates one NotifyHelper and one PollThread; onDestroy tears both down. It also provides the
 * stream reading and duration formatting that those classes call.
 */
package com.brarotra.fantasyland.activities.desktopnotify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brarotra.fantasyland_cn.uc.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NotifyService extends Service {
	private PollThread poller;
	String notifyUrl = null;
	NotifyHelper notifier;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (notifier != null) {
			notifier.clear();
			notifier = null;
			// Clearing running and interrupting ends the poll loop during its sleep or at its next
			// check.
			poller.running = false;
			poller.interrupt();
			poller = null;
		}
	}

	/**
	 * Each start rebuilds notifyUrl from the s_url and id extras, but the helper's login and
	 * production times come only from the first start.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Launch poller thread
		notifyUrl = intent.getStringExtra("s_url") + "apn/pushnotify?key="
				+ intent.getStringExtra("id");
		long lastLoginTime = intent.getLongExtra("qw", 0);
		long expireTime = intent.getLongExtra("f_time", 0);
		if (notifier == null) {
			notifier = new NotifyHelper(this, lastLoginTime, expireTime);
		    poller = new PollThread(this);
		    poller.start();
		}
		// Recreate the service with the last intent after it has been killed.
		return START_REDELIVER_INTENT;
	}


	/**
	 * Joins lines with their line breaks dropped, which is enough for the single JSON object
	 * PollThread parses.
	 */
	public String readStream(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuffer data = new StringBuffer();
		String result;
		while ((result = reader.readLine()) != null)
			data.append(result);
		return data.toString();
	}
	
	/**
	 * Whole hours come first, then the rest goes through formatMinutes: 3725 seconds gives 1 hour,
	 * then 2 minutes 5 seconds.
	 */
	public String formatDuration(int seconds) {
		int hours = seconds / 3600;
		int remainingSeconds = seconds % 3600;
		StringBuilder sb = new StringBuilder();
		if (hours > 0) {
			sb.append(hours);
			sb.append(getString(R.string.hour));
		}
		sb.append(formatMinutes(remainingSeconds));
		return sb.toString();
	}

	public String formatMinutes(int seconds) {
		int minutes = seconds / 60;
		int remainingSeconds = seconds % 60;
		// 59 leftover seconds round up to the next minute, so 119 seconds shows as 2 minutes; 0
		// seconds yields an empty string.
		if (remainingSeconds == 59) {
			++minutes;
			remainingSeconds = 0;
		}
		StringBuilder sb = new StringBuilder();
		if (minutes > 0) {
			sb.append(minutes);
			sb.append(getString(R.string.minutes));
		}
		if (remainingSeconds > 0) {
			sb.append(remainingSeconds);
			sb.append(getString(R.string.seconds));
		}
		return sb.toString();
	}

}
