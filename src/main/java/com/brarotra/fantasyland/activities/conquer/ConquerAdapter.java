/*
 * Feeds an array of UserAccount into a list, one recycled ConquerItem per row showing the account
 * and its distance from the player's location; the activity swaps arrays with setAccounts and then
 * notifies.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ConquerAdapter extends BaseAdapter {
	
	final ConquerActivity activity;
	private Context context;
	private UserAccount[] accounts;
	/**
	 * One listener is shared by all rows; it tells which list was tapped by comparing this adapter
	 * to the activity's two adapters.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(this);
	
	public ConquerAdapter(final ConquerActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	private String formatDistance(final long distance) {
		// The distance is scaled by 0.001 and truncated before formatting, e.g. 125000 becomes
		// 125.
		return context.getResources().getText(R.string.distance) + " " + UiUtils.formatHoursMinutes((int) (distance * 0.001f));
	}
	
	public void setAccounts(final UserAccount[] userAccounts) {
		accounts = userAccounts;
	}

	public int getCount() {
		return accounts == null ? 0 : accounts.length;
	}

	public Object getItem(int pos) {
		// Returns the position itself, not the account.
		return pos;
	}

	public long getItemId(int pos) {
		return pos;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ConquerItem item = (ConquerItem)convertView;
        
		if (item == null) {
    	   item = new ConquerItem(context);
    	   item.setBackgroundResource(R.drawable.button_board);
    	   item.setOnClickListener(itemClickListener);
		}
		
		item.bind(accounts[position], null, formatDistance(accounts[position].distanceTo(DataManager.instance.getLocation())));
	
		return item;
	}
}
