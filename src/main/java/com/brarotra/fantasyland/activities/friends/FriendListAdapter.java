/*
 * Plain list adapter that shows one FriendItem per DraftInfo. Every row shares the selectable flag
 * and the click listener passed to setData.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.UserAccount;

public class FriendListAdapter extends BaseAdapter
{
    protected Context context;
    protected UserAccount.DraftInfo[] items;
    private boolean selectable = true;
    private View.OnClickListener clickListener;

    public FriendListAdapter(Context context)
    {
        super();

        this.context = context;
    }

    /**
     * Stores the array as given and does not call notifyDataSetChanged, so the caller triggers the
     * redraw after changing the data.
     */
    public void setData(UserAccount.DraftInfo[] items, boolean selectable, View.OnClickListener clickListener)
    {
        this.items = items;
        this.selectable = selectable;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount()
    {
        // A null array counts as an empty list.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than the DraftInfo, so callers read the data from
        // items directly.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled convertView is cast to FriendItem; otherwise a new one is created. In both
        // cases it is bound to a new FriendItemData for this position.
        FriendItem item = (FriendItem) convertView;
        if (convertView == null)
            item = new FriendItem(context);

        item.bind(new FriendItemData(items[position], selectable), position);
        // The listener is only set when one was given, so a recycled view keeps any listener it
        // already had.
        if (clickListener != null)
            item.setOnClickListener(clickListener);

        return item;
    }
}
