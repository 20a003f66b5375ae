/*
 * Handles the server response for the fix-equipment request started by MojoCheckListener. It keeps
 * the mojo count from before the request and the item selected at that time, and on response
 * queues a SpendMojoTask carrying both instead of updating the grid itself.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class MojoSpendResponse extends ResponseHandler
{
    private final int mojoCount;
    final MojoCheckListener listener;
    // The item selected when the request is sent, the one the server fixes.
    final LayoutBounds item;

    MojoSpendResponse(MojoCheckListener listener, int mojoCount)
    {
        this.listener = listener;
        this.mojoCount = mojoCount;
        this.item = listener.editPanel.selectedItem;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(new SpendMojoTask(this, mojoCount));
    }
}
