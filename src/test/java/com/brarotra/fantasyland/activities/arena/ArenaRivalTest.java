package com.brarotra.fantasyland.activities.arena;

import android.widget.ListView;

import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * J36: the arena's fight tab lists the rivals arena/refresh hands out; a tap on a rival's entry
 * (its ArenaItem, OpponentCallback) opens dialog 256 against that rival.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaRivalTest extends CityTestSupport {
	@Test
	public void tappedRivalOpensTheFightDialog() throws Exception {
		JSONObject rival = new JSONObject().put("key", "rival").put("name", "rival").put("level", 1);
		server.putArenaLayout("rival", new JSONObject().put("b_seg", new JSONArray().put(new JSONObject().put("user_account", rival))));
		enterCity();
		ArenaActivity arena = Robolectric.buildActivity(ArenaActivity.class).setup().get();
		ListView list = (ListView) arena.findViewById(R.id.list);
		await(() -> list.getChildCount() > 0 && ((GridItem) list.getChildAt(0)).getItems()[0][0] instanceof ArenaItem);
		((ArenaItem) ((GridItem) list.getChildAt(0)).getItems()[0][0]).performClick();

		ShadowActivity shadow = Shadow.extract(arena);
		await(() -> shadow.getDialogById(256) != null && shadow.getDialogById(256).isShowing());
	}
}
