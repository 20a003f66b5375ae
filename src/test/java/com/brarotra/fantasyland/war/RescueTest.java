package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.WarQuitHandler;
import com.brarotra.fantasyland.war.prepare.HelpDefenceState;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.Button;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A friend's castle held by another player, seen while visiting the friend: its rescue button
 * (UserSelectClick) asks attack/visit_con for the holder, the fight (WarQuitHandler) is against the castle's
 * layout, and its end goes to rescue/win under the holder's name.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		server.putOtherPlayer("friend1", "friend", 1, HERO, true);
	}

	@Test
	public void wonRescueFightIsReported() throws Exception {
		// The rival holds the friend's castle with one footman.
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = owner.name = "rival";
		owner.level = 1;
		List units = new ArrayList();
		units.add(ArmyUnit.create(100, 0, 30, 3));
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.holdCastle("friend1", new JSONObject().put("key", "rival").put("name", "rival").put("level", 1), layout.toJson());
		visitFriend();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("friend1b0") != null);
		// The castle's rescue button (what its tap does: the stand-in's icons have no size for a hit test).
		final BuildingItem castle = GameManager.instance.findBuilding("friend1b0");
		onGlThread(() -> {
			try {
				BuildingButton rescue = ((CityScreen) field(SceneManager.instance.getCurrentScene(), "view")).findBuildingSprite(castle);
				((DragCallback) field(rescue, "listener")).onClick(rescue);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("friend1", awaitSent("attack", "visit_con").getString("targetUser"));
		await(() -> GameManager.instance.getState() instanceof WarQuitHandler);
		final Object war = GameManager.instance.getState();
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		JSONObject sent = awaitSent("rescue", "win");
		assertEquals("rival", sent.getString("targetUser"));
		assertTrue(sent.has("play_b"));
		// The result's back button, then the friend's city again (a new visit/g): the won rescue freed the castle, which
		// no longer offers the rescue button.
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.WarResultDialog2
				&& ShadowDialog.getLatestDialog().isShowing());
		// Its killed list, from the reply: the holder's footman.
		assertEquals(1, ((android.widget.Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.enemy_gallery).findViewById(R.id.data_gallery)).getAdapter().getCount());
		ShadowDialog.getLatestDialog().findViewById(R.id.back_button).performClick();
		// The back key leaves the finished fight.
		EventManager.instance.post(EventType.Cancel);
		await(() -> !(SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.FightingScene));
		visitFriend();
		await(() -> sent("visit", "g").size() == 2);
		// What BuildingStatusHandler offers a rescue for: a castle with a battle key.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("friend1b0") != null
				&& !DataManager.instance.getPlayerData().getArmyData().hasBattleKey());
	}

	/**
	 * A friend's free castle: its defence button (DefenceForFriendClick) opens the help layout (HelpDefenceState),
	 * whose army button places the player's footmen at the friend's soldier levels; confirm sends them for the
	 * friend's castle (army/layout_c), which holds them when the friend is visited again.
	 */
	@Test
	public void friendsCastleIsDefended() throws Exception {
		visitFriend();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("friend1b0") != null);
		// Its defence button, looked for between frames (the game's thread changes the view's nodes).
		final CityScreen city = ((CityVisitingScene) SceneManager.instance.getCurrentScene()).getView();
		final UiNode[] defence = new UiNode[1];
		await(() -> {
			onGlThread(() -> defence[0] = TouchSupport.find(city, R.array.altas3_building_defence));
			return defence[0] != null;
		});
		TouchSupport.tap(defence[0]);
		await(() -> GameManager.instance.getState() instanceof HelpDefenceState);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		JSONObject sent = awaitSent("army", "layout_c");
		assertEquals("friend1", sent.getString("tar_ci_k"));
		assertTrue(sent.getJSONArray("castleLay").getJSONObject(0).getJSONArray("layout").length() > 0);
		// Answered: back in the friend's city; visited again, the friend's castle holds the player's help.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		visitFriend();
		await(() -> sent("visit", "g").size() == 2);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && DataManager.instance.getVisitedPlayer().getArmyData().getCastleLayout() != null
				&& DataManager.instance.getVisitedPlayer().getArmyData().getCastleLayout().getSegment(0).getKey().equals(DataManager.instance.getCiKey()));
	}

	/**
	 * A castle the player holds: its defence sprite (ConquerLayoutClick) opens its garrison's layout (BattleLayoutPrepare), whose
	 * army button places the player's footmen beside the garrison's one; confirm stores it (army/lay_s), and the castle visited
	 * again holds them.
	 */
	@Test
	public void heldCastleGarrisonIsSaved() throws Exception {
		JSONObject garrison = new JSONObject().put("user_account", new JSONObject().put("key", server.getUserKey() + "c0")).put("v", 8)
				.put("layout", new org.json.JSONArray("[5,100,0,30,3,0,1,900,1,980,3,1000,0,0]"));
		server.holdCastle("friend1", new JSONObject().put("key", server.getUserKey()).put("name", "me"), new JSONObject().put("b_seg", new org.json.JSONArray().put(garrison)));
		visitFriend();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && GameManager.instance.findBuilding("friend1b0") != null);
		final int before = DataManager.instance.getVisitedPlayer().getArmyData().getCastleLayout().getSegment(0).getWarriors().size();
		final CityScreen city = ((CityVisitingScene) SceneManager.instance.getCurrentScene()).getView();
		final UiNode[] defence = new UiNode[1];
		await(() -> {
			onGlThread(() -> defence[0] = TouchSupport.find(city, R.array.altas3_building_defence_slave));
			return defence[0] != null;
		});
		TouchSupport.tap(defence[0]);
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.prepare.BattleLayoutPrepare);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		awaitSent("army", "lay_s");
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		visitFriend();
		await(() -> sent("visit", "g").size() == 2);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene && DataManager.instance.getVisitedPlayer().getArmyData().getCastleLayout() != null
				&& DataManager.instance.getVisitedPlayer().getArmyData().getCastleLayout().getSegment(0).getWarriors().size() > before);
	}

	/** The friend dialog's check button: the friend's city. */
	void visitFriend() throws Exception {
		HandlerActivity.putValue("name", "friend");
		HandlerActivity.putValue("key", "friend1");
		HandlerActivity.postDialog(254);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
	}
}
