package com.brarotra.fantasyland.activities.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * One-key recruit (the castle ring's quick button, for a VIP) lists a row for each recruiting
 * building held (barrack, range, stable, magic temple); the picked footmen go out in one
 * building/batch_produce and the barrack queues them.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyRecruitActivityTest extends CityTestSupport {
	@Test
	public void pickedCountsAreQueuedAtOnce() throws Exception {
		// A VIP player at the config's quick_produce_level: the castle's ring has the quick button.
		server.setVip(1);
		server.setLevel(1);
		barrackAndHouse(1000, building("r1", GlobalType.range, 8, 0, 0), building("s1", GlobalType.stable, 12, 0, 0),
				building("m1", GlobalType.magic_temple, 16, 0, 0));
		tapRing(server.getUserKey() + "c0castle", "quickButton");
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		OneKeyRecruitActivity activity = Robolectric.buildActivity(OneKeyRecruitActivity.class, app.getNextStartedActivity()).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.army_board);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(GlobalType.magic_temple, ((RecruitItem) list.getAdapter().getItem(3)).type);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.product_low_add).performClick();
		row.findViewById(R.id.product_low_add).performClick();
		activity.findViewById(R.id.confirm).performClick();

		JSONObject sent = awaitSent("building", "batch_produce");
		assertEquals(GlobalType.footman.getId() + ",2", sent.getString("soldiers"));
		assertFalse(sent.getBoolean("paid"));
		await(() -> activity.isFinishing());
		assertEquals(1, server.getBuildings().getJSONObject(1).getInt("status"));
		await(() -> DataManager.instance.getProductionQueue().countBuildings(GlobalType.footman) == 2);
		assertEquals(980, server.getItems().getGold());
		// The barrack on screen is making them (the reply's "buildings").
		await(() -> item("b1").getStatus() == BuildingItem$Status.Producing);
	}

	@Test
	public void aBatchFillsEveryBarrackAndRange() throws Exception {
		server.setVip(1);
		server.setLevel(1);
		// The second level's barrack (which alone offers the troll) listed before the first level's;
		// the client sends the types in its map's order, footman or troll first.
		placeBuildings(1000, building("b2", GlobalType.barrack, 0, 0, 0).put("level", 1), building("b1", GlobalType.barrack, 8, 0, 0),
				building("h1", GlobalType.house, 4, 0, 0), building("r1", GlobalType.range, 12, 0, 0), building("r2", GlobalType.range, 16, 0, 0));
		enterCity();
		tapRing(server.getUserKey() + "c0castle", "quickButton");
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		OneKeyRecruitActivity activity = Robolectric.buildActivity(OneKeyRecruitActivity.class, app.getNextStartedActivity()).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.army_board);
		View barracks = list.getAdapter().getView(0, null, list);
		barracks.findViewById(R.id.product_low_add).performClick();
		barracks.findViewById(R.id.product_high_add).performClick();
		// Eight archers: more than one range takes (vip_max_product, 6).
		View ranges = list.getAdapter().getView(1, null, list);
		for (int i = 0; i < 8; i++)
			ranges.findViewById(R.id.product_low_add).performClick();
		activity.findViewById(R.id.confirm).performClick();

		await(() -> activity.isFinishing());
		assertEquals(900, server.getItems().getGold());
		// Each building on screen is making its soldiers.
		for (String key : new String[] { "b1", "b2", "r1", "r2" })
			await(() -> item(key).getStatus() == BuildingItem$Status.Producing);
		assertEquals(GlobalType.troll, item("b2").getData().getProduct());
		assertEquals(6, item("r1").getData().getProductCount());
		assertEquals(2, item("r2").getData().getProductCount());
	}
}
