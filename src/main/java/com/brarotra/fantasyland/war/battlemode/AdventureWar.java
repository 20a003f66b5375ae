/*
 * Runs a single-hero adventure battle. As in the double-hero mode, an NPC dialog may come first,
 * with the deployment overlay waiting for GameBegin. start restores the adventure formation saved
 * in CityLayoutConfig, and setupFightingUI stores the current unit counts back, so the next
 * adventure battle opens with the same deployment. stopWar builds the player's army from the war
 * context and fights the stored enemy army; createServerRequest then chooses one of four
 * level-keyed requests by outcome.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.NpcDialogView;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

public class AdventureWar extends FightingWar {
    public AdventureWar(WarManager warManager, FightingInfoData fightingInfo) {
        super(warManager, fightingInfo);

        // GameBegin is the event that triggers the held-back overlay in onEvent.
        subscribe(EventType.GameBegin);
        // The dialog ids are used once: they are cleared after the view is posted, and needsDeploy
        // stays false, so the overlay waits for GameBegin.
        if (this.fightingInfo.dialogIds != null && this.fightingInfo.dialogIds.length > 0) {
            adventureView = new NpcDialogView(HandlerActivity.getActiveActivity());
            adventureView.setData(fightingInfo.dialogIds);
            HandlerActivity.postTask(new AdventureAddViewTask(this));
            fightingInfo.dialogIds = null;
            needsDeploy = false;
        } else {
            needsDeploy = true;
        }
    }

    /**
     * Posts the dialog view's removal only while one is still attached.
     */
    private void checkBattleState() {
        if (adventureView != null)
            HandlerActivity.postTask(new AdventureRemoveViewTask(this));
    }

    @Override
    public void start() {
        super.start();

        // When no layout has been saved yet (null), the default deployment stays as it is.
        Integer[] instLayout = CityLayoutConfig.instance.getInstLayout();
        if (instLayout != null)
            armyManager.startBattle(instLayout);
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.getType();

        // needsDeploy is set before createOverlay so the scene is actually built; every other
        // event goes to the base class.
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

        // The second argument is false here and true in the double-hero mode.
        DataManager.instance.startBattle(resultData.fightingInfo.level, false, won, resultData.createReplayData(FightingInfoData$FightingType.Adventure), response);
    }

    @Override
    public void setupFightingUI() {
        super.setupFightingUI();
        // The counts saved here are what start reads back at the next adventure battle.
        CityLayoutConfig.instance.setInstLayout(warManager.getItemManager().getUnitCounts(true));
    }

    @Override
    public void stop() {
        checkBattleState();
        super.stop();
    }

    @Override
    protected void stopWar() {
        // The player's army comes straight from the war context, with no segment layouts as in the
        // double-hero mode.
        warManager.startFighting(warContext.buildArmyState(true), fightingInfo.rightArmy);
    }

    @Override
    protected void prepareBattle() {
        ResourcePreloader.addAllUnitResources();
        // Preloads the resources of every unit, plus those of the enemy army's units.
        ResourcePreloader.addArmyResources(fightingInfo.rightArmy.getUnits());
    }

    @Override
    protected void setupArmies() {
        super.setupArmies();

        DraftInfo rightAccount = fightingInfo.getOwner();
        warContext.createArmyByCount(false, rightAccount.name, rightAccount.level, fightingInfo.rightArmy.getSlotHealth(0), rightAccount.iconIndex, false, fightingInfo.rightArmy.getUnitCount(), -1);

        BattleManager battleManager = warManager.getBattleManager();
        // The first setup builds the left army from the item manager; later setups keep the object
        // and replace its units with the battle manager's current left units.
        if (fightingInfo.leftArmy == null) {
            fightingInfo.leftArmy = warManager.getItemManager().buildArmyState(true);
        } else {
            fightingInfo.leftArmy.setUnits(warManager.getBattleManager().getLeftArmy().getUnits());
        }

        battleManager.setup(fightingInfo.leftArmy, fightingInfo.rightArmy);
    }

    @Override
    protected void createOverlay() {
        if (needsDeploy) {
            // No enemy type map is passed, and AdventureGuideScene serves as the HUD.
            armyManager.loadHeroArmy(ArmyData$HeroInType.fromFightingType(fightingInfo.type), null);
            battleView = new AdventureGuideScene(this, armyManager, fightingInfo.level);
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
        ServerRequest request = null;
        switch (fightResult) {
            // All four requests carry the level and the battle data; a retreat is reported through
            // loseBattleE.
            case win:
                request = ServerRequest.winBattleC(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
                break;
            case lose:
                request = ServerRequest.loseBattleD(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
                break;
            case retreat:
                request = ServerRequest.loseBattleE(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
                break;
            case unfinished:
                request = ServerRequest.unfinishBattleF(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
                break;
        }

        return request;
    }

    /**
     * Set by the constructor when a dialog is shown and set to null by AdventureRemoveViewTask.
     */
    NpcDialogView adventureView;
}
