package com.brarotra.fantasyland.activities.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The produce screen of a barrack orders the picked units; building/produce queues them in
 * the barrack on the server and the client's city holds the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ProduceActivityTest extends CityTestSupport {
	private ProduceActivity openProduce() {
		HandlerActivity.putValue("buildings", "b1");
		return Robolectric.buildActivity(ProduceActivity.class).setup().get();
	}

	@Test
	public void pickedUnitsAreQueuedInTheBarrack() throws Exception {
		barrackAndHouse(1000);
		ProduceActivity activity = openProduce();
		activity.getSlot(2).performClick();
		activity.getConfirmView().performClick();

		JSONObject sent = awaitSent("building", "produce");
		assertEquals("b1", sent.getString("key"));
		assertEquals(GlobalType.footman.getId(), sent.getInt("p_type"));
		assertEquals(3, sent.getInt("p_count"));
		await(() -> activity.isFinishing());
		// The building in the city shows its production.
		await(() -> item("b1").getStatus() == BuildingItem$Status.Producing);
		JSONObject stored = server.getBuildings().getJSONObject(1);
		assertEquals(1, stored.getInt("status"));
		BuildingState state = DataManager.instance.getCurrentCity().findBuildingById("b1");
		assertTrue(state.isProducing());
		assertEquals(3, DataManager.instance.getProductionQueue().countBuildings(GlobalType.footman));
		// Three footmen at the config's 10 gold each.
		assertEquals(970, server.getItems().getGold());
	}

	/** The units a barrack may take are what the houses hold less what is made or queued. */
	@Test
	public void freePopulationCapsTheOrder() throws Exception {
		// A second barrack already makes 18 of the house's 20.
		barrackAndHouse(1000, building("b2", GlobalType.barrack, 8, 0, 1).put("p_type", 100).put("p_count", 18).put("timeLeft", 540));
		ProduceActivity activity = openProduce();
		activity.getSlot(5).performClick();
		assertEquals(2, activity.getSelectedCount());
		activity.getConfirmView().performClick();
		assertEquals(2, awaitSent("building", "produce").getInt("p_count"));
	}

	/** Tapping a producing barrack shows its product (the footman), not the barrack. */
	@Test
	public void producingBarrackTipShowsItsProduct() throws Exception {
		barrackAndHouse(1000, building("b2", GlobalType.barrack, 8, 0, 1).put("p_type", 100).put("p_count", 3).put("timeLeft", 60));
		onGameThread(() -> item("b2").onTouchAction());
		await(() -> ShadowToast.getLatestToast() != null);
		ImageView icon = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.label);
		assertSame(LocalAssetsManager.loadTexture(GlobalType.footman, 0), ((BitmapDrawable) icon.getDrawable()).getBitmap());
	}
}
