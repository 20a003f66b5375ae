/*
 * Grid cell for one check-in day, showing the day number, a claimed mark, a board background, and
 * a reward icon with a count. The grid calls bind with a CheckinDay and its index, which setReward
 * then uses. A null day hides the cell but keeps its space in the grid.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.operation.CheckinDay;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class CheckInRewardGalleryItem extends LinearLayout implements GridCell
{
	private CheckinDay data;
	private TextView nameText;
	private TextView countText;
	private ImageView icon;
	private ImageView imageView;

	public CheckInRewardGalleryItem(Context context)
	{
		super(context);
		bindViews(context);
	}

	public CheckInRewardGalleryItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		bindViews(context);
	}

	/**
	 * Both constructors inflate the same layout into this view and cache its child views.
	 */
	private void bindViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.checkin_rwd_item, this);
		icon = (ImageView) findViewById(R.id.icon);
		imageView = (ImageView) findViewById(R.id.image_view);
		nameText = (TextView) findViewById(R.id.name);
		countText = (TextView) findViewById(R.id.count);
	}

	public void setReward(CheckinDay reward, int index)
	{
		data = reward;
		if (data != null)
		{
			setVisibility(View.VISIBLE);
			// The index is zero-based, so index 0 is labelled day 1.
			nameText.setText(UiUtils.formatResource(R.string.day_num, Integer.toString(index + 1)));
			// INVISIBLE rather than GONE keeps the mark's space, so unclaimed cells line up with
			// claimed ones.
			imageView.setVisibility(data.claimed ? View.VISIBLE : View.INVISIBLE);
			findViewById(R.id.contentHost).setBackgroundResource(data.claimed ? R.drawable.button_board_2: R.drawable.button_board_0);
	
			int[] rewards = data.rewardIds;
			// Reward arrays hold id and count pairs. Exactly one pair shows that reward's bitmap
			// and count, for example {id, 50} shows "X 50". Any longer array shows the gift symbol
			// with "X 1". A null array or one shorter than 2 leaves the icon and count unchanged.
			if (rewards != null)
			{
				if (rewards.length == 2)
				{
					icon.setImageBitmap(RewardItemLayout.getRewardBitmap(rewards[0]));
					countText.setText("X " + rewards[1]);
				}
				else if (rewards.length > 2)
				{
					icon.setImageResource(R.drawable.symbol_gift);
					countText.setText("X 1");
				}
			}
		}
		else
		{
			// INVISIBLE keeps the cell's place in the grid for a missing day.
			setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void bind(Object rewardData, int num)
	{
		CheckinDay reward = (CheckinDay) rewardData;
		setReward(reward, num);
	}

	public CheckinDay getData()
	{
		return data;
	}
}
