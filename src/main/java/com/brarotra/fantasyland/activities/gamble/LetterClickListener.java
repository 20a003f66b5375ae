/*
 * Opens a gamble fight replay from a letter. It closes the sub-activity, builds replay data from
 * the letter's attachment as a Gamble fight, stores which tab to use and queues a switch to the
 * replay scene, which is given GambleActivity.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class LetterClickListener implements View.OnClickListener
{
    final GambleLetterItem item;
    private final Letter letter;

    LetterClickListener(GambleLetterItem item, Letter letter)
    {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view)
    {
        UiUtils.finishSubActivity();
        WarReplayData data = new WarReplayData(letter.getAttach(), FightingInfoData$FightingType.Gamble);
        // The value is 2 when gamble is enabled and 1 otherwise. It is put before the scene change
        // is queued, so it is already in place when the scene change is handled.
        HandlerActivity.putValue("tab0", GambleManager.INSTANCE.isGambleEnabled() ? 2 : 1);
        EventManager.instance.enqueue(new SceneChangeEvent(new WarReplayScene(GambleActivity.class, null, data)));
    }
}
