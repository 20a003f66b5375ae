/*
 * Handles the action button on a conquer report row. A finished journey shows its result dialog on
 * this screen. A journey still under way closes the letters screen and switches to the war view
 * scene, which shows the march toward the opponent. The row's attack flag picks whether the result
 * is shown from the attack or the defence side.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ConquerActionClickListener implements View.OnClickListener {
    private final ConquerJourney journey;
    final ConquerReportItem item;

    ConquerActionClickListener(ConquerReportItem conquerReportItem, ConquerJourney conquerJourney) {
        item = conquerReportItem;
        journey = conquerJourney;
    }

    @Override
    public void onClick(View view) {
        // Only unfinished journeys lead to the scene change below; finished ones keep the user on
        // the current screen.
        if (journey.isFinished()) {
            ErrorDialogs.showConquerResult(item.attack ? FightingInfoData$FightingType.Attack
                    : FightingInfoData$FightingType.Defence, journey.isWon(), journey);
        } else {
            // The hosting activity is finished before the scene change is queued. Its class is
            // still passed to WarViewScene as the first constructor argument.
            item.activity.finish();
            WarViewScene warviewscene = new WarViewScene(item.activity.getClass(), null);
            WarSceneData warscenedata = new WarSceneData();
            warscenedata.viewType = WarViewScene$WarViewType.OnTheWay;
            warscenedata.mainLayout = journey.battleLayout;
            warscenedata.subtitle = journey.getOpponentName();
            warviewscene.setViewInfo(warscenedata);
            EventManager.instance.enqueue(new SceneChangeEvent(warviewscene));
        }
    }
}
