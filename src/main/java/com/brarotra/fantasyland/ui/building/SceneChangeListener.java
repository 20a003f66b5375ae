/*
 * Drag callback for a CityMenu: any event, whatever its content, queues a change to a new
 * BackPackScene and hides the menu's button group.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.scenes.BackPackScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SceneChangeListener implements DragCallback
{
    final CityMenu owner;

    SceneChangeListener(CityMenu scrollUI)
    {
        super();
        owner = scrollUI;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        EventManager.instance.enqueue(new SceneChangeEvent(new BackPackScene()));
        owner.buttons.hide();
    }
}
