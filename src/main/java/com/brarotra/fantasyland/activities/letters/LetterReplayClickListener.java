/*
 * Replays the battle attached to a report letter. The report type picks the fight perspective, and
 * a replay scene change is queued with LettersActivity as its class argument. The detail screen
 * then finishes with result 11.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class LetterReplayClickListener implements View.OnClickListener {
    final LetterDetailedActivity activity;
    private final Letter letter;
    private final int reportType;

    LetterReplayClickListener(LetterDetailedActivity lettersActivity, int type, Letter l) {
        activity = lettersActivity;
        reportType = type;
        letter = l;
    }

    private void startReplay(FightingInfoData$FightingType type) {
        WarReplayData data = new WarReplayData(letter.getAttach(), type);
        EventManager.instance.enqueue(new SceneChangeEvent(
                new WarReplayScene(LettersActivity.class, null, data)));
    }

    @Override
    public void onClick(View view) {
        // Types 20, 43 and 1001 replay as Attack, and types 152 and 154 as ChampionTopPlayer.
        // Every other value falls back to Defence, so type 21, for example, replays as Defence.
        switch (reportType) {
            case 20:
            case 43:
            case 1001:
                startReplay(FightingInfoData$FightingType.Attack);
                break;
                
            case 152:
            case 154:
                startReplay(FightingInfoData$FightingType.ChampionTopPlayer);
                break;

            default:
                startReplay(FightingInfoData$FightingType.Defence);
                break;
        }

        // The result is set before finish so the caller receives 11 instead of the default result.
        activity.setResult(11);
        activity.finish();
    }
}
