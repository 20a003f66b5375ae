/*
 * Reads the account from the clicked WarFriendItem and passes it to confirmAttack, so one listener
 * works for any recycled cell.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

class FriendClickListener implements View.OnClickListener
{
    final FriendAdapter adapter;

    FriendClickListener(FriendAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        WarFriendItem friendItem = (WarFriendItem) view;
        adapter.dialog.confirmAttack(friendItem.getData());
    }
}
