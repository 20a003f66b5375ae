/*
 * Runnable that empties the chat activity's list, posted when ChatManager reports a null message.
 */
package com.brarotra.fantasyland.activities.chat;

class ClearMessagesTask implements Runnable
{
    final ChatActivity activity;
    ClearMessagesTask(ChatActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.messageList.setMessages(null);
    }
}
