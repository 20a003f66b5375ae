/*
 * Plays a fixed battle in which the player's layout comes from extraIds and the enemy's from
 * taskIds, and the outcome is always sent to the server as a win. setupArmies builds both armies
 * and a fresh FightContext, and createOverlay adds a WarFightingScene to the HUD. WarBegin sets up
 * the fighting UI with the hero's first spell updated. WarEnd stores the battle result, starts
 * winBattle with the coin-effect count and tells TutorialManager to stop waiting, which is why
 * createServerRequest returns null.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.battle.warriors.Spell;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.FightContext;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.fightingscene.WarFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.rendereffect.spine.CoinCollectEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.ui.UiUtils;

public class ScriptedWarHandler extends FightingWar {
    /**
     * Cancel restarts the game through GameManager.onStart only while this is true, and it starts
     * false.
     */
    boolean canCancel = false;

    public ScriptedWarHandler(WarManager warManager, FightingInfoData fightingInfo)
    {
        super(warManager, fightingInfo);
    }

    @Override
    public void onEvent(Event e)
    {
        // FightingWar.onEvent is never called, so each event type is handled only by this switch.
        switch (e.getType())
        {
        case Cancel:
            if (canCancel)
                GameManager.instance.onStart();
            break;
        case WarBegin:
            setupFightingUI();
            break;
        case WarEnd:
            // The result is stored first, so resultData carries it when getBattle is read for the
            // request.
            resultData.battleResult = warManager.getBattleManager().getResult();
            // The used coin-effect count fills the argument where other handlers pass battleIndex,
            // and the request is started here instead of being returned.
            ServerRequest.winBattle(fightingInfo.level, resultData.getBattle(), CoinCollectEffect.getUsedCount(), new WarStartCallback(this)).start();
            TutorialManager.instance.setWaitingNext(false);
            break;
        default:
            break;
        }
    }

    @Override
    public void setupFightingUI()
    {
        super.setupFightingUI();

        // The spell is updated with its full configured duration and a fixed 0.6f, which requires
        // the hero to have at least one spell.
        Spell ability = warContext.pollPlayerHero().getSpells()[0];
        ability.update(ability.getConfig().duration, 0.6f);
    }

    @Override
    protected void prepareBattle()
    {
        // Both arrays hold pairs with a type id at each even index and must be non-null. Per
        // setupArmies, extraIds feeds the player's side and taskIds the enemy's.
        for (int i = 0; i < fightingInfo.extraIds.length; i += 2)
        {
            GlobalType type = GlobalType.fromId(fightingInfo.extraIds[i]);
            ResourcePreloader.addUnitResource(type);
        }

        for (int i = 0; i < fightingInfo.taskIds.length; i += 2)
        {
            GlobalType type = GlobalType.fromId(fightingInfo.taskIds[i]);
            ResourcePreloader.addUnitResource(type);
        }
    }

    @Override
    public void setupArmies()
    {
        // This does not call super, so both armies, resultData and the background are all set up
        // here.
        String playerName = DataManager.instance.getUserName();
        int playerLevel  = DataManager.instance.getLevel();
        int playerScore = DataManager.instance.getScore();
        int playerIconIndex = DataManager.instance.getUserInfo().getIconIndex();
        boolean isVip = DataManager.instance.getUserInfo().isVip();

        warManager.getItemManager().createArmyByCount(true, playerName, playerLevel, 0, playerIconIndex, isVip, playerScore, DataManager.instance.getUserInfo().getPvpLevel());
        // The enemy takes the task enemy name, the player's level and score, and pvp level -1.
        warManager.getItemManager().createArmyByCount(false, UiUtils.getString2(R.string.task_enemyname), playerLevel, 0, UserIconHelper.maxIndex, false, playerScore, -1);

        CityLayoutConfig.instance.filterArmyLayout(warManager, fightingInfo.extraIds, true);
        CityLayoutConfig.instance.filterArmyLayout(warManager, fightingInfo.taskIds, false);

        // A new FightContext is pointed at this fight, and WarEnd later fills in its result.
        resultData = new FightContext();
        resultData.fightingInfo = fightingInfo;
        warManager.getWarField().setBackground(fightingInfo.type.getBattleIcon(), false);
    }

    @Override
    protected void createOverlay()
    {
        armyManager.initDefaultBattle(fightingInfo.extraIds);
        battleView = new WarFightingScene(armyManager);
        warManager.addFightingHud(battleView);
        battleView.reset();
    }

    @Override
    protected int getBattleType()
    {
        // Returns 0 here, where the other handlers return a string resource id.
        return 0;
    }

    @Override
    protected ServerRequest createServerRequest()
    {
        return null;
    }
}
