package com.brarotra.fantasyland.activities.friends;

import android.view.View;

/**
 * Sends a click on the delete button to the delete listener of the bound data, passing the whole item.
 */
class FriendItemClickListener2 implements View.OnClickListener
{
    final FriendItem item;
    private final FriendItemData data;

    FriendItemClickListener2(FriendItem item, FriendItemData data)
    {
        this.item = item;
        this.data = data;
    }

    @Override
    public void onClick(View v)
    {
        data.clickListener.onClick(item);
    }
}
