/*
 * Runs an adventure battle in the two-hero mode. The constructor may first show an NPC dialog and
 * hold back the deployment overlay until the GameBegin event arrives. setupArmies builds the enemy
 * side and either a new or a stored segment layout manager. stopWar turns the chosen segments into
 * the player's army before fighting starts, and createServerRequest reports the outcome with up to
 * two segment keys. The adventureView field is shared with DoubleHeroAddViewTask and
 * DoubleHeroRemoveViewTask, which are posted through HandlerActivity.postTask.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.NpcDialogView;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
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
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

import java.util.List;

import org.json.JSONObject;

public class AdventureDoubleHeroWar extends WarBattle {

    public AdventureDoubleHeroWar(WarManager warManager, FightingInfoData fightingInfo) {
        super(warManager, fightingInfo);

        // GameBegin is the event onEvent waits for to close the dialog and build the overlay.
        subscribe(EventType.GameBegin);
        // The dialog ids are used once. They are cleared after the view is posted, and needsDeploy
        // stays false, so createOverlay builds nothing until GameBegin sets it.
        if (this.fightingInfo.dialogIds != null && this.fightingInfo.dialogIds.length > 0) {
            adventureView = new NpcDialogView(HandlerActivity.getActiveActivity());
            adventureView.setData(fightingInfo.dialogIds);
            HandlerActivity.postTask(new DoubleHeroAddViewTask(this));
            fightingInfo.dialogIds = null;
            needsDeploy = false;
        } else {
            needsDeploy = true;
        }

        init();
    }

    /**
     * Removal is posted only while a dialog view exists. The task sets adventureView to null, so
     * calls made after it has run post nothing.
     */
    private void checkBattleState() {
        if (adventureView != null)
            HandlerActivity.postTask(new DoubleHeroRemoveViewTask(this));
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.getType();

        // Only a GameBegin that arrives while deployment is pending is handled here. needsDeploy
        // is set before createOverlay so the overlay really gets built. Any other event, or
        // GameBegin when no dialog was shown, goes to WarBattle.onEvent.
        if (type.equals(EventType.GameBegin) && !needsDeploy) {
            needsDeploy = true;
            checkBattleState();
            createOverlay();
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void handleResponse(JSONObject response) {
        boolean won = handleBattleResult(response);

        // The second argument is true here, while AdventureWar passes false for the same call.
        DataManager.instance.startBattle(resultData.fightingInfo.level, true, won, resultData.createReplayData(FightingInfoData$FightingType.AdventureDoubleHero), response);
    }

    @Override
    public void stop() {
        // The dialog's removal is posted before the base stop runs.
        checkBattleState();
        super.stop();
    }

    @Override
    protected void stopWar() {
        refreshLayouts();
        BattleSegmentLayout[] units = battleStage.getNonEmptyLayouts();
        // If the shown layout is not the first non-empty one, items are reset and the first layout
        // applied so fighting starts from segment one. An empty result only resets the items.
        if (units == null || units.length == 0 || battleStage.getCurrent().layout != units[0]) {
            warManager.getItemManager().removeSide(true);
            if (units != null && units.length > 0) {
                warManager.getItemManager().addSegment(units[0], true);
            }
        }

        // These saved segments feed both the army handed to startFighting and the keys that
        // createServerRequest sends later.
        fightingInfo.doubleHeroLayout.setSegments(units);
        // The wall (the army's commander) is not among the field's units: toArmy builds it from the
        // layout's hp, the player's side as setupArmies created it.
        fightingInfo.doubleHeroLayout.setHp(warManager.getFirstWarriorSprite().resetAnimation());
        warManager.startFighting(fightingInfo.doubleHeroLayout.toArmy(), fightingInfo.rightArmy);
    }

    @Override
    protected void setupArmies() {
        super.setupArmies();

        // The enemy side is created from the owner's draft info, the right army's slot 0 health
        // and its unit count. The final -1 is passed as given.
        DraftInfo rightAccount = fightingInfo.getOwner();
        warContext.createArmyByCount(false, rightAccount.name, rightAccount.level, fightingInfo.rightArmy.getSlotHealth(0), rightAccount.iconIndex, false, fightingInfo.rightArmy.getUnitCount(), -1);

        BattleManager battleManager = warManager.getBattleManager();
        // Without a stored segment manager, a new one is made, the armies are loaded and a
        // snapshot is taken. The left army is then built from the item manager the first time, or
        // refreshed later from the battle manager's left units. With a stored manager, the battle
        // is entered directly and the left army is rebuilt from the item manager.
        if (fightingInfo.segmentManager == null) {
            battleStage = new SegmentLayoutManager();
            loadArmies();
            battleStage.updateSnapshot();
            if (fightingInfo.leftArmy == null) {
                fightingInfo.leftArmy = warManager.getItemManager().buildArmyState(true);
            } else {
                fightingInfo.leftArmy.setUnits(warManager.getBattleManager().getLeftArmy().getUnits());
            }

            battleManager.setup(fightingInfo.leftArmy, fightingInfo.rightArmy);
        } else {
            battleStage = fightingInfo.segmentManager;
            enterBattle();
            battleManager.setup(warManager.getItemManager().buildArmyState(true), fightingInfo.rightArmy);
        }

        // The confirm button is shown only when the stage holds any layout.
        if (!battleStage.isEmpty())
            battleView.setConfirmVisible(true);
    }

    @Override
    protected void createOverlay() {
        // This does nothing while the dialog is pending; onEvent calls it again once needsDeploy
        // is true. Unlike AdventureWar, the hero army is loaded with the enemy type map.
        if (needsDeploy) {
            armyManager.loadHeroArmy(ArmyData$HeroInType.fromFightingType(fightingInfo.type), fightingInfo.enemyTypeMap);
            battleView = new FortFightingScene(armyManager, this);
            warManager.addFightingHud(battleView);
            battleView.reset();
        }
    }

    @Override
    protected int getBattleType() {
        return R.string.quitwar_fail;
    }

    @Override
    protected ServerRequest createServerRequest() {
        // Both keys default to "-1", so a missing segment is sent as "-1". For example, one saved
        // segment gives {its key, "-1"}. The array holds at most two segments.
        String[] layouts = new String[]{"-1", "-1"};
        List<BattleSegmentLayout> layoutList = fightingInfo.doubleHeroLayout.getSegments();
        for (int i = 0; i < layoutList.size(); ++i)
            layouts[i] = layoutList.get(i).getKey();
        ServerRequest request = null;
        // Protect-flag levels use the request family numbered 3, and other levels the family
        // numbered 2. Each of the four outcomes maps to its own pair.
        boolean isProtectFlag = AdventureLevelConfig.instance.getAdventureMode(resultData.fightingInfo.level) == AdventureMode.ProtectFlag;
        switch (fightResult) {
            case win:
                request = isProtectFlag ? ServerRequest.win3Battle(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener())
                        : ServerRequest.winBattle2(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener());
                break;
            case lose:
                request = isProtectFlag ? ServerRequest.lose3Battle(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener())
                        : ServerRequest.loseBattle2(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener());
                break;
            case retreat:
                request = isProtectFlag ? ServerRequest.run3Battle(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener())
                        : ServerRequest.runBattle2(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener());
                break;
            case unfinished:
                request = isProtectFlag ? ServerRequest.unfinish3Battle(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener())
                        : ServerRequest.unfinishBattle2(resultData.fightingInfo.level, layouts[0], layouts[1], resultData.getBattle(), createResponseListener());
                break;
        }

        return request;
    }

    /**
     * Set by the constructor when a dialog is shown and set to null by DoubleHeroRemoveViewTask;
     * both view tasks read it.
     */
    NpcDialogView adventureView;
}
