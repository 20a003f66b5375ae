/*
 * List adapter that keeps at most maxCount messages, dropping the oldest first, and renders each
 * as a ChatItem row, reusing the view Android passes back.
 */
package com.brarotra.fantasyland.activities.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter
{
    private Context context;

    private boolean targetClickable = true;
    /**
     * The default cap is 50; a new cap set later takes effect only on the next add or set.
     */
    private int maxCount = 50;

    /**
     * Raw LinkedList of ChatMessage kept oldest first, so removeFirst trims the oldest.
     */
    private LinkedList messages = new LinkedList();
    
    public ChatMessageAdapter(Context context)
    {
        this.context = context;
    }

    public void setMaxCount(int max)
    {
        maxCount = max;
    }

    public void addMessage(ChatMessage cm)
    {
        // add a new message
        messages.add(cm);

        // delete old messages if exceed max count
        while (messages.size() > maxCount)
        {
            messages.removeFirst();
        }

        this.notifyDataSetChanged();
    }

    /**
     * Replaces the content with the given list's entries, or empties it on null, then keeps only
     * the last maxCount; e.g. ten messages with cap 2 leave the last two.
     */
    public void setMessages(List messageList)
    {
		messages.clear();
        if (messageList != null)
        {
            messages.addAll(messageList);
        }
        
        // delete old messages if exceed max count
        while (messages.size() > maxCount)
        {
            messages.removeFirst();
        }

        notifyDataSetChanged();
    }

    
    public void setTargetClickable(boolean clickable)
    {
        targetClickable = clickable;
    }
    
    
    @Override
    public int getCount()
    {
        return messages != null ? messages.size() : 0;
    }


    @Override
    public Object getItem(int position)
    {
        return messages != null && position < messages.size() ? messages.get(position) : null;
    }


    @Override
    public long getItemId(int position)
    {
        return messages != null && position < messages.size() ? position : -1;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent)
    {

        ChatItem itemView = (ChatItem) view;

        if (itemView == null)
        {
            itemView = new ChatItem(context);
            itemView.setTargetClickable(targetClickable);
        }


        // set texts
        if (messages != null && position < messages.size())
        {
            itemView.setData((ChatMessage)messages.get(position));
        }

        return itemView;
    }
}
