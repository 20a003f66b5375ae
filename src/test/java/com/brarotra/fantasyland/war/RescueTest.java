package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.WarQuitHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.DragCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J43: a friend's castle held by another player, seen while visiting the friend: its rescue button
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

	/** The friend dialog's check button: the friend's city. */
	void visitFriend() throws Exception {
		HandlerActivity.putValue("name", "friend");
		HandlerActivity.putValue("key", "friend1");
		HandlerActivity.postDialog(254);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getTopsView().performClick();
	}
}
