/*
 * Adapter for the friend grid that reads InviteFriendDialog.friends directly, so the dialog must
 * call notifyDataSetChanged after replacing that array.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class FriendAdapter extends BaseAdapter
{
    final InviteFriendDialog dialog;

    private Context context;

    public FriendAdapter(InviteFriendDialog dialog, Context context)
    {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // A null list, which means no invitable friends, shows as an empty grid.
        return dialog.friends == null ? 0 : dialog.friends.length;
    }

    @Override
    public Object getItem(int i)
    {
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        WarFriendItem item = (WarFriendItem) view;
        // The click listener is attached only when a new item is built; a recycled item keeps its
        // listener and just receives new data.
        if (view == null)
        {
            item = new WarFriendItem(context);
            item.setOnClickListener(new FriendClickListener(this));
        }
        item.setData(dialog.friends[position]);
        return item;
    }
}
