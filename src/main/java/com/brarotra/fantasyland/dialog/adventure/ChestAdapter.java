/*
 * Adapter that shows the star-reward dialog's chest entries as AdvenChestItem views. It reads the
 * dialog's rewards list on every call instead of keeping its own copy.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class ChestAdapter extends BaseAdapter
{
	final AdvenStarRewardsDialog dialog;
	/**
	 * One listener is shared by every chest view; it reads the data of whichever item was clicked.
	 */
	private View.OnClickListener clickListener = new ChestClickListener(this);
	ChestAdapter(AdvenStarRewardsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public int getCount()
	{
		return dialog.rewards == null ? 0 :dialog.rewards.size();
	}

	@Override
	public Object getItem(int index)
	{
		return dialog.rewards == null || index < 0 || index >= dialog.rewards.size() ? null : dialog.rewards.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
		AdvenChestItem chestItem = (AdvenChestItem) view;
		if (chestItem == null)
		{
			chestItem = new AdvenChestItem(dialog.getContext());
			// The listener is attached only when a view is created, since a recycled view already
			// has it.
			chestItem.setOnClickListener(clickListener);
		}
		
		if (dialog.rewards != null && index >= 0 && index < dialog.rewards.size())
			chestItem.setData((ChestEntry) dialog.rewards.get(index));
		
		return chestItem;
	}
}
