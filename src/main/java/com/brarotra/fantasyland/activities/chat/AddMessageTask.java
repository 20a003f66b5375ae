/*
 * Runnable that appends one chat message to the chat activity's message list when run;
 * ChatActivity posts it through HandlerActivity.postTask.
 */
package com.brarotra.fantasyland.activities.chat;

class AddMessageTask implements Runnable
{
    final ChatActivity activity;
    private final ChatMessage message;
    AddMessageTask(ChatActivity activity, ChatMessage m)
    {
        this.activity = activity;
        message = m;
    }

    public void run()
    {
        activity.messageList.addMessage(message);
    }
}
