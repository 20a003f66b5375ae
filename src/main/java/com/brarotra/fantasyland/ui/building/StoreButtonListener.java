/*
 * On a UI event, queues a scene change to a StoreScene opened on its first tab through
 * EventManager, and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class StoreButtonListener implements DragCallback {

    final TownPanel owner;

    StoreButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(Tab.FirstTab)));
        owner.buttons.enableAll();
    }
}
