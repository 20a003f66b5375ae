/*
 * Send handler for ChatPanel's expanded view that trims the input. It routes the text to the
 * alliance battle chat in alliance mode, or to ChatManager on the panel's channel otherwise.
 */
package com.brarotra.fantasyland.activities.chat;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;

class SendInputListener implements View.OnClickListener
{
    private final EditText input;
    final ChatPanel panel;
    SendInputListener(ChatPanel panel, EditText editText)
    {
        this.panel = panel;
        this.input = editText;
    }

    public void onClick(View v)
    {
        String chatText = input.getText().toString();
        // Blank or whitespace-only input sends nothing, but the field is cleared either way.
        if (chatText != null && chatText.length() > 0)
        {
            // send chat
            chatText = chatText.trim();
            if (chatText != null && chatText.length() > 0)
            {
                if (panel.allianceMode)
                {
                    // Alliance mode sends the current user's name with the text through
                    // AllianceBattleController instead of using a channel.
                    AllianceBattleController.INSTANCE.sendChat(DataManager.instance.getUserName(), chatText);
                }
                else
                {
                    ChatManager.INSTANCE.sendMessage(chatText, panel.channel);
                }
            }
        }
        input.setText("");
    }
}
