/*
 * ListView tied to its own ChatMessageAdapter in every constructor, forwarding message, limit and
 * clickability changes to it and scrolling to the newest entry after content changes.
 */
package com.brarotra.fantasyland.activities.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

public class ChatItemListView extends ListView
{
    private ChatMessageAdapter adapter;

    public ChatItemListView(Context context)
    {
        super(context);
        initAdapter(context);
    }

    public ChatItemListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAdapter(context);
    }

    public ChatItemListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAdapter(context);
    }

    private void initAdapter(Context context)
    {
        adapter = new ChatMessageAdapter(context);
        setAdapter(adapter);
    }
    
    public void addMessage(ChatMessage cm)
    {
        adapter.addMessage(cm);
        // Scrolls to the last position after the adapter has trimmed, so the view follows the
        // newest message; with an empty list the target is -1.
        smoothScrollToPosition(adapter.getCount() - 1);
    }

    public void setMessages(List<ChatMessage> arrayList)
    {
        adapter.setMessages(arrayList);
        smoothScrollToPosition(adapter.getCount() - 1);
    }

    public void setMaxCount(int maxCount)
    {
        adapter.setMaxCount(maxCount);
    }

    /**
     * Affects only rows the adapter creates afterwards; existing rows keep their setting.
     */
    public void setTargetClickable(boolean clickable)
    {
        adapter.setTargetClickable(clickable);
    }
}
