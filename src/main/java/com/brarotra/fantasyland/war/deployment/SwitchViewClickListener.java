/*
 * Handles a release on the switch button by flipping which layout the shared scene data shows,
 * then enqueuing a fresh WarViewScene for the active activity built from that data.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SwitchViewClickListener implements DragCallback
{
    final SwitchViewButtonLayer parent;

    SwitchViewClickListener(SwitchViewButtonLayer iParent)
    {
        parent = iParent;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // The flag is flipped before the scene is built, so the new scene and its button read the
        // new value.
        parent.parent.scene.useMainLayout = !parent.parent.scene.useMainLayout;
        WarViewScene warViewScene = new WarViewScene(HandlerActivity.getActiveActivity().getClass(), null);
        warViewScene.setViewInfo(parent.parent.scene);
        EventManager.instance.enqueue(new SceneChangeEvent(warViewScene));
    }
}
