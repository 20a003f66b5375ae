/*
 * Pet upgrade scene: loading sets the game manager to PetUpgrade mode with a new ActionPanel, then
 * posts PetUpgradeLayoutTask to build the panel view.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.manipulation.ActionPanel;

public class PetUpgradeScene extends ViewScene
{
    public PetUpgradeScene()
    {
        super(null, null);
    }

    @Override
    protected void loadContent()
    {
        GameManager.instance.setModeAndState(Mode.PetUpgrade, new ActionPanel());
        HandlerActivity.postTask(new PetUpgradeLayoutTask(this));
    }
}
