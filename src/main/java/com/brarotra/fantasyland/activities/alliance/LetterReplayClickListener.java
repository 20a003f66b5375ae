/*
 * Starts a sea-battle replay scene built from the letter's attachment, passing
 * AllianceActivity.class to the scene.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class LetterReplayClickListener implements View.OnClickListener {
    final AllianceLetterItem item;

    private final Letter letter;

    LetterReplayClickListener(AllianceLetterItem item, Letter letter) {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The data and scene are built before the sub-activity closes. If either throws, the
            // screen stays open and the exception is swallowed.
            final WarReplayData replayData = new WarReplayData(letter.getAttach(), FightingInfoData$FightingType.SeaBattle);
            final WarReplayScene warReplayScene = new WarReplayScene(AllianceActivity.class, null, replayData);
            // The scene change is queued through EventManager after the sub-activity is finished,
            // rather than run at once.
            UiUtils.finishSubActivity();
            EventManager.instance.enqueue(new SceneChangeEvent(warReplayScene));
        } catch (Exception e) {
        }
    }
}
