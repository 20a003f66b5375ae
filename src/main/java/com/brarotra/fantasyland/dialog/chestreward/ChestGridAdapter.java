/*
 * Draws one ChestViewItem per slot of the dialog's chest, giving the leading slots the chest's
 * users and marking the rest as empty. Each call reads dialog.chest directly, so the dialog must
 * assign the chest and call notifyDataSetChanged before changes appear.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.game.GameManager;

class ChestGridAdapter extends BaseAdapter
{
	final ChestActionDialog dialog;
	private Context context;

	public ChestGridAdapter(ChestActionDialog dialog, Context context)
	{
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		// Zero before populate has assigned a chest, so the grid stays empty.
		return dialog.chest != null ? dialog.chest.getCount() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Items are keyed by position only; getView reads the user straight from the chest.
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
		// Recycled views are cast to ChestViewItem, which holds because this adapter creates only
		// that type.
		ChestViewItem item = (ChestViewItem)convertView;
		if( item == null)
		{
			item = new ChestViewItem(context);
			item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}	

		int itemCount = getCount();
		UserAccount[] users = dialog.chest.getUsers();
		int userLength = users != null ? users.length : 0;
		// Shown users are capped at the slot count. For example, 5 slots with 3 users fill
		// positions 0 to 2 with users and 3 to 4 as empty; 7 users in 5 slots show only the first
		// 5.
		int showCount = userLength > itemCount ? itemCount : userLength;
		if (position < showCount)
		{
			item.setData(users[position]);
		}
		else
		{
			item.setData(null);
			// An empty slot takes help clicks only while visiting and only if the current user has
			// not helped yet. Setting the listener makes the view clickable again after
			// setData(null) turned that off.
			if (GameManager.instance.isCityVisiting() && !dialog.chest.containsCurrentUser())
			{
				item.setOnClickListener(new EmptySlotClickListener(this));
			}
		}
		return item;
	}
}
