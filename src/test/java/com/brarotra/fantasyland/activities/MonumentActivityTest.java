package com.brarotra.fantasyland.activities;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J40: the monument opens on the reputation board and asks account/ranks for boards it has not cached. */
@RunWith(RobolectricTestRunner.class)
public class MonumentActivityTest extends ScreenTestSupport {
	@Test
	public void boardsMissingFromTheCacheAreRequested() throws Exception {
		MonumentActivity activity = Robolectric.buildActivity(MonumentActivity.class).setup().get();
		awaitSent("account", "ranks");
		// The reply carried no arena list, so the arena tab asks again.
		activity.findViewById(R.id.are_button).performClick();
		await(() -> sent("account", "ranks").size() == 2);
		assertEquals(2, server.getLog().size());
	}
}
