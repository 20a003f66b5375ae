/*
 * Shows a protect-the-flag panel while this scene is active. Entering shows the panel and switches
 * the game manager to Adventure3 mode, using a fling gesture bound to the panel as its state;
 * exiting hides the panel again.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.manipulation.FlingGesture;
import com.brarotra.fantasyland.ui.adventure.ProtectFlagScene;

public class AdventureScene extends EventDrivenScene
{
    private ProtectFlagScene panel;
    
    public AdventureScene()
    {
        this(null, null);
    }

    public AdventureScene(Class activityClass, Class nextClass)
    {
        super(activityClass, nextClass);
    }

    @Override
    public void onEnter2()
    {
        super.onEnter2();
        // The panel is created on first entry and kept, so later entries reuse the same instance;
        // onExit2 relies on this having run.
        if (panel == null)
            panel = new ProtectFlagScene();
        
        panel.setVisible(true);
        GameManager.instance.setModeAndState(Mode.Adventure3, new FlingGesture(panel));
    }

    @Override
    protected void onExit2()
    {
        super.onExit2();
        panel.setVisible(false);
    }
}
