/*
 * A click queues a scene change to the store's mojo tab on EventManager and then finishes the
 * promotion activity, the same steps NewPlayerBuyConfirmRunnable takes but without any mojo check.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class NewPlayerStoreClickListener implements View.OnClickListener
{
    final NewPlayerPromotionActivity activity;

    NewPlayerStoreClickListener(NewPlayerPromotionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(StoreLayout.Tab.MojoTab)));
        activity.finish();
    }
}
