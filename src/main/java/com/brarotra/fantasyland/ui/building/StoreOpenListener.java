/*
 * Release handler for a panel's side button: it may switch to the store scene on the Mojo tab, and
 * it always re-enables the panel's buttons afterwards.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class StoreOpenListener implements DragCallback
{
    final CityButtonPanel owner;
    StoreOpenListener(CityButtonPanel cityButtonPanel)
    {
        owner = cityButtonPanel;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        // The store opens only during city building and outside mode 2. In mode 2 the side button
        // is the ResourceBar, so a tap there only re-enables the buttons.
        if (GameManager.instance.isCityBuilding() && DataManager.instance.getMode() != 2)
            EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.MojoTab)));
        owner.buttons.enableAll();
    }
}
