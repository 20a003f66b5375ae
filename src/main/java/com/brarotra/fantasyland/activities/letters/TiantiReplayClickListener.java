/*
 * Replays the battle attached to a tianti report letter as a ChampionTopPlayer fight. It queues a
 * replay scene with LettersActivity as its class argument, then finishes the current sub activity
 * through UiUtils.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TiantiReplayClickListener implements View.OnClickListener {
    final TiantiReportItem item;
    private final Letter letter;

    TiantiReplayClickListener(TiantiReportItem item, Letter letter) {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        // A letter without an attachment makes the tap do nothing: no scene change is queued and
        // no screen is closed.
        if (letter.hasAttach()) {
            WarReplayData replayData = new WarReplayData(letter.getAttach(),
                    FightingInfoData$FightingType.ChampionTopPlayer);
            EventManager.instance.enqueue(new SceneChangeEvent(
                    new WarReplayScene(LettersActivity.class, null, replayData)));

            // The screen is finished only after the scene change has been queued.
            UiUtils.finishSubActivity();
        }
    }
}
