/*
 * Runs the login into the city, puts a notice of type 98 on the server, then drives the game
 * activity's leave, pause and resume callbacks through Instrumentation. NotifyService is built by
 * Robolectric from the start intent the leave recorded, and its poller's poll is called by
 * reflection instead of waiting for its tick. The notice must be on the server before poll runs,
 * since the shown notification's text is built from what that poll brings back.
 */
package com.brarotra.fantasyland.activities.desktopnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The desktop notifications: leaving the game (home key) starts NotifyService with the stored
 * account's server and key; it polls apn/pushnotify and shows the alliance countdown waiting for
 * the player; coming back stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest extends CityTestSupport {
	@Test
	public void homeKeyStartsThePollingServiceAndResumeStopsIt() throws Exception {
		enterCity();
		// The end is 1,800,000 ms (30 minutes) after now, so the countdown asserted below reads
		// 30m, or 29m and some seconds if the clock has moved on.
		server.addNotification(new JSONObject().put("type", 98).put("name", "Red Lions").put("end", System.currentTimeMillis() + 1800000L));
		HandlerActivity game = HandlerActivity.getActiveActivity();
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnUserLeaving(game);

		Application app = RuntimeEnvironment.getApplication();
		// Robolectric only records the start, so the service is created below from this intent;
		// its id extra must be the logged-in player's key.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(NotifyService.class.getName(), start.getComponent().getClassName());
		assertEquals(server.getUserKey(), start.getStringExtra("id"));
		// create then startCommand (flags 0, start id 1) runs the lifecycle a real start would.
		ServiceController<NotifyService> running = Robolectric.buildService(NotifyService.class, start).create().startCommand(0, 1);
		NotifyService service = running.get();
		// The poller's five-minute tick.
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(service, "poller"), "poll");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getNotification(10001);
		String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
		// Half an hour from the notice's end, less the seconds the test took.
		assertTrue(text, text.matches("Get ready: the war with Red Lions starts in (30m|29m\\d+s)\\."));

		// Pause comes before resume, as on a return to the game; the stop is then read from the
		// recorded stopped services.
		instrumentation.callActivityOnPause(game);
		instrumentation.callActivityOnResume(game);
		assertEquals(NotifyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// The recorded stop does not run the built service's lifecycle, so it is destroyed here.
		running.destroy();
	}
}
