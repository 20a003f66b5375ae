/*
 * Queues a RefreshTask on the event manager when the server responds, so the panel's hero army is
 * updated when the queue runs rather than inside the response handler.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class RefreshCallback extends ResponseHandler {

    RefreshCallback(QuickEquipSkillPanel quickequipskillpanel) {
        super();
        panel = quickequipskillpanel;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        EventManager.instance.enqueue(new RefreshTask(this));
    }
    
    final QuickEquipSkillPanel panel;
}
