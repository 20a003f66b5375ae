/*
 * List adapter that renders each AccountData of a LinkedList as a UserAlliEquipsControl cell,
 * reusing the cell the list view hands back when there is one.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.alliance.AccountData;

import java.util.LinkedList;

public class UserAlliEquipsAdapter extends BaseAdapter 
{
	private Context context;
	private LinkedList list;
	
	public UserAlliEquipsAdapter(Context context, LinkedList list)
	{
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() 
	{
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// A null list or a position at or past the list size yields null.
		return list == null || position >= list.size() ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		// A recycled view is cast straight to UserAlliEquipsControl, so convertView must be a cell
		// made by this adapter.
		UserAlliEquipsControl cell =  (UserAlliEquipsControl) convertView;
		if (cell == null)
			cell = new UserAlliEquipsControl(context);
		
		// For a null list or a position past the end, the new or recycled cell is returned without
		// setData, keeping whatever it last held.
		if (list != null && position < list.size()) 
			cell.setData((AccountData) list.get(position));
		
		return cell;
	}

}
