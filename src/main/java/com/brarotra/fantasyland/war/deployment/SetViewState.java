/*
 * Segment view used for setting up a layout. It shows the scene subtitle as its hint, uses an
 * attack menu as its overlay, and on cancel returns to the battle, to layout preparation or to the
 * game start. The view it returns to depends on which scene data is present.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.ui.fightingscene.menu.AttackMenu;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;

public class SetViewState extends SegmentViewState
{
    public SetViewState(WarManager warManager, WarSceneData scene)
    {
        super(warManager, scene);
        subscribe(EventType.GraphicsCreated);
        // The hint is the plain subtitle, with no formatting.
        this.hintText = scene.subtitle;
    }

    @Override
    protected void createOverlay()
    {
        // The menu is created and registered only once, the first time this runs.
        if (animator == null)
        {
            animator = new AttackMenu(warManager, this);
            warManager.addFightingHud(animator);
            animator.reset();
        }
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    protected void onCancel()
    {
        // Fighting info is checked first, so a scene that has both fighting info and prepare data
        // returns to the battle. Unlike the base version, prepare data here leads back to layout
        // preparation whatever the view type.
        if (scene.fightingInfo != null)
            EventManager.instance.enqueue(new SceneChangeEvent(new FightingScene(scene.fightingInfo, null, null)));
        else if (scene.prepareData != null)
            EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(scene.prepareData, null, null)));
        else
            GameManager.instance.onStart();
    }
}
