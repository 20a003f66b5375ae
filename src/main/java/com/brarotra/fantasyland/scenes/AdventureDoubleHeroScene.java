/*
 * Shows a double-hero adventure view while the scene is entered and hides it on exit, putting the
 * game in Adventure2 mode with fling gestures acting on that view.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.FlingGesture;
import com.brarotra.fantasyland.ui.adventure.DoubleHeroScene;

public class AdventureDoubleHeroScene extends BaseScene {

    private DoubleHeroScene doubleHeroScene;

    public AdventureDoubleHeroScene() {
        this(null, null);
    }

    public AdventureDoubleHeroScene(Class mainActivityClass, Class defaultClass) {
        super(mainActivityClass, defaultClass);
    }

    @Override
    public void onEnter2() {
        super.onEnter2();

        // Built on the first entry and kept, so later entries reuse one view; onExit2 depends on
        // this having run.
        if (doubleHeroScene == null) {
            doubleHeroScene = new DoubleHeroScene();
        }
        doubleHeroScene.setVisible(true);
        GameManager.instance.setModeAndState(GameManager.Mode.Adventure2, new FlingGesture(doubleHeroScene));
    }

    @Override
    protected void onExit2() {
        super.onExit2();
        doubleHeroScene.setVisible(false);
    }
}
