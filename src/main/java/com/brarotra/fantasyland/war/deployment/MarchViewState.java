/*
 * Runs the marching stage of a war scene. It shows the march background scrolling on its own, sets
 * every warrior to the moving pose and shows a hint built from the scene subtitle. The hint is
 * shown again whenever graphics are recreated. A single cancel overlay is the only control, and
 * cancelling restarts the game flow.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.ui.fightingscene.menu.CancelWarScene;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.RenderableWarrior.PrepareState;
import com.brarotra.fantasyland.war.WarField;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.framework.ui.UiUtils;

public class MarchViewState extends SnapController
{
    public MarchViewState(WarManager warManager, WarSceneData scene)
    {
        super(warManager, scene);
        // Needed so the hint can be shown again after graphics are rebuilt; other events still go
        // to the base class.
        subscribe(EventType.GraphicsCreated);
    }

    @Override
    public void onEvent(Event event)
    {
        if (event.getType() == EventType.GraphicsCreated)
            showHint();
        else
            super.onEvent(event);
    }

    @Override
    protected void buildContent()
    {
        // The autoScroll mode moves the background without touch input, so the field looks like it
        // is travelling.
        warManager.getWarField().setBackground(R.drawable.battle_march, false, -1, WarField.ImageScrollType.autoScroll);
    }

    @Override
    protected void setupArmies()
    {
        super.setupArmies();
        // Positions are refreshed right after the base class places the armies, so the warriors
        // below start from their laid-out spots.
        panel.updatePositions();

        // Every warrior gets ViewMoving here; no warrior is selected in this state.
        ObjectList warriors = warManager.getItemManager().getWarriors();
        for (int i = 0; i < warriors.size(); ++i)
            ((RenderableWarrior) warriors.get(i)).setPrepareState(PrepareState.ViewMoving);
        // The overlay is anchored at 60% of the screen width and half the panel padding down from
        // the top.
        animator.setPosition(WarManager.screenWidth * 0.6f, WarManager.panelPadding * 0.5f);
        // The subtitle is wrapped in light brown before it is put into the string resource, so
        // only the scene name is coloured.
        hintText = UiUtils.formatResource(R.string.ontheway_scene, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(scene.subtitle));
        showHint();
    }

    @Override
    protected void createOverlay()
    {
        // The null check creates the overlay only once, even if this method is called again.
        if (animator == null)
        {
            animator = new CancelWarScene(warManager, this);
            warManager.addFightingHud(animator);
            animator.reset();
            // A value of -1 means no segment is selected.
            selectedIndex = -1;
        }
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    protected void onSnapped()
    {
    }

    @Override
    protected void onCancel()
    {
        // Cancelling the march goes straight back to the game start, whatever scene data is
        // present.
        GameManager.instance.onStart();
    }
}
