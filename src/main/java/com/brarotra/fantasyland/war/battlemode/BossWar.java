/*
 * Runs the boss battle on top of WarBattle's segment stage. startBoss sends the start request, and
 * the constructor subscribes to GameBegin and calls init so fightingInfo.layout falls back to
 * doubleHeroLayout. setupArmies builds the enemy from the boss army. It then either fills a new
 * stage or reuses the one kept in fightingInfo.segmentManager. stopWar sends doubleHeroLayout,
 * with hp from the first warrior sprite, into startFighting. createServerRequest reports the
 * outcome with the level and up to two segment keys, and handleResponse forwards the result to
 * DataManager.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.fightingscene.FortFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventType;

import java.util.List;

import org.json.JSONObject;

public class BossWar extends WarBattle
{
	public BossWar(WarManager warManager, FightingInfoData fightingInfo)
	{
		super(warManager, fightingInfo);
		subscribe(EventType.GameBegin);
		init();
	}

	public static void startBoss()
	{
		ServerRequest request = ServerRequest.startAdvB(new BossStartHandler());
		request.start();
	}

	@Override
	protected void handleResponse(JSONObject jsonObject)
	{
		boolean isWin = handleBattleResult(jsonObject);
		// handleBattleResult decides the win flag passed on, and the replay data is tagged as a
		// Boss fight.
		DataManager.instance.startBattle(resultData.fightingInfo.level, true, isWin, resultData.createReplayData(FightingInfoData$FightingType.Boss), jsonObject);
	}

	@Override
	protected void stopWar()
	{
		// Writes the live counts and spells into the current segment before the non-empty list is
		// read, so the last edits are part of the fight.
		refreshLayouts();
		BattleSegmentLayout[] nonEmptyLayouts = battleStage.getNonEmptyLayouts();
		// An empty stage clears the items without adding a segment back.
		if (nonEmptyLayouts == null || nonEmptyLayouts.length == 0 || battleStage.getCurrent().layout != nonEmptyLayouts[0])
		{
			warManager.getItemManager().removeSide(true);
			if (nonEmptyLayouts != null && nonEmptyLayouts.length > 0)
				warManager.getItemManager().addSegment(nonEmptyLayouts[0], true);
		}
		// This writes to doubleHeroLayout directly, not fightingInfo.layout; init makes them the
		// same object only when layout was null.
		fightingInfo.doubleHeroLayout.setSegments(nonEmptyLayouts);
		// The wall (the army's commander) is not among the field's units: toArmy builds it from the
		// layout's hp, the player's side as setupArmies created it (as AdventureDoubleHeroWar does).
		fightingInfo.doubleHeroLayout.setHp(warManager.getFirstWarriorSprite().resetAnimation());
		warManager.startFighting(fightingInfo.doubleHeroLayout.toArmy(), fightingInfo.rightArmy);
	}

	@Override
	protected void setupArmies()
	{
		super.setupArmies();
		DraftInfo userInfo = fightingInfo.getOwner();
		// Builds the opposing army on the war context from the owner's name, level and icon, with
		// the right army's first-slot health and its unit count.
		warContext.createArmyByCount(false, userInfo.name, userInfo.level, fightingInfo.rightArmy.getSlotHealth(0), userInfo.iconIndex, false, fightingInfo.rightArmy.getUnitCount(),
				-1);
		BattleManager battleManager = warManager.getBattleManager();
		// Without a saved segmentManager a new stage is filled with the player's armies; otherwise
		// the stage stored by openAttackSetView or openDoubleEnemyView is reused.
		if (fightingInfo.segmentManager == null)
		{
			battleStage = new SegmentLayoutManager();
			loadArmies();
			battleStage.updateSnapshot();
			// On first setup the left army is built from the item manager's left side; an existing
			// left army only has its units replaced from the battle manager's current left army.
			if (fightingInfo.leftArmy == null)
				fightingInfo.leftArmy = warManager.getItemManager().buildArmyState(true);
			else
				fightingInfo.leftArmy.setUnits(warManager.getBattleManager().getLeftArmy().getUnits());
			battleManager.setup(fightingInfo.leftArmy, fightingInfo.rightArmy);
		}
		else
		{
			battleStage = fightingInfo.segmentManager;
			// enterBattle reloads the current segment's counts, limits and items, so
			// buildArmyState(true) reads that segment's side.
			enterBattle();
			battleManager.setup(warManager.getItemManager().buildArmyState(true), fightingInfo.rightArmy);
		}

		// The confirm button is shown only when the stage holds at least one non-empty segment.
		if (!battleStage.isEmpty())
			battleView.setConfirmVisible(true);
	}

	@Override
	protected void createOverlay()
	{
		// The hero mode comes from fightingInfo.type and must be loaded before FortFightingScene
		// is built on armyManager.
		armyManager.loadHeroArmy(ArmyData$HeroInType.fromFightingType(fightingInfo.type), fightingInfo.enemyTypeMap);
		battleView = new FortFightingScene(armyManager, this);
		warManager.addFightingHud(battleView);
		battleView.reset();
	}

	@Override
	protected int getBattleType()
	{
		// A string resource id serves as the battle type here.
		return R.string.quitwar_fail;
	}

	@Override
	protected ServerRequest createServerRequest()
	{
		// Expects at most two segments; each unused slot keeps "-1". Example: one segment with key
		// "a" gives mids {"a", "-1"}.
		String[] mids = { "-1", "-1" };
		List<BattleSegmentLayout> layouts = fightingInfo.doubleHeroLayout.getSegments();
		for (int i = 0; i < layouts.size(); ++i)
			mids[i] = layouts.get(i).getKey();
		ServerRequest request = null;
		// Each outcome picks its own request; a fightResult not listed leaves request null.
		switch (fightResult)
		{
			case win:
				request = ServerRequest.winBBattle(fightingInfo.level, mids[0], mids[1], resultData.getBattle(), createResponseListener());
				break;
			case lose:
				request = ServerRequest.loseBBattle(fightingInfo.level, mids[0], mids[1], resultData.getBattle(), createResponseListener());
				break;
			case retreat:
				request = ServerRequest.runBBattle(fightingInfo.level, mids[0], mids[1], resultData.getBattle(), createResponseListener());
				break;
			case unfinished:
				request = ServerRequest.unfinishBBattle(fightingInfo.level, mids[0], mids[1], resultData.getBattle(), createResponseListener());
				break;
		}
		return request;
	}
}
