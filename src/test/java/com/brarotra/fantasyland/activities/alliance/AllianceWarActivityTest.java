package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J50: a leader's war screen opens on the fighting list (alli_war/refresh); the record tab asks for rivals. */
@RunWith(RobolectricTestRunner.class)
public class AllianceWarActivityTest extends ScreenTestSupport {
	@Test
	public void leaderSeesFightingListThenRivals() throws Exception {
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 9).put("alli_pos", 1);
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray())
				.put("alli", new JSONObject().put("key", 5).put("name", "North").put("level", 2)));
		AllianceWarActivity activity = Robolectric.buildActivity(AllianceWarActivity.class).setup().get();
		assertTrue(awaitSent("alli_war", "refresh").has("start_t"));
		activity.findViewById(R.id.item1).performClick();
		awaitSent("alli_war", "rival");
	}
}
