/*
 * Click handler for the unique-spell dialog's action button. It queues a scene change to
 * HeroEditScene opened on the skill tab, then cancels the dialog it was built with.
 */
package com.brarotra.fantasyland.hero;

import android.view.View;

import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class UniqueSpellButtonListener implements View.OnClickListener
{

    final UniqueSpellDialog dialog;

    UniqueSpellButtonListener(UniqueSpellDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        HeroEditScene scene = new HeroEditScene(HeroEditLayout$Tab.SkillTab);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
        // The scene change is only enqueued here, so the dialog is closed before EventManager
        // handles the event.
        dialog.cancel();
    }

}
