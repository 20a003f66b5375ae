/*
 * Scene whose loadContent sets GemSynth mode with a plain ManipulationController as state, then
 * posts a GemSynthRunnable through HandlerActivity so that task creates the layout.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.ManipulationController;

public class GemSynthScene extends ViewScene
{
    public GemSynthScene()
    {
        super(null, null);
    }

    @Override
    protected void loadContent()
    {
        GameManager.instance.setModeAndState(GameManager.Mode.GemSynth, new ManipulationController());
        HandlerActivity.postTask(new GemSynthRunnable(this));
    }
}
