package com.brarotra.fantasyland.activities.zombiewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J71: the zombie war screen shows the synced lineup, asks zombie/ranks for today, and redraws with zombie/refresh. */
@RunWith(RobolectricTestRunner.class)
public class ZombieWarActivityTest extends ScreenTestSupport {
	@Test
	public void emptyLineupRanksAndRedraw() throws Exception {
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 12);
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray())
				.put("sp_instance", new JSONObject().put("zombie", new JSONObject().put("refresh_count", 2)
						.put("soldiers", new JSONArray()))));
		ZombieWarActivity activity = Robolectric.buildActivity(ZombieWarActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_warrior_text).getVisibility());
		assertFalse(activity.findViewById(R.id.confirm_button).isEnabled());
		awaitSent("zombie", "ranks");

		activity.findViewById(R.id.random_button).performClick();
		awaitSent("zombie", "refresh");
	}
}
