/*
 * Opens the friend detail screen for the user shown in a filled chest slot, reading the item's key
 * and name at the moment of the click.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;

class ChestItemClickListener implements View.OnClickListener
{
	final ChestViewItem item;

	ChestItemClickListener(ChestViewItem owner)
	{
		item = owner;
	}

	@Override
	public void onClick(View v)
	{
		FriendsActivity.openFriendDetail(item.data.getKey(), item.data.getName());
	}
}
