/*
 * Runnable used by the VIP confirm dialog. It closes the sub-activity and queues a change to the
 * store scene opened on the prop tab.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenPropStoreTask implements Runnable
{
    OpenPropStoreTask(MultiPlayerFightStartListener parent)
    {
        this.parent = parent;
    }

    final MultiPlayerFightStartListener parent;

    @Override
    public void run()
    {
        // The sub-activity is closed first, then the store scene is queued.
        UiUtils.finishSubActivity();
        EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.PropTab)));
    }
}
