package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.HelpStealDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Another player's city, visited from the friend dialog's check button (254 for a friend, 253 for
 * another player): visit/g answers the city, which opens with its hero panel; a friend's ready barrack
 * may be stolen from (dialog 313, visit/steal), and the home button of ReturnMenuScreen goes back home.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		server.putOtherPlayer("friend1", "friend", 1, HERO, true);
		server.putOtherPlayer("rival1", "rival", 1, HERO, false);
		server.putOtherSideCity("friend1");
	}

	@Test
	public void friendsCityIsRobbedAndLeft() throws Exception {
		visit(254, "friend1");
		// The barrack's ready footmen: its harvest button opens dialog 313, whose steal button takes them.
		final BuildingItem barrack = GameManager.instance.findBuilding("friend1b1");
		int footmen = DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman);
		TouchSupport.tap(view().findBuildingSprite(barrack));
		await(() -> ShadowDialog.getLatestDialog() instanceof HelpStealDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.steal_button).performClick();
		assertEquals("friend1b1", awaitSent("visit", "steal").getString("building"));
		await(() -> DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman) == footmen + 3);
		// Stolen once: the barrack holds nothing more.
		await(() -> barrack.getData().getProductCount() == 0);
		// Home.
		TouchSupport.tap(view(), R.array.altas1_return);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/**
	 * The friend's side-city button (ReturnMenuScreen) asks for the friend's second city (visit/cha),
	 * which opens with its own buildings and the side city's home button, back to the friend's first city.
	 */
	@Test
	public void friendsSideCityIsVisited() throws Exception {
		visit(254, "friend1");
		TouchSupport.tap(view(), R.array.altas1_sidecity);
		assertEquals("friend1s", awaitSent("visit", "cha").getString("tar_ci_k"));
		await(() -> GameManager.instance.findBuilding("friend1s1") != null && SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		assertEquals(GlobalType.house, GameManager.instance.findBuilding("friend1s1").getType());
		assertNull(GameManager.instance.findBuilding("friend1b1"));
		assertEquals("friend1", DataManager.instance.getVisitedPlayer().getAccountName());
		// A side city's row: the home button in place of the return button; it leads to the friend's
		// first city, whose return button leads home.
		await(() -> TouchSupport.find(view(), R.array.altas1_backhome) != null);
		TouchSupport.tap(view(), R.array.altas1_backhome);
		await(() -> GameManager.instance.findBuilding("friend1b1") != null && TouchSupport.find(view(), R.array.altas1_return) != null);
		TouchSupport.tap(view(), R.array.altas1_return);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/** Another player's ready barrack offers no harvest: nothing to steal there. */
	@Test
	public void otherPlayersCityOffersNoSteal() throws Exception {
		visit(253, "rival1");
		BuildingItem barrack = GameManager.instance.findBuilding("rival1b1");
		assertTrue(barrack.getData().getProductCount() > 0);
		assertNull(view().findBuildingSprite(barrack));
	}

	/** The friend dialog for this player and its check button, up to the visited city. */
	private void visit(int dialog, String key) throws Exception {
		HandlerActivity.putValue("name", key);
		HandlerActivity.putValue("key", key);
		HandlerActivity.postDialog(dialog);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		assertEquals(key, awaitSent("visit", "g").getJSONArray("tar_ci_k").getString(0));
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		await(() -> GameManager.instance.findBuilding(key + "b1") != null);
		// The scene keeps running (no endless refresh of its hero panel and boards).
		onGlThread(() -> { });
	}

	/** The visited city's view (ReturnMenuScreen). */
	private static CityScreen view() {
		return ((CityScene) SceneManager.instance.getCurrentScene()).getView();
	}
}
