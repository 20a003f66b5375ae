/*
 * Each cycle sleeps first, then runs the helper's timers, then fetches the notify URL and passes
 * its notis array to the helper. Failures are printed and swallowed, so the loop keeps going.
 */
package com.brarotra.fantasyland.activities.desktopnotify;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Polls the notify URL every five minutes and hands the notices to the service.
 */
class PollThread extends Thread {
	final NotifyService service;
	boolean running = true;

	PollThread(NotifyService service) {
		this.service = service;
	}

	synchronized private void poll() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(service.notifyUrl)
					.openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setRequestMethod("GET");
			// Responses other than 200 are dropped without reading the body.
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				String response = service.readStream(is);
				JSONObject json = new JSONObject(response);
				// notifier is checked again because onDestroy may have cleared it while the
				// request was running.
				if (service.notifier != null && json.has("notis")) {
					service.notifier.handleNotices(json.getJSONArray("notis"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	public void run() {
		while (running) {
			try {
				sleep(FIVE_MINUTES_MILLIS);
			} catch (InterruptedException e) {
				// An interrupt from onDestroy during the sleep exits at once instead of polling
				// one more time.
				break;
			}
			NotifyHelper notifier = service.notifier;
			if (notifier != null)
				notifier.checkTimers();
			poll();
		}
	}

	private static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000;
}
