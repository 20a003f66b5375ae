/*
 * Supplies the reward rows of the exchange dialog's list from a raw list of Reward objects, one
 * RewardCell each. Items start as null, which gives zero rows until setItems is called. Rows
 * cannot be selected, because isEnabled returns false.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.Reward;

import java.util.List;

public class RewardAdapter extends BaseAdapter
{
	final ExchangeRuleDialog owner;
	private Context context;
	private List items;

	public RewardAdapter(ExchangeRuleDialog owner, Context context)
	{
		this.owner = owner;
		this.context = context;
		items = null;
	}

	public void setItems(List items)
	{
		this.items = items;
	}

	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return false;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled view is reused as a RewardCell. Only a missing view creates a new cell.
		RewardCell cell = (RewardCell) convertView;
		if (convertView == null)
			cell = new RewardCell(owner, context);
		// Elements must be Reward objects, or this cast fails.
		Reward reward = (Reward) items.get(position);
		cell.setData(reward);
		return cell;
	}

}
