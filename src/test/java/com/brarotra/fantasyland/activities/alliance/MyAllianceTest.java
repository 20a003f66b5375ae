package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.data.DataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J45: a member's alliance screen opens on its own alliance and asks alliance/g for the members. */
@RunWith(RobolectricTestRunner.class)
public class MyAllianceTest extends ScreenTestSupport {
	@Test
	public void memberScreenLoadsTheOwnAlliance() throws Exception {
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 9).put("alli_pos", 3);
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray())
				.put("alli", new JSONObject().put("key", 5).put("name", "North").put("level", 2)));
		// The alliance part of the game config (the stand-in server sends none): no levels above 1.
		AllianceConfig.INSTANCE.load(new JSONObject("{\"allicc\":{\"level\":1,\"cost\":[]},\"allilv\":[],\"allipop\":[]}"));
		Robolectric.buildActivity(AllianceActivity.class).setup();
		assertEquals(5, awaitSent("alliance", "g").getLong("key"));
		// The list of other alliances is not fetched for a member.
		assertTrue(sent("alliance", "refresh").isEmpty());
	}
}
