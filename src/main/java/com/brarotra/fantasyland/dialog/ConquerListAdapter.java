/*
 * Fills ConquerItem rows for the rivals dialog from an array of user accounts, labelling each row
 * with its distance from the current user. Every row shares one click listener that reads the
 * tapped row's bound data, so recycled rows need no rewiring.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.activities.conquer.ConquerItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ConquerListAdapter extends BaseAdapter
{
	private UserAccount[] accounts;
	final RivalsDialog owner;
	private Context context;
	
	private View.OnClickListener itemClickListener = new ConquerItemClickListener(this);

	public ConquerListAdapter(RivalsDialog owner, Context context)
	{
		super();
		this.owner = owner;
		this.context = context;
	}
	
	/**
	 * Scales meters by 0.001 and truncates the result before formatting, so 12500 meters becomes
	 * 12.
	 */
	private String formatDistance(long distanceMeters) {
		return context.getResources().getText(R.string.distance) + " "
				+ UiUtils.formatHoursMinutes((int)(distanceMeters * 0.001f));
	}

	public void setAccounts(UserAccount[] accounts)
	{
		this.accounts = accounts;
	}

	public int getCount()
	{
		// A null array, as before setAccounts is first called, gives an empty list.
		return accounts == null ? 0 : accounts.length;
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{

		ConquerItem item = (ConquerItem) convertView;
		if (convertView == null)
		{
			item = new ConquerItem(context);
			item.setBackgroundResource(R.drawable.button_board);
            // Only newly created rows get the listener here; recycled rows already carry it from
            // when they were created.
            item.setOnClickListener(itemClickListener);
		}

		item.bind(accounts[position], null, formatDistance(accounts[position].distanceTo(DataManager.instance.getCurrentUser())));
		return item;
	};
}
