package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.dialog.alli.BuildDockDialog;
import com.brarotra.fantasyland.dialog.alli.SeaWarDialog;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.AllianceDock;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The player's city at server level 2 has the alliance dock. Tapped while locked it offers
 * the build (421, building/c_dock); opened, its ring's first pane is AllianceDockActivity, where
 * ships are bought (building/buy_ship) and one made the default (building/use_ship), and its
 * second the sea-war dialog (423), which joins the sea war while it signs up (alliance/j_sea).
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceDockTest extends AllianceTestSupport {

	private static AllianceDock dock() {
		Object objects = ReflectionHelpers.getField(((CityScene) SceneManager.instance.getCurrentScene()).getBuildings(), "objects");
		for (int i = 0; i < ((com.brarotra.framework.util.ObjectList) objects).size(); i++)
			if (((com.brarotra.framework.util.ObjectList) objects).get(i) instanceof AllianceDock)
				return (AllianceDock) ((com.brarotra.framework.util.ObjectList) objects).get(i);
		return null;
	}

	/**
	 * What TapGesture.onTouchDown does with the dock it picked (the pick itself is the renderer
	 * stand-in's ray test): the ring when the dock is open, else the build offer.
	 */
	private static void tapDock() throws Exception {
		final AllianceDock dock = dock();
		final CityScreen view = (CityScreen) ((CityScene) SceneManager.instance.getCurrentScene()).getView();
		onGameThread(() -> {
			dock.removeDefaultAction();
			if (DataManager.instance.getCurrentCity().isDockOpen())
				view.beginPlacing(dock);
			else if (DataManager.instance.isUpgradeHintEnabled())
				com.brarotra.fantasyland.activities.HandlerActivity.postDialog(421);
		});
	}

	/** Taps the open dock and releases its ring's pane of this name. */
	private static void tapPane(String pane) throws Exception {
		tapDock();
		final CityScreen view = (CityScreen) ((CityScene) SceneManager.instance.getCurrentScene()).getView();
		await(() -> ReflectionHelpers.getField(view, "placementPanel") != null);
		release((Button) ReflectionHelpers.getField(ReflectionHelpers.getField(view, "placementPanel"), pane));
	}

	@Test
	public void dockBuiltShipsBoughtAndSeaWarJoined() throws Exception {
		server.addCity(false);
		server.addCity(true);
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("level", 2), 3);
		server.getAlliances().setSeaWar(1, 5400);
		final long start = System.currentTimeMillis() + 5400000L;
		server.getItems().setGold(1000);
		enterCity();
		final PlayerData2 city = DataManager.instance.getCurrentCity();
		assertEquals(2, city.getServerLevel());
		await(() -> dock() != null);

		tapDock();
		shown(BuildDockDialog.class).findViewById(R.id.item2).performClick();
		awaitSent("building", "c_dock");
		await(() -> city.isDockOpen());

		tapPane("firstPane");
		AllianceDockActivity activity = started(AllianceDockActivity.class);
		// The bar's gold is the player's gold.
		assertEquals("1000", ((android.widget.TextView) activity.findViewById(R.id.gold_text)).getText().toString());
		// The first slot is ship3: bought, it is the one active ship.
		activity.findViewById(R.id.confirm_button).performClick();
		assertEquals(GlobalType.ship3.getId(), awaitSent("building", "buy_ship").getInt("type"));
		await(() -> city.findSeaShip(GlobalType.ship3.getId()) != null && city.findSeaShip(GlobalType.ship3.getId()).isActive());
		// ship1 bought second, then made the default.
		activity.ships[1].performClick();
		activity.findViewById(R.id.confirm_button).performClick();
		await(() -> city.findSeaShip(GlobalType.ship1.getId()) != null);
		// The bought reply is applied off the main thread and the dock's refresh posted after it:
		// the button turns to "default ship" only once that has run.
		await(() -> !activity.showBuyButton);
		// The two ships' prices (500 and 300 gold in the config) are paid.
		assertEquals(200, server.getItems().getGold());
		activity.findViewById(R.id.confirm_button).performClick();
		assertEquals(GlobalType.ship1.getId(), awaitSent("building", "use_ship").getInt("type"));
		await(() -> city.findSeaShip(GlobalType.ship1.getId()).isActive() && !city.findSeaShip(GlobalType.ship3.getId()).isActive());
		activity.finish();
		resumeCity();

		// The sea war signs up: the dock's sea-war pane (423) joins it.
		tapPane("secondPane");
		// 423 names the start the war was set to, 5400 s after it was set.
		String text = ((android.widget.TextView) shown(SeaWarDialog.class).findViewById(R.id.info)).getText().toString();
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MMM d, H:mm");
		assertTrue(text, text.contains("starts on " + format.format(new java.util.Date(start)))
				|| text.contains("starts on " + format.format(new java.util.Date(start + 5000))));
		shown(SeaWarDialog.class).findViewById(R.id.confirm_button).performClick();
		assertTrue(awaitSent("alliance", "j_sea").getBoolean("status"));
		await(() -> DataManager.instance.getSeaData().getActive());
	}
}
