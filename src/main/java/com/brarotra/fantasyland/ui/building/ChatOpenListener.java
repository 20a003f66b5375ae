/*
 * Release handler for the chat slide button: it starts the chat activity, then re-enables all
 * buttons in the owning panel's button group.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ChatOpenListener implements DragCallback
{
    final CityButtonPanel owner;
    ChatOpenListener(CityButtonPanel p) { 
    	owner = p; 
	}

    @Override
    public void onEvent(UiEvent e)
    {
        HandlerActivity.startActivityOfClass(ChatActivity.class);
        owner.buttons.enableAll();
    }
    
}
