package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.dialog.alli.BuildDockDialog;
import com.brarotra.fantasyland.dialog.alli.SeaWarDialog;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J52: the dock is built (421, building/c_dock), ships are bought (building/buy_ship) and one
 * made the default (building/use_ship) in AllianceDockActivity, and the sea-war dialog (423)
 * joins the sea war while it signs up (alliance/j_sea).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class AllianceDockTest extends CityTestSupport {
	private ActivityController<AllianceDockActivity> dock;

	@After
	public void closeDock() {
		if (dock != null)
			dock.pause().stop().destroy();
	}

	@Test
	public void dockBuiltShipsBoughtAndSeaWarJoined() throws Exception {
		enterCity();
		// An alliance battle plan left by another test would forbid changing the ship.
		DataManager.instance.clearAllianceData();
		DataManager.instance.applyResponse(new JSONObject().put("alli", new JSONObject().put("key", 5).put("name", "North").put("level", 2)));
		ShipConfig.instance.loadFromJson(new JSONObject("{\"lv\":1,\"cost\":[],\"ship\":[{\"t\":50001,\"cost\":[80,0],\"pop\":1,\"hp\":100},"
				+ "{\"t\":50002,\"cost\":[80,0],\"pop\":1,\"hp\":100},{\"t\":50003,\"cost\":[80,0],\"pop\":1,\"hp\":100}]}"));
		final PlayerData2 city = DataManager.instance.getCurrentCity();

		HandlerActivity.postDialog(421);
		await(() -> ShadowDialog.getLatestDialog() instanceof BuildDockDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.item2).performClick();
		await(() -> city.isDockOpen());

		// The dock screen is in front of MainActivity, whose onPause stops the game's frames.
		((GLScreenView) HandlerActivity.getActiveActivity().findViewById(R.id.mainview)).pauseRendering();
		dock = Robolectric.buildActivity(AllianceDockActivity.class).setup();
		final AllianceDockActivity activity = dock.get();
		// The first slot is ship3: bought, it is the one active ship.
		activity.findViewById(R.id.confirm_button).performClick();
		assertEquals(GlobalType.ship3.getId(), awaitSent("building", "buy_ship").getInt("type"));
		await(() -> city.findSeaShip(GlobalType.ship3.getId()) != null && city.findSeaShip(GlobalType.ship3.getId()).isActive());
		// ship1 bought second, then made the default.
		activity.ships[1].performClick();
		activity.findViewById(R.id.confirm_button).performClick();
		await(() -> city.findSeaShip(GlobalType.ship1.getId()) != null);
		activity.findViewById(R.id.confirm_button).performClick();
		assertEquals(GlobalType.ship1.getId(), awaitSent("building", "use_ship").getInt("type"));
		await(() -> city.findSeaShip(GlobalType.ship1.getId()).isActive() && !city.findSeaShip(GlobalType.ship3.getId()).isActive());

		// The sea war signs up: the dock's sea-war pane (423) joins it.
		server.getAlliances().setSeaWar(1);
		city.load(new JSONObject().put("sea", new JSONObject().put("status", 1).put("timeLeft", 3600)));
		HandlerActivity.postDialog(423);
		await(() -> ShadowDialog.getLatestDialog() instanceof SeaWarDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		assertTrue(awaitSent("alliance", "j_sea").getBoolean("status"));
		await(() -> DataManager.instance.getSeaData().getActive());
	}
}
