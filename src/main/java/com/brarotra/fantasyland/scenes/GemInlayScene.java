/*
 * Scene whose loadContent sets GemInlay mode with a new gem-inlay manipulation as state, then
 * posts a GemInlayRunnable through HandlerActivity to create the layout.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;

public class GemInlayScene extends ViewScene
{
    public GemInlayScene()
    {
        super(null, null);
    }

    @Override
    protected void loadContent()
    {
        GameManager.instance.setModeAndState(GameManager.Mode.GemInlay, new com.brarotra.fantasyland.manipulation.GemInlayScene());
        HandlerActivity.postTask(new GemInlayRunnable(this));
    }
}
