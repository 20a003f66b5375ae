/*
 * Task that checks whether the player's castle layout can take another defender and whether both
 * armies pass hero checks. It then opens the DefenceForFriend layout scene for the named target.
 * Any failed check ends the task before the scene change.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class DefenceLayoutRun implements Runnable
{
    final DefenceLayoutClick owner;
    private final String name;
    DefenceLayoutRun(DefenceLayoutClick owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run()
    {
        // The same layout object is checked below and then passed into the scene data.
        BattleLayout battleLayout = DataManager.instance.getPlayerData().getArmyData().getCastleLayout();
        // hasRoom is asked with the current user's key and account name. When it returns false, an
        // error message is shown and the task stops.
        if (!battleLayout.hasRoom(DataManager.instance.getUserKey(), DataManager.instance.getAccountName()))
        {
            ErrorDialogs.showResMessage(R.string.error_max_help_defence);
            return;
        }
        // The player's army is checked against the hero type derived from DefenceForFriend, then
        // the helper army against NoHero. The check short-circuits, and a true result from either
        // ends the task without opening the scene.
        if (ErrorDialogs.checkArmyHeroInType(DataManager.instance.getArmyData(), ArmyData$HeroInType.fromLayoutType(PrepareLayoutData$LayoutType.DefenceForFriend))
                || ErrorDialogs.checkArmyHeroInType(DataManager.instance.getArmyDataOfHelper(), ArmyData$HeroInType.NoHero))
            return;
        // The layout data uses the passed name, not the user key, together with the castle layout
        // checked above.
        PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.DefenceForFriend, name, battleLayout);
        EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, null, CityVisitingScene.class)));
    }
}
