/*
 * Builds the pet upgrade panel from the active activity, refreshes it and installs it as the
 * scene's view, doing nothing once the scene's started flag is set.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.pet.PetUpgradeLayout;

class PetUpgradeLayoutTask implements Runnable
{
    private final PetUpgradeScene scene;

    PetUpgradeLayoutTask(PetUpgradeScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        if (!scene.started)
        {
            PetUpgradeLayout panel = new PetUpgradeLayout(HandlerActivity.getActiveActivity());
            panel.refreshView();
            scene.setView(panel);
        }
    }    
}
