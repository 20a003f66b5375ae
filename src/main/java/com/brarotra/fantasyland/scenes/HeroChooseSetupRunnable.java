/*
 * Task that gives the scene a new HeroChooseLayout on the active activity and only then calls
 * selectDefault on the hero select layer, so the default pick happens after the layout is in
 * place.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.choose.HeroChooseLayout;
import com.brarotra.fantasyland.manipulation.HeroSelectLayer;

class HeroChooseSetupRunnable implements Runnable
{
    final HeroChooseScene scene;
    private final HeroSelectLayer manipulationPanel;

    HeroChooseSetupRunnable(HeroChooseScene scene, HeroSelectLayer manipulationPanel)
    {
        this.scene = scene;
        this.manipulationPanel = manipulationPanel;
    }

    @Override
    public void run()
    {
        scene.setView(new HeroChooseLayout(HandlerActivity.getActiveActivity()));
        manipulationPanel.selectDefault();
    }
}
