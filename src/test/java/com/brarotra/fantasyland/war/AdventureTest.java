package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.arena.ArenaFightTest;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.adventure.AdventureQuickDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardSummaryDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureSweepResultDialog;
import com.brarotra.fantasyland.dialog.war.result.ReviveDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An adventure level, tapped in the level grid of the single-hero map's group, goes through adv/start to the
 * fight (AdventureWar), reports its end to adv/win and shows the reply's rating.
 */
@RunWith(RobolectricTestRunner.class)
public class AdventureTest extends AdventureTestSupport {
	// The first single-hero level of the game config ("inst_conf").
	static final int LEVEL = 65537;

	/**
	 * From the city: the single-hero map (what the adventure ring's first pane opens) shows the server's level
	 * group as a button; its tap opens SelectLevelActivity, whose level grid starts the level.
	 */
	@Test
	public void wonAdventureFightIsReported() throws Exception {
		startFromLevelGrid(LEVEL);
		fightAndWin(LEVEL);
		// The reply's rating reaches the adventure result dialog (339): the fight replayed, ten footmen beat the level's
		// one with none lost, three stars.
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureRewardDialog.class)) != null);
		assertEquals(3, field(field(result[0], "ratingControl"), "rating"));
		// The next level, locked until this one was won, opens: its cell starts it.
		result[0].dismiss();
		startFromLevelGrid(LEVEL + 1);
		assertEquals(LEVEL + 1, sent("adv", "start").get(1).getInt("level"));
		// Its own config: the second level of its group holds two enemy footmen.
		await(() -> GameManager.instance.getState() instanceof AdventureWar
				&& ((AdventureWar) GameManager.instance.getState()).getFightingInfo().level == LEVEL + 1);
		int footmen = 0;
		for (Object unit : ((AdventureWar) GameManager.instance.getState()).getFightingInfo().rightArmy.getUnits())
			footmen += ((ArmyUnit) unit).getId() == 100 ? 1 : 0;
		assertEquals(2, footmen);
	}

	/**
	 * The level grid's Rewards button lists what its group's levels pay (398, the game config's "inst_conf"
	 * "rew"); a level won pays those kinds: 339 shows them, and its gold is the player's on the client and the server.
	 */
	@Test
	public void wonLevelPaysItsListedRewards() throws Exception {
		openLevelGrid().findViewById(R.id.giftButton).performClick();
		final Dialog[] listed = new Dialog[1];
		await(() -> (listed[0] = shown(AdventureRewardSummaryDialog.class)) != null);
		int[] kinds = (int[]) field(listed[0].findViewById(R.id.rewards), "rewardPairs");
		assertTrue(kinds != null && kinds.length >= 6);
		listed[0].dismiss();
		closeLevelGrid();
		final int gold = DataManager.instance.getUserData().getGold(), serverGold = server.getItems().getGold();
		winLevel(LEVEL);
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureRewardDialog.class)) != null);
		assertTrue(result[0].findViewById(R.id.norRewardPanel).isShown());
		int[] paid = (int[]) field(field(result[0], "normalRewardList"), "rewardPairs");
		java.util.Map<Integer, Integer> counts = new java.util.TreeMap<Integer, Integer>();
		for (int i = 0; i < paid.length; i += 2)
			counts.put(paid[i], paid[i + 1]);
		java.util.Set<Integer> listedKinds = new java.util.TreeSet<Integer>();
		for (int i = 0; i < kinds.length; i += 2)
			listedKinds.add(kinds[i]);
		assertEquals(listedKinds, counts.keySet());
		assertTrue(counts.get(GlobalType.gold.getId()) > 0);
		await(() -> DataManager.instance.getUserData().getGold() == gold + counts.get(GlobalType.gold.getId()));
		assertEquals(serverGold + counts.get(GlobalType.gold.getId()), server.getItems().getGold());
	}

	/**
	 * A level won before is offered for sweeping (dialog 432, AdventureQuickDialog); one run chosen and
	 * confirmed goes to adv/sweep, and the runs' rewards come up in dialog 433.
	 */
	@Test
	public void wonLevelIsSwept() throws Exception {
		winLevel(LEVEL);
		await(() -> shown(AdventureRewardDialog.class) != null);
		shown(AdventureRewardDialog.class).dismiss();
		tapInLevelGrid(LEVEL);
		final Dialog[] quick = new Dialog[1];
		await(() -> (quick[0] = shown(AdventureQuickDialog.class)) != null);
		final int gold = DataManager.instance.getUserData().getGold();
		quick[0].findViewById(R.id.rightButton).performClick();
		quick[0].findViewById(R.id.left1).performClick();
		JSONObject sent = awaitSent("adv", "sweep");
		assertEquals(LEVEL, sent.getInt("level"));
		assertEquals(1, sent.getInt("count"));
		assertEquals(0, sent.getInt("mojo"));
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureSweepResultDialog.class)) != null);
		assertEquals(1, ((ListView) result[0].findViewById(R.id.list)).getAdapter().getCount());
		// The run pays its level's rewards: 100 gold for the level's one enemy is the player's.
		await(() -> DataManager.instance.getUserData().getGold() == gold + 100);
	}

	/**
	 * Of two runs swept after two free plays, the second is past the game config's three free ones and costs
	 * its one paid play's 10 mojo, taken on both sides; the runs count as plays, so no try is left.
	 */
	@Test
	public void paidSweepRunTakesMojo() throws Exception {
		server.getItems().setMojo(25);
		winLevel(LEVEL);
		await(() -> shown(AdventureRewardDialog.class) != null && DataManager.instance.getMojo() == 25);
		shown(AdventureRewardDialog.class).dismiss();
		tapInLevelGrid(LEVEL);
		final Dialog[] quick = new Dialog[1];
		await(() -> (quick[0] = shown(AdventureQuickDialog.class)) != null);
		quick[0].findViewById(R.id.rightButton).performClick();
		quick[0].findViewById(R.id.rightButton).performClick();
		quick[0].findViewById(R.id.left1).performClick();
		assertEquals(10, awaitSent("adv", "sweep").getInt("mojo"));
		await(() -> shown(AdventureSweepResultDialog.class) != null && DataManager.instance.getMojo() == 15);
		assertEquals(15, server.getItems().getMojo());
		assertEquals(4, DataManager.instance.getAdventureData().getPCount(com.brarotra.fantasyland.data.AdventureData.AdventureMode.SingleHero));
	}

	/**
	 * The group's boss level (its third, open once the two before are won) holds six reborn knights, to whom the army
	 * loses: the result (339) offers the revive, whose confirm (army/revive) brings the fight's dead back to the army.
	 */
	@Test
	public void lostAdventuresDeadAreRevived() throws Exception {
		for (int level = LEVEL; level < LEVEL + 2; level++) {
			startFromLevelGrid(level);
			fight(level);
			final int won = level - LEVEL + 1;
			await(() -> sent("adv", "win").size() == won && shown(AdventureRewardDialog.class) != null);
			shown(AdventureRewardDialog.class).dismiss();
		}
		final int footmen = DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman);
		startFromLevelGrid(LEVEL + 2);
		fight(LEVEL + 2);
		assertEquals(LEVEL + 2, awaitSent("adv", "lose").getInt("level"));
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureRewardDialog.class)) != null);
		assertTrue(DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman) < footmen);
		View revive = ((AdventureRewardDialog) result[0]).getLeftButton();
		assertTrue(revive.isShown());
		revive.performClick();
		final Dialog[] confirm = new Dialog[1];
		await(() -> (confirm[0] = shown(ReviveDialog.class)) != null);
		confirm[0].findViewById(R.id.confirm_button).performClick();
		awaitSent("army", "revive");
		// The reply's callback hides the revive button after the reply's army is taken.
		await(() -> !revive.isShown());
		assertEquals(footmen, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		assertEquals(footmen, ArenaFightTest.footmen(server.getHero()));
	}

	/** A level tapped in the level grid, fought through adv/start and won, reported to adv/win. */
	private void winLevel(int level) throws Exception {
		startFromLevelGrid(level);
		fightAndWin(level);
	}

	private void fightAndWin(int level) throws Exception {
		assertEquals(level, awaitSent("adv", "start").getInt("level"));
		fight(level);
		JSONObject sent = awaitSent("adv", "win");
		assertEquals(level, sent.getInt("level"));
		assertTrue(sent.has("play_b"));
	}

	/** The level's fight, once adv/start answered: the city's army deployed and the fight started. */
	private void fight(final int level) throws Exception {
		await(() -> GameManager.instance.getState() instanceof AdventureWar
				&& ((AdventureWar) GameManager.instance.getState()).getFightingInfo().level == level);
		final Object war = GameManager.instance.getState();
		// Deploy the city's ten footmen and start the fight, as the deployment menu does.
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
	}

	private static Dialog shown(Class<?> type) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (type.isInstance(dialog) && dialog.isShowing())
				return dialog;
		return null;
	}
}
