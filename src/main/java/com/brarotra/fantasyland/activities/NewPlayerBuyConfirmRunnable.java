/*
 * Run from the mojo-shortage dialog of NewPlayerBuyClickListener: queues a scene change to the
 * store's mojo tab through EventManager, then finishes the promotion activity reached through the
 * parent listener.
 */
package com.brarotra.fantasyland.activities;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class NewPlayerBuyConfirmRunnable implements Runnable
{
    final NewPlayerBuyClickListener parent;

    NewPlayerBuyConfirmRunnable(NewPlayerBuyClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.MojoTab)));
        parent.activity.finish();
    }
}
