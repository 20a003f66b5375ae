package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Starts the battle tutorial dialog only while the player has no first city hero. It marks the
 * tutorial as waiting, stores the title and an OpenHeroChoose confirm action in HandlerActivity's
 * values, then posts the dialog.
 */
class TutorialBattleGuide implements Runnable {
    final BuildingItem building;

    TutorialBattleGuide(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        if (!DataManager.instance.hasFirstCityHero()) {
            TutorialManager.instance.setWaitingNext(true);
            // The values are stored before postDialog so they are present when the dialog is
            // requested.
            HandlerActivity.putValue("title", UiUtils.getString2(R.string.tutorial_battle_guide));
            HandlerActivity.putValue("confirm", new OpenHeroChoose(this));
            // id of the dialog to show
            HandlerActivity.postDialog(269);
        }
    }
}
