/*
 * Runnable posted by ChatPanel.onMessage that stores one message in the panel's buffers and then
 * redraws the panel's lists.
 */
package com.brarotra.fantasyland.activities.chat;

class AddPanelMessageTask implements Runnable
{
    final ChatPanel panel;
    private final ChatMessage message;
    AddPanelMessageTask(ChatPanel panel, ChatMessage m)
    {
        this.panel = panel;
        message = m;
    }

    public void run()
    {
        panel.addMessage(message);

        panel.refreshLists();
    }
}
