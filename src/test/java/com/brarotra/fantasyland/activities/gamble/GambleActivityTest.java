package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J54: the gamble hall asks gamble/self for the player's tickets and chips on every resume. */
@RunWith(RobolectricTestRunner.class)
public class GambleActivityTest extends ScreenTestSupport {
	@Test
	public void everyResumeRequestsTheOwnState() throws Exception {
		org.robolectric.android.controller.ActivityController<GambleActivity> controller =
				Robolectric.buildActivity(GambleActivity.class).setup();
		awaitSent("gamble", "self");
		controller.pause().resume();
		await(() -> sent("gamble", "self").size() == 2);
	}
}
