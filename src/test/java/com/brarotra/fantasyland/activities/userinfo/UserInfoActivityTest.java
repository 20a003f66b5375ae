/*
 * Checks that the profile shows the hero's rank from his level, not his medal. The fake server's
 * hero is an orc at level 2 with medal 0. HandlerActivity is set up and an account sync runs. The
 * test waits until DataManager holds a city and the level-2 hero, and only then opens
 * UserInfoActivity. It then compares the hero text with the hero_ranks entry for level 2.
 */
package com.brarotra.fantasyland.activities.userinfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile shows the hero's title. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ScreenTestSupport {
	/** The profile names the hero's title, the rank of his level (as the hero panel does), not his medal. */
	@Test
	public void profileShowsTheRankOfTheHeroLevel() throws Exception {
		// A medal of 0 against a level of 2 makes the two readings differ: a rank read from the
		// medal would be entry 0, not entry 2.
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 2).put("medal", 0));
		Robolectric.buildActivity(HandlerActivity.class).setup();
		// The handler ignores the reply, so the sync's result is seen only through DataManager,
		// which the next wait polls.
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getCurrentCity() != null && DataManager.instance.getHeroInfo().getLevel() == 2);
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// Entry 2 of hero_ranks matches the hero's level of 2 set above.
		String rank = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.hero_ranks)[2];
		assertEquals(rank, ((TextView) activity.findViewById(R.id.hero_text)).getText().toString());
	}
}
