/*
 * Runs a battle against a named player's saved army, using only the first segment of
 * fightingInfo.layout. prepareBattle preloads that segment's warriors. setupArmies builds the
 * enemy side from the owner's DraftInfo with the layout's hp as score, applies the saved time
 * scale, steps the segment and adds it. createServerRequest reports the outcome keyed by the
 * owner's name, and on a win it first clears a status flag on the matching cached friend account.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;

public class WarQuitHandler extends FightingWar {

    public WarQuitHandler(WarManager warManager, FightingInfoData fightingInfo)
    {
        super(warManager, fightingInfo);
    }

    @Override
    protected void prepareBattle()
    {
        ResourcePreloader.addAllUnitResources();
        // Only segment 0 is preloaded, matching the single segment that setupArmies adds.
        ResourcePreloader.addArmyResources(fightingInfo.layout.getSegment(0).getWarriors());
    }

    @Override
    protected void setupArmies()
    {
        super.setupArmies();

        BattleSegmentLayout layout = fightingInfo.layout.getSegment(0);
        // The layout's hp is passed in the argument where other handlers pass a score.
        int score = fightingInfo.layout.getHp();
        UserAccount.DraftInfo draftInfo = fightingInfo.getOwner();
        warContext.createArmyByCount(false, draftInfo.name, draftInfo.level, layout.getLevel(), draftInfo.iconIndex, draftInfo.isVip(), score, draftInfo.pvpLevel);

        // The saved time scale is applied before the segment is added.
        warManager.setTimeScale(fightingInfo.layout.getTimeScale());
        layout.stepAll();
        warManager.getItemManager().addSegment(layout, false);
    }

    @Override
    protected int getBattleType()
    {
        return R.string.quitwar_nothing;
    }

    @Override
    protected ServerRequest createServerRequest()
    {
        String player = resultData.fightingInfo.getOwner().name;
        switch (fightResult)
        {
        case win:
            // The friend lookup by name can return null, and then only the request is sent.
            UserAccount userAccount = DataManager.instance.getAccountCache().findFriend(player);
            if (userAccount != null)
                userAccount.getDraftInfo().clearStatusFlag2();
            // Only a win sends the rescue key from the fight info.
            return ServerRequest.winBattleByName(player, resultData.fightingInfo.rescueKey, resultData.getBattle(), resultData.battleIndex, createResponseListener());
        case lose:
            return ServerRequest.loseBattleByName(player, resultData.getBattle(), resultData.battleIndex, createResponseListener());
        case retreat:
            return ServerRequest.runBattleByName(player, resultData.getBattle(), createResponseListener());
        case unfinished:
            return ServerRequest.unfinishBattleByName(player, resultData.getBattle(), createResponseListener());
        default:
            return null;
        }
    }
}
