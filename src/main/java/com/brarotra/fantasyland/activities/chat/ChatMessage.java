/*
 * Chat message model holding sender, target, text, channel and the integer fields kind and scope.
 * It also stores the colour resource ids used when building the HTML display text.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ChatMessage
{
    public String sender;
    public String target;
    public String content;
    public int channelId;
    public int kind;
    public int scope;

    /**
     * These are resource ids, not colour values; the defaults apply unless setColors or the copy
     * constructor changes them.
     */
    private int nameColor = R.color.text_brown;
    private int textColor = R.color.text_light_yellow;

    /**
     * Copies every field, colours included, so ChatPanel can recolour its own copy without
     * changing the instance it was given.
     */
    public ChatMessage(ChatMessage cm)
    {
        this.sender = cm.sender;
        this.target = cm.target;
        this.content = cm.content;
        this.channelId = cm.channelId;
        this.kind = cm.kind;
        this.scope = cm.scope;
        this.nameColor = cm.nameColor;
        this.textColor = cm.textColor;
    }

    public ChatMessage(String senderId, String targetId, String text, int channel)
    {
        sender = senderId;
        target = targetId;
        content = text;
        channelId = channel;
    }

    /**
     * Builds "[sender] content" with each part colour-wrapped and converted to HTML. A message the
     * current user sent to a target uses the formatted Chat_SayToBuddy string with the target
     * underlined instead. Any exception yields an empty string.
     */
    public CharSequence toDisplayText()
    {
        CharSequence charSequence = "";

        try
        {
            String displayName = "";
            if (sender != null)
            {
                String senderName = "["+sender+"]";
                if(target == null)
                    senderName = "["+sender+"]";
                else if(sender.equals(AccountManager.instance.getDisplayName()))
                	senderName = UiUtils.formatResource(R.string.Chat_SayToBuddy, UiUtils.underline(target));
                else
                    senderName = "["+sender+"]";
                displayName = UiUtils.wrapColor(senderName, nameColor);
                displayName += " ";
            }

            String message = UiUtils.wrapColor(content, textColor);

            charSequence = UiUtils.toHtml(displayName+message);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return charSequence;
    }

    public void setColors(int nameColorId, int chatColorId)
    {
        nameColor = nameColorId;
        textColor = chatColorId;
    }
}
