/*
 * Creates the store layout from the active activity, sets it as the scene's view and then selects
 * the scene's initial tab, unless the scene's started flag is already set.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.store.controls.StoreLayout;

class StoreLayoutInitTask implements Runnable
{
    private final StoreScene scene;
        
    StoreLayoutInitTask(StoreScene scene)
    {
        this.scene = scene;
    }
    
    @Override
    public void run()
    {
        if (!scene.started)
        {
            StoreLayout panel = new StoreLayout(HandlerActivity.getActiveActivity());
            scene.setView(panel);
            panel.selectTab(scene.initialTab);
        }
    }    
}
