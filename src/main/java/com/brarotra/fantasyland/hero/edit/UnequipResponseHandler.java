/*
 * Handles the server reply to the return request by enqueuing the grid refresh and then a hero
 * data change event; the response JSON itself is not read.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class UnequipResponseHandler extends ResponseHandler {
      final UnequipRequestRunnable parent;
      UnequipResponseHandler(UnequipRequestRunnable outer) {
          parent = outer;
      }

    @Override
    public void onResponse(JSONObject data) {
        EventManager.instance.enqueue(new UnequipRefreshEvent(this));
        EventManager.instance.enqueue(new HeroDataChangeEvent());
    }
  }
