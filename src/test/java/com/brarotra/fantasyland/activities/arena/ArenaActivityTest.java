/*
 * Robolectric test that drives the arena screen through its lifecycle, then reads the request body
 * it sent via the inherited awaitSent helper.
 */
package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertFalse;

import com.brarotra.fantasyland.ScreenTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening the arena asks arena/refresh for the opponents (the free refresh). */
@RunWith(RobolectricTestRunner.class)
public class ArenaActivityTest extends ScreenTestSupport {
	@Test
	public void openingRequestsAFreeRefresh() throws Exception {
		// setup() runs the create, start and resume steps, so the screen's opening request is made
		// here.
		Robolectric.buildActivity(ArenaActivity.class).setup();
		JSONObject body = awaitSent("arena", "refresh");
		// getBoolean throws if "paid" is missing, so the body must carry it as false.
		assertFalse(body.getBoolean("paid"));
	}
}
