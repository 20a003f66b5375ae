/*
 * Runs an arena battle against another player's layout. start restores the saved arena formation,
 * and setupFightingUI stores the current one. setupArmies builds the opponent from the arena
 * layout, and prepareBattle preloads that layout's first-segment warriors. After the fight,
 * createServerRequest records the battle manager's result and reports the outcome under the
 * opponent's user key, and handleResponse refreshes the arena lists. Exiting returns to
 * GameManager.onStart, except that exitToMenu stops short for arena results.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

public class ArenaWar extends FightingWar {
    public ArenaWar(WarManager warManager, FightingInfoData fightingInfo) {
        super(warManager, fightingInfo);
    }

    @Override
    public void start() {
        super.start();

        Integer[] layout = CityLayoutConfig.instance.getArenaLayout();
        if (layout != null)
            armyManager.startBattle(layout);
    }

    @Override
    protected void handleResponse(JSONObject response) {
        super.handleResponse(response);

        // The opponent key is passed only for arena results; otherwise null goes to updateArenas.
        ArenaActivity.updateArenas(response, resultData.isArena ? resultData.fightingInfo.userKey : null);
    }

    @Override
    public void setupFightingUI() {
        super.setupFightingUI();
        CityLayoutConfig.instance.setArenaLayout(warManager.getItemManager().getUnitCounts(true));
    }

    @Override
    protected void exitToMainScreen() {
        GameManager.instance.onStart();
    }

    @Override
    protected void prepareBattle() {
        ResourcePreloader.addAllUnitResources();
        ResourcePreloader.addArmyResources(fightingInfo.arenaLayout.getSegment(0).getWarriors());
    }

    @Override
    protected void setupArmies() {
        super.setupArmies();

        DraftInfo rightAccount = fightingInfo.getOwner();
        BattleSegmentLayout segmentLayout = fightingInfo.arenaLayout.getSegment(0);
        // The hero count is the number of segments and the level is the first segment's. Unlike
        // the adventure modes, the VIP flag and pvp level are passed too.
        int heroCount = fightingInfo.arenaLayout.getSegmentCount();
        int heroLevel = segmentLayout.getLevel();
        warContext.createArmyByCount(false, rightAccount.name, rightAccount.level, heroLevel, rightAccount.iconIndex, rightAccount.isVip(), heroCount, rightAccount.pvpLevel);
        // The slots the arena layout fills are removed first; then only segment 0 is added to the
        // enemy side.
        warManager.removeArmys(fightingInfo.arenaLayout.toArmySlots());
        warContext.addSegment(fightingInfo.arenaLayout.getSegment(0), false);
    }

    @Override
    protected int getBattleType() {
        return R.string.quitwar_fail;
    }

    @Override
    protected ServerRequest createServerRequest() {
        String accountName = resultData.fightingInfo.userKey;
        // The result is stored on resultData for every outcome, before the request is chosen.
        resultData.battleResult = warManager.getBattleManager().getResult();
        ServerRequest request = null;
        switch (fightResult) {
            case win:
                // Only win and lose send battleIndex; retreat and unfinished leave it out.
                request = ServerRequest.winBattleB(accountName, resultData.getBattle(), resultData.battleIndex, createResponseListener());
                break;
            case lose:
                request = ServerRequest.runBattleC(accountName, resultData.getBattle(), resultData.battleIndex, createResponseListener());
                break;
            case retreat:
                request = ServerRequest.runArenaBattle(accountName, resultData.getBattle(), createResponseListener());
                break;
            case unfinished:
                request = ServerRequest.unfinishBattleD(accountName, resultData.getBattle(), createResponseListener());
                break;
        }

        return request;
    }

    @Override
    protected void collectBattleResult() {
        super.collectBattleResult();
    }

    @Override
    protected void exitToMenu() {
        // For an arena result this returns without calling GameManager.onStart; other results go
        // back to the main start.
        if (resultData.isArena)
            return;

        GameManager.instance.onStart();
    }
}
