/*
 * Runs the prepare stage of a wave-style war, in which the player's cities are the layout segments
 * and one shared map of item counts is carried from segment to segment. setupArmies is the entry
 * point: it builds the segments on first use (or reuses the ones stored on fightingInfo), builds
 * or refreshes the left army, then calls enterBattle, which pushes the shared counts onto the
 * current segment. refreshLayouts copies the current segment's counts back into that map.
 * globalCounts is the same map object as warSetup.itemValues, so these writes also change the
 * setup data. Retreat, stop and result collection hand off to posted tasks or to a replay of
 * battleSetup.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentEntry;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Map;
import java.util.Set;

public class PrepareWar extends WarBattle {

	BattleData battleSetup;
	Reward[] rewards;
	Integer[] armyIndexes;
	Integer[] heroIndexes;

	/**
	 * Same reference as the setup's itemValues map, not a copy; its key set is fixed at
	 * construction, because refreshLayouts only overwrites keys that already exist.
	 */
	private Map globalCounts;

	public PrepareWar(WarManager warManager, FightingInfoData warSetup) {
		super(warManager, warSetup);
		globalCounts = warSetup.itemValues;
	}

	/**
	 * Starts the confirmZombie request and returns at once; BattleLayoutHandler receives the
	 * reply.
	 */
	public static void checkBattleState() {
		ServerRequest.confirmZombie(new BattleLayoutHandler()).start();
	}

	@Override
	public void onFinish() {

	}

	@Override
	protected int getBattleType() {
		return 0;
	}

	@Override
	protected ServerRequest createServerRequest() {
		return null;
	}

	@Override
	protected void collectBattleResult() {
		// Posts the replay task through HandlerActivity rather than running it inline here.
		HandlerActivity.postTask(new ZombieWarReplayTask(this));
	}

	/**
	 * Called only from setupArmies, and only when no segment manager exists yet, so segments and
	 * the main army are added once per war data.
	 */
	private void initWarData() {
		// The main city is always segment 0, and the shared counts are attached to it directly
		// after it is added.
		battleStage.addInitialSegment(DataManager.instance.getMainCity());
		((SegmentEntry) battleStage.getSegments().get(0)).setCounts(globalCounts);

		PlayerData2 defenderData = DataManager.instance.getCity(1);
		// The second city becomes a segment only when it exists; with one city the stage has a
		// single segment.
		if (defenderData != null) {
			battleStage.addInitialSegment(defenderData);
		}

		fightingInfo.layout.setPlayerInfo(DataManager.instance.getPlayerInfo());

		// Add armys
		ArmySlot mainArmy = DataManager.instance.getMainCity().createArmy();
		warManager.addArmys(new ArmySlot[] { mainArmy });
	}

	@Override
	protected void showRetreatDialog() {
		// Shows the quit-war confirmation, passing an update task and a reset task as its two
		// actions.
		ErrorDialogs.showConfirmMessage(R.string.quitwar_nothing, 0, new ZombieWarUpdateTask(this), new ZombieWarResetTask(this));
	}

	@Override
	protected void stopWar() {
		// Both sides are cleared before the recorded battle is played, so the replay starts from
		// an empty field.
		warManager.getItemManager().removeSide(false);
		warManager.getItemManager().removeSide(true);
		warManager.getBattleManager().playRecord(battleSetup, false);
		warManager.startFighting(null, null);
	}

	@Override
	public void setupArmies() {
		super.setupArmies();
		BattleManager battleManager = warManager.getBattleManager();

		// A null segmentManager marks the first run; later runs reuse the stored manager and keep
		// its progress.
		if (fightingInfo.segmentManager == null) {
			battleStage = new SegmentLayoutManager();
			initWarData();
		} else {
			battleStage = fightingInfo.segmentManager;
		}

		if (fightingInfo.leftArmy == null) {
			fightingInfo.leftArmy = warManager.getItemManager().buildArmyState(true);
		} else {
			// On a repeat run, the existing left army takes its units from the battle manager's
			// current left army instead of being rebuilt.
			fightingInfo.leftArmy.setUnits(warManager.getBattleManager().getLeftArmy().getUnits());
		}

		// Stored back so that the next setupArmies call takes the reuse branch.
		fightingInfo.segmentManager = battleStage;
		battleStage.updateSnapshot();
		enterBattle();

		// The confirm button is shown only when the stage has segments.
		if (!battleStage.isEmpty()) {
			battleView.setConfirmVisible(true);
		}

		UserAccount.DraftInfo draftInfo = fightingInfo.getOwner();
		// The right-side panel is built from the fight owner's draft info, using slot 0's health
		// and the right army's unit count.
		warContext.createArmyByCount(false, draftInfo.name, draftInfo.level, fightingInfo.rightArmy.getSlotHealth(0), draftInfo.iconIndex, false, fightingInfo.rightArmy.getUnitCount(), -1);
		// Runs last, after both armies on fightingInfo are final.
		battleManager.setup(fightingInfo.leftArmy, fightingInfo.rightArmy);
	}

	@Override
	protected void refreshLayouts() {
		super.refreshLayouts();
		Map playerCounts = battleStage.getCurrent().counts;
		if (playerCounts != null) {
			// Example: the map holds only a base soldier key and the current segment reports its
			// upgraded type at 5. The upgraded key is missing, so the counterpart base key is set
			// to 5. A type whose counterpart is also missing is dropped.
			for (Map.Entry entry : (Set<Map.Entry>) playerCounts.entrySet()) {
				GlobalType type = (GlobalType) entry.getKey();
				int count = (Integer) entry.getValue();
				if (globalCounts.containsKey(type))
					globalCounts.put(type, count);
				else {
					// Fall back to the counterpart soldier type.
					type = type.isUpgradedSoldier() ? type.getBase() : type.getUpgraded();
					if (globalCounts.containsKey(type)) {
						globalCounts.put(type, count);
					}
				}
			}
		}
	}

	@Override
	protected void createOverlay() {
		battleView = new ZombieWarFightScene(this, armyManager, this);
		warManager.addFightingHud(battleView);
		battleView.reset();
	}

	@Override
	protected void enterBattle() {
		// Puts the shared counts onto whichever segment is current before the base class enters
		// it.
		battleStage.getCurrent().setCounts(globalCounts);
		super.enterBattle();
	}

}
