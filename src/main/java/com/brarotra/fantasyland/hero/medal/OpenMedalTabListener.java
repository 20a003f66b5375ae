/*
 * Click handler on a HeroMedalDialog that switches to the hero edit scene opened on its medal tab,
 * then cancels the prompt dialog.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenMedalTabListener implements View.OnClickListener {
    final HeroMedalDialog medalPromptDialog;

    OpenMedalTabListener(HeroMedalDialog medalPromptDialog) {
        this.medalPromptDialog = medalPromptDialog;
    }

    @Override
    public void onClick(View v) {
        // The scene change event is enqueued on EventManager before the dialog is cancelled.
        HeroEditScene scene = new HeroEditScene(HeroEditLayout$Tab.MedalTab);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
        medalPromptDialog.cancel();
    }
}
