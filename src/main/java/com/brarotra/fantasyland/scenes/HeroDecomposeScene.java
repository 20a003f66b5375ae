/*
 * Scene that puts the game manager into hero decompose mode with a fresh DecomposePanel, then
 * leaves building its view to a posted HeroDecomposeLayoutCreator.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.DecomposePanel;

public class HeroDecomposeScene extends ViewScene
{
    public HeroDecomposeScene()
    {
        super(null, null);
    }

    @Override
    protected void loadContent()
    {
        GameManager.instance.setModeAndState(GameManager.Mode.HeroDecompose, new DecomposePanel());
        HandlerActivity.postTask(new HeroDecomposeLayoutCreator(this));
    }


}
