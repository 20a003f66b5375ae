/*
 * Scene that preloads unit resources for every base soldier type, then sets the game to Gamble
 * mode with a fresh GambleManipulation as state, and stops that manipulation on exit.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.GambleManipulation;

public class GambleScene extends EventDrivenScene
{
    private GambleManipulation gambleManipulation;

    public GambleScene()
    {
        this(null, null);
    }

    public GambleScene(Class parentActivity, Class parentScene)
    {
        super(parentActivity, parentScene);
    }

    @Override
    public void onEnter2()
    {
        super.onEnter2();

        // A preload failure is only printed; entry still goes on to set the mode and the state.
        try
        {
            for (GlobalType type : GlobalType.baseSoldiers())
                ResourcePreloader.addUnitResource(type);
            ResourcePreloader.preloadWithProgress();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        gambleManipulation = new GambleManipulation();
        GameManager.instance.setModeAndState(GameManager.Mode.Gamble, gambleManipulation);
    }

    @Override
    protected void onExit2()
    {
        // Stopped before super.onExit2 runs; the null check covers an exit that had no matching
        // entry.
        if (gambleManipulation != null)
        {
            gambleManipulation.stop();
            gambleManipulation = null;
        }
        super.onExit2();
    }
}
