/*
 * Battle-preparation scene for a regular war: the base scene's buttons plus the warrior level
 * button at top centre. startBattle hides that button, animates the button strip down, posts
 * WarBegin and queues a toast-cancelling task. Touches the base scene does not consume select the
 * item at that point, and every touch is reported as handled.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

public class WarFightingScene extends BaseFightingScene {

    public WarFightingScene(BattleArmyState data) {
        super(data);
    }

    @Override
    public void startBattle() {
        setButtonVisible(warriorLevelButton, false);
        playWarBeginAnimation();
        EventManager.instance.post(EventType.WarBegin);

        HandlerActivity.postTask(new WarBeginRunnable(this));
    }

    @Override
    protected boolean handleTouch(float x, float y) {
        if (!super.handleTouch(x, y))
            warManager.getItemManager().selectAtTouch(x, y);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        addWarriorLevelButton(0.5F * WarManager.screenWidth, 0.5F * WarManager.panelPadding);
    }
}
