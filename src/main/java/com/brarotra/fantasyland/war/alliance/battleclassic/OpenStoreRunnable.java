/*
 * Opens the prop tab of the store: builds the store scene, pushes AlliMapScene onto the scene
 * stack, then enqueues the change to the store scene.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenStoreRunnable implements Runnable {
    final BuyPropRunnable parent;

    OpenStoreRunnable(BuyPropRunnable _parent) {
        parent = _parent;
    }

    @Override
    public void run() {
        StoreScene openStoreScene = new StoreScene(StoreLayout.Tab.PropTab);
        BaseScene.push(null, AlliMapScene.class);
        EventManager.instance.enqueue(new SceneChangeEvent(openStoreScene));
    }

}
