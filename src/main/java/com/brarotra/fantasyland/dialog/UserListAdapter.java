/*
 * Adapts a list of UserAccount2 values to UserListDialog.UserItem rows, treating a null list as
 * empty and attaching the dialog's shared click listener to each bound row.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.configs.UserAccount2;

import java.util.LinkedList;

class UserListAdapter extends BaseAdapter
{
    final UserListDialog dialog;
    private LinkedList items;
    
    public UserListAdapter(UserListDialog dialog, LinkedList items)
    {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        UserListDialog.UserItem view = (UserListDialog.UserItem) convertView;
        if (view == null)
            view = new UserListDialog.UserItem(dialog.getContext());
        // A position out of range returns the row unbound and without a listener.
        if (items != null && position >= 0 && position < items.size())
        {
            view.setUser((UserAccount2) items.get(position));
            // The listener is set on every bind and reads the user back from the clicked row, so
            // one instance serves every row.
            view.setOnClickListener(dialog.clickListener);
        }
        return view;
    }

}
