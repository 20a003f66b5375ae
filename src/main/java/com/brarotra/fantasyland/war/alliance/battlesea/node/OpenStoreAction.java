/*
 * Runnable passed as the callback of the purchase prompt in SpyNotifyAction: it builds a store
 * scene on the prop tab, pushes AlliMapScene onto the scene stack, then queues a scene change
 * event to the new store scene.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenStoreAction implements Runnable
{
    /**
     * Kept from the constructor; run does not read it.
     */
    final SpyNotifyAction spyAction;

    OpenStoreAction(SpyNotifyAction spyNotifyAction)
    {
        spyAction = spyNotifyAction;
    }

    @Override
    public void run()
    {
        StoreScene newScene = new StoreScene(StoreLayout.Tab.PropTab);
        BaseScene.push(null, AlliMapScene.class);
        EventManager.instance.enqueue(new SceneChangeEvent(newScene));
    }
}
