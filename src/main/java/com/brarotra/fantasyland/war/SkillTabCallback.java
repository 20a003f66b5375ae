/*
 * Refreshes the owning panel's view when the server answers the switch to the skill tab; the
 * response body is ignored.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class SkillTabCallback extends ResponseHandler {

    SkillTabCallback(SkillTabListener skilltablistener) {
        super();
        parent = skilltablistener;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        parent.owner.updateViewState();
    }
    
    final SkillTabListener parent;
}
