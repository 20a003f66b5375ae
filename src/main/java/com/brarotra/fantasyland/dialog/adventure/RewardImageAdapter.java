/*
 * Adapter that shows a list of reward ids as bitmaps in a grid, with one ImageView for each id.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarotra.fantasyland.controls.RewardItemLayout;

import java.util.LinkedList;

class RewardImageAdapter extends BaseAdapter
{
	/**
	 * getView casts each element to Integer, so the list must hold boxed ints.
	 */
	private LinkedList rewardIds;
	private Context context;

	public RewardImageAdapter(Context context, LinkedList rewards)
	{
		this.context = context;
		this.rewardIds = rewards;
	}

	public int getCount()
	{
		return rewardIds == null ? 0 :rewardIds.size();
	}

	public Object getItem(int position)
	{
		return rewardIds == null || position < 0 || position >= rewardIds.size() ? null : rewardIds.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView = (ImageView) convertView;
		if (imageView == null)
			imageView = new ImageView(context);

		// An out-of-range position returns the view unchanged, so a recycled view keeps its
		// previous bitmap.
		if (rewardIds != null && position >= 0 && position < rewardIds.size())
			imageView.setImageBitmap(RewardItemLayout.getRewardBitmap((Integer) rewardIds.get(position)));
		return imageView;
	}
}
