/*
 * Response handler that, on any reply, queues its ShopPage's refreshTask on the event manager
 * instead of running it directly.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class ItemSyncCallback extends ResponseHandler {

    final ShopPage owner;

    ItemSyncCallback(ShopPage owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject result) {
        EventManager.instance.enqueue(owner.refreshTask);
    }
}
