/*
 * Text row for one chat message that tags itself with the name a tap should look up and, when
 * enabled, installs a listener that opens that user.
 */
package com.brarotra.fantasyland.activities.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class ChatItem extends TextView
{
    private boolean targetClickable = true;

    public ChatItem(Context context)
    {
        super(context);
    }

    public ChatItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setData(ChatMessage cm)
    {
        if (cm != null)
        {
            String targetName=null;
            // Public messages use the sender; a private message sent by the current user uses its
            // target and one received uses its sender, so a tap points at the other party.
            if(cm.target == null)
                targetName = cm.sender;
            else if(cm.sender.equals(DataManager.instance.getUserName()))
                targetName = cm.target;
            else
                targetName = cm.sender;
   
            this.setTag(targetName);
            this.setText(cm.toDisplayText());
            this.setTextAppearance(this.getContext(), R.style.TextBrownX);
            if (targetName!=null && targetClickable)
                this.setOnClickListener(new ChatItemClickListener(this));
        }
    }

    public void setTargetClickable(boolean clickable)
    {
        targetClickable = clickable;
    }
}
