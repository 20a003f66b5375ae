/*
 * Wraps a ChatMessage under EventType.NewMessageReceived and exposes only its text.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class NewMessageEvent extends Event
{
    private ChatMessage message = null;
    
    public NewMessageEvent(ChatMessage m){
        super(EventType.NewMessageReceived);
        message = m;
    }
    
    /**
     * Reads message.content on every call, so the result reflects the message's content at that
     * moment.
     */
    public String getText(){
        return message.content;
    }
}
