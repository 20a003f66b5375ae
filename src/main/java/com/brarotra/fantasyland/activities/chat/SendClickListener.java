/*
 * Sends the activity's input to its current channel after tag stripping and clears the field only
 * when something was sent.
 */
package com.brarotra.fantasyland.activities.chat;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
    final ChatActivity activity;
    SendClickListener(ChatActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        String chatText = activity.stripTags(activity.inputField.getText().toString());
        // Text that is empty after stripping, like "<br>", is neither sent nor cleared.
        if (chatText != null && chatText.length() > 0)
        {
            ChatManager.INSTANCE.sendMessage(chatText, activity.channel);
            activity.inputField.setText("");
        }
    }
}
