/*
 * Server reply handler that, on success, enqueues the supplied completion event and then shows a
 * dialog with the stored title and message.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class DialogCallback extends ResponseHandler
{
    private final UICommandEvent doneEvent;
    private final String title;
    private final String message;

    DialogCallback(UICommandEvent event, String title, String message)
    {
        this.doneEvent = event;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // Only onResponse is overridden, so errors go to ResponseHandler's inherited handling and
        // this class does not enqueue the done event there.
        EventManager.instance.enqueue(doneEvent);
        ErrorDialogs.showTitleAndText(title, message);
    }
}
