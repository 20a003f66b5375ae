/*
 * Refreshes the owning panel's view when the server answers the gem-tab preparation; the response
 * body is ignored.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class GemTabCallback extends ResponseHandler {

    GemTabCallback(GemTabListener gemtablistener) {
        super();
        parent = gemtablistener;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        parent.owner.updateViewState();
    }
    
    final GemTabListener parent;
}
