package com.brarotra.fantasyland.activities.castle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The new player's castle, opened by its ring's check (EventBuilding.onTouchAction); its force
 * tab lists the hero and the soldiers of the config, its tax row what a castle of its level pays, as
 * the castle of that level the player holds pays its tax (attack/conquer_ta), and its armies tab lists that castle, whose
 * cell shows its city.
 */
@RunWith(RobolectricTestRunner.class)
public class CastleActivityTest extends CityTestSupport {
	@Test
	public void castleOpensOnItsForceTab() throws Exception {
		holdRivalCastle();
		enterCity();
		// rival1's city, visited from its player dialog: the take-resource button levies the tax into the player's gold.
		int gold = DataManager.instance.getGold();
		HandlerActivity.putValue("name", "rival");
		HandlerActivity.putValue("key", "rival1");
		HandlerActivity.postDialog(253);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("rival1b0") != null);
		TouchSupport.tap(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas3_takeresorce);
		assertEquals("rival1", awaitSent("attack", "conquer_ta").getString("targetUser"));
		final int tax = ItemConfigs.INSTANCE.computeXpReward(1).gold;
		await(() -> DataManager.instance.getGold() == gold + tax);
		TouchSupport.tap(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas1_return);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		CastleActivity activity = openCastle();
		// The tax row: the config's bands give the castle's level a tax.
		assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tax_layout).getVisibility());
		assertTrue(tax > 0);
		activity.forceTab.performClick();
		assertTrue(activity.forceTab.isChecked());
		assertTrue(activity.contentHost.getChildAt(0) instanceof CastleWarriorList);
		// The footman's cell counts them: nine at home, one holding rival1's castle; the reborn knights have their cell.
		android.widget.ListView list = (android.widget.ListView) activity.contentHost.getChildAt(0).findViewById(R.id.warrior_list);
		java.util.List<String> counts = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			collectCounts(list.getAdapter().getView(i, null, list), counts);
		assertTrue(counts.toString(), counts.contains("10"));
		assertEquals(counts.toString(), "5", counts.get(counts.indexOf("knight2") + 1));
		// The Armies tab lists the castle the player holds (one row of occupied lands).
		activity.infoTab.performClick();
		assertEquals(1, ((android.view.ViewGroup) activity.contentHost.getChildAt(0).findViewById(R.id.item1)).getChildCount());
	}

	/** The Armies tab's cell of the land the player holds shows that land's city (attack/visit_con), not the player's own. */
	@Test
	public void heldLandCellShowsItsCity() throws Exception {
		holdRivalCastle();
		enterCity();
		CastleActivity activity = openCastle();
		activity.infoTab.performClick();
		((android.view.ViewGroup) ((android.view.ViewGroup) activity.contentHost.getChildAt(0).findViewById(R.id.item1)).getChildAt(0)).getChildAt(0).performClick();
		assertEquals("rival1", awaitSent("attack", "visit_con").getString("targetUser"));
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("rival1b0") != null);
	}

	/**
	 * The land visited from the Armies tab: its defence sprite (ConquerLayoutClick) opens its garrison's layout, whose army
	 * button places the player's footmen beside the garrison's one; confirm stores it (army/lay_s) as that land's garrison.
	 */
	@Test
	public void heldLandGarrisonIsSaved() throws Exception {
		holdRivalCastle();
		enterCity();
		final int before = saveGarrison();
		await(() -> DataManager.instance.getArmyData().getTerritories()[0].getLayout().getSegment(0).getWarriors().size() > before);
	}

	/**
	 * The garrison saved again in a second visit places no more than the army holds: the hero stands there once, and each
	 * footman either in the garrison or in the army (the placed ones leave it).
	 */
	@Test
	public void heldLandGarrisonSavedTwicePlacesTheArmyOnce() throws Exception {
		holdRivalCastle();
		// The hero in the army's soldiers too, as the hero block lists it.
		server.setHero(new JSONObject().put("soldiers", new org.json.JSONArray().put(GlobalType.hero_orc.getId()).put(1).put(GlobalType.footman.getId()).put(9).put(GlobalType.knight2.getId()).put(5)));
		enterCity();
		saveGarrison();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		TouchSupport.tap(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas1_return);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		saveGarrison();
		await(() -> sent("army", "lay_s").size() == 2);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		int heroes = 0, footmen = 0;
		for (Object unit : DataManager.instance.getArmyData().getTerritories()[0].getLayout().getSegment(0).getWarriors()) {
			heroes += ((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getId() == GlobalType.hero_orc.getId() ? 1 : 0;
			footmen += ((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getId() == GlobalType.footman.getId() ? 1 : 0;
		}
		assertEquals(1, heroes);
		assertEquals(10, footmen + DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
	}

	/** The prop-state tab, opened again, shows the prop effect that a sync brought while the castle was open. */
	@Test
	public void propStateTabShowsNewEffect() throws Exception {
		enterCity();
		CastleActivity activity = openCastle();
		activity.stateTab.performClick();
		server.getItems().setPropEffects(new org.json.JSONArray().put(new JSONObject().put("type", GlobalType.PropDoubleExp.getId()).put("timeLeft", 3)));
		// The periodic sync (SyncCheckTask after 89 s of quiet) started at once.
		onGameThread(() -> DataManager.instance.refreshData(null));
		await(() -> DataManager.instance.getPropManager().getPoStatus().getTimeLeftByType(GlobalType.PropDoubleExp.getId()) == 3);
		activity.forceTab.performClick();
		activity.stateTab.performClick();
		assertEquals(android.view.View.GONE, activity.contentHost.getChildAt(0).findViewById(R.id.empty_text).getVisibility());
	}

	// The castle's Armies tab → the held land's cell → its defence sprite → army button → confirm (army/lay_s); the garrison's units before.
	private int saveGarrison() throws Exception {
		int saved = sent("army", "lay_s").size();
		tapRing(server.getUserKey() + "c0castle", "checkButton");
		org.robolectric.android.controller.ActivityController<CastleActivity> castle = com.brarotra.fantasyland.items.CityRing.awaitActivity(CastleActivity.class);
		castle.get().infoTab.performClick();
		((android.view.ViewGroup) ((android.view.ViewGroup) castle.get().contentHost.getChildAt(0).findViewById(R.id.item1)).getChildAt(0)).getChildAt(0).performClick();
		com.brarotra.fantasyland.items.CityRing.awaitClosed(castle);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("rival1b0") != null);
		final int before = DataManager.instance.getArmyData().getTerritories()[0].getLayout().getSegment(0).getWarriors().size();
		// The army button places at random (AiLayoutPlanner.layoutRandom): placed on the garrison's own cells it is no edit, which
		// confirm does not save (BattleLayoutPrepare.onFinish) and the land's city comes back, so the player places it again.
		for (int placed = 0; sent("army", "lay_s").size() == saved; placed++) {
			assertTrue("no edit in 10 placements", placed < 10);
			final com.brarotra.framework.ui.UiNode[] defence = new com.brarotra.framework.ui.UiNode[1];
			await(() -> {
				onGameThread(() -> defence[0] = TouchSupport.find(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas3_building_defence_slave));
				return defence[0] != null;
			});
			TouchSupport.tap(defence[0]);
			await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.prepare.BattleLayoutPrepare);
			onGameThread(() -> {
				com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene menu = org.robolectric.util.ReflectionHelpers.getField(GameManager.instance.getState(), "fightScene");
				press(org.robolectric.util.ReflectionHelpers.getField(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			});
			await(() -> sent("army", "lay_s").size() > saved || SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		}
		return before;
	}

	// What a tap on this GL button does: its tap listener, or else its release listener.
	private static void press(com.brarotra.framework.ui.buttons.Button button) {
		Object listener = org.robolectric.util.ReflectionHelpers.getField(button, "tapListener");
		if (listener == null)
			listener = org.robolectric.util.ReflectionHelpers.getField(button, "releaseListener");
		((com.brarotra.framework.ui.DragCallback) listener).onCallback(button);
	}

	private void holdRivalCastle() throws Exception {
		// Nine footmen and five reborn knights (their level row names the reborn type) with the hero.
		server.setHero(rebornKnights().put("soldiers", new org.json.JSONArray().put(GlobalType.footman.getId()).put(9).put(GlobalType.knight2.getId()).put(5)));
		// The player holds rival1's castle (its city of level 1, as the player's) with a footman.
		server.putOtherPlayer("rival1", "rival", 1, GlobalType.hero_orc.getId(), false);
		// (The garrison, the player's city's, as BattleSegmentLayout.toJson writes a footman at 30, 3: the game's config is not loaded before the login.)
		JSONObject garrison = new JSONObject().put("user_account", new JSONObject().put("key", server.getCity().getString("key"))).put("v", 8)
				.put("layout", new org.json.JSONArray("[5,100,0,30,3,0,1,900,1,980,3,1000,0,0]"));
		server.holdCastle("rival1", new JSONObject().put("key", server.getUserKey()).put("name", "me"), new JSONObject().put("b_seg", new org.json.JSONArray().put(garrison)));
	}

	// The castle, opened by its ring's check.
	private CastleActivity openCastle() throws Exception {
		tapRing(server.getUserKey() + "c0castle", "checkButton");
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		return Robolectric.buildActivity(CastleActivity.class, app.getNextStartedActivity()).setup().get();
	}

	private static void collectCounts(android.view.View view, java.util.List<String> counts) {
		if (view instanceof WarriorCountItem && ((WarriorCountItem) view).warrior != null)
			counts.add(((WarriorCountItem) view).warrior.type.name());
		if (view instanceof WarriorCountItem && ((android.widget.TextView) view.findViewById(R.id.info)).getVisibility() == android.view.View.VISIBLE)
			counts.add(((android.widget.TextView) view.findViewById(R.id.info)).getText().toString());
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			collectCounts(((android.view.ViewGroup) view).getChildAt(i), counts);
	}

	/** The castle ring's produce pane opens the castle's defence layout (PrepareLayoutScene), with a button for the hero's reborn knights. */
	@Test
	public void castleRingProduceOpensItsLayout() throws Exception {
		server.setHero(rebornKnights().put("soldiers", new org.json.JSONArray().put(GlobalType.knight2.getId()).put(5)));
		enterCity();
		tapRing(server.getUserKey() + "c0castle", "produceButton");
		await(() -> com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.PrepareLayoutScene);
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.prepare.BattleLayoutPrepare);
		final java.util.List<GlobalType> units = new java.util.ArrayList<GlobalType>();
		onGameThread(() -> {
			for (com.brarotra.fantasyland.ui.fightingscene.FightingButton unit : (com.brarotra.fantasyland.ui.fightingscene.FightingButton[]) org.robolectric.util.ReflectionHelpers.getField(
					org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(GameManager.instance.getState(), "fightScene"), "touchHandler"), "frontUnits"))
				units.add(unit.getType());
		});
		assertTrue(units.toString(), units.contains(GlobalType.knight2));
	}

	/** A cage's hold button opens peace (389), whose button makes peace (conquer/co_p_n): the reply turns it to End peace. */
	@Test
	public void cageHoldMakesPeace() throws Exception {
		server.addBuilding(building("cage1", GlobalType.cage, 0, 0, 0));
		enterCity();
		tapRing("cage1", "alliButton");
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.activities.conquer.PeaceDialog && ShadowDialog.getLatestDialog().isShowing());
		final android.widget.TextView peace = (android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.peace_on), peace.getText().toString());
		peace.performClick();
		// The client names the state it holds (0: no peace); at peace, its button ends it.
		assertEquals(0, awaitSent("conquer", "co_p_n").getInt("co_p_n"));
		await(() -> DataManager.instance.isPeaceOn() && RuntimeEnvironment.getApplication().getString(R.string.peace_off).equals(peace.getText().toString()));
	}

	/**
	 * A cage holding a prisoner (a castle the player holds): its produce button opens 267, whose gold button makes it work
	 * (building/jailproduce): the gold is paid and shown on the reward wheel.
	 */
	@Test
	public void cagePrisonerCollectsGold() throws Exception {
		server.addBuilding(building("cage1", GlobalType.cage, 0, 0, 0));
		server.putOtherPlayer("rival1", "rival", 1, GlobalType.hero_orc.getId(), false);
		server.jailPlayer("rival1", "cage1", new JSONObject().put("b_seg", new org.json.JSONArray().put(new JSONObject().put("user_account", new JSONObject().put("key", server.getUserKey()))
				.put("v", 8).put("layout", new org.json.JSONArray("[5,100,0,30,3,0,1,900,1,980,3,1000,0,0]")))));
		enterCity();
		int gold = DataManager.instance.getGold();
		tapRing("cage1", "produceButton");
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.SlaveProduceDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.gc_button).performClick();
		JSONObject sent = awaitSent("building", "jailproduce");
		assertEquals("cage1", sent.getString("key"));
		assertEquals(0, sent.getInt("ind"));
		// The prisoner's city of level 1 pays its tax's gold.
		final int tax = ItemConfigs.INSTANCE.computeXpReward(1).gold;
		assertTrue(tax > 0);
		await(() -> DataManager.instance.getGold() == gold + tax);
		// The reward wheel (LotteryScene) shows it, set on the gold won.
		await(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.LotteryScene
				&& org.robolectric.util.ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "turntable") != null
				&& org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "turntable"), "resultItem") != null);
		com.brarotra.fantasyland.ui.turnreward.TableRewardItem won = org.robolectric.util.ReflectionHelpers.getField(
				org.robolectric.util.ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "turntable"), "resultItem");
		assertEquals(GlobalType.gold.getId(), won.itemId);
		assertEquals(tax, won.count);
	}

	private static JSONObject rebornKnights() throws Exception {
		return new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 0).put("so_lvls", new org.json.JSONArray().put(GlobalType.knight2.getId()).put(0));
	}
}
