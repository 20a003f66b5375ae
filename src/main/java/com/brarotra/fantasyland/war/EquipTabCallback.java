/*
 * Refreshes the owning panel's view when the server answers the switch to the equip tab; the
 * response body is ignored.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class EquipTabCallback extends ResponseHandler {

    EquipTabCallback(EquipTabListener equiptablistener) {
        super();
        parent = equiptablistener;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        parent.owner.updateViewState();
    }
    
    final EquipTabListener parent;
}
