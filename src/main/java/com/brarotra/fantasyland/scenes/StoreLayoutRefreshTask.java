/*
 * Refreshes the mojo bar on a StoreScene's layout, skipping it while the scene's view is still
 * null.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.store.controls.StoreLayout;

class StoreLayoutRefreshTask implements Runnable
{
    private final StoreScene scene;
        
    StoreLayoutRefreshTask(StoreScene scene)
    {
        this.scene = scene;
    }
    
    @Override
    public void run()
    {
        StoreLayout panel = (StoreLayout)scene.view;
        if (panel != null)
            panel.refreshMojoBar();
    }    
}
