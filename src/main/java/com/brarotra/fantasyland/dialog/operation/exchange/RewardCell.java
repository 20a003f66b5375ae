/*
 * One row of the reward list. It inflates its item layout into itself, and setData then fills the
 * icon, name and amount from a Reward. The adapter creates each cell once and calls setData again
 * whenever the row is reused, so setData overwrites all three views every time.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class RewardCell extends RelativeLayout
{
	final ExchangeRuleDialog owner;
	private ImageView iconView;
	private TextView nameText;
	private TextView countText;

	public RewardCell(ExchangeRuleDialog owner, Context context)
	{
		super(context);
		this.owner = owner;
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's views to the cell, so the
		// findViewById calls below find them.
		inflater.inflate(R.layout.dialog_exchanger_list_item, this);
		setBackgroundResource(R.drawable.yellow_blue);
		iconView = (ImageView) findViewById(R.id.exchanger_target_icon);
		nameText = (TextView) findViewById(R.id.exchanger_target_name);
		countText = (TextView) findViewById(R.id.exchanger_target_count);
	}

	public void setData(Reward reward)
	{
		iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(reward.id));
		// The display name is looked up in the item configs by reward id and rendered as HTML.
		nameText.setText(UiUtils.toHtml(ItemConfigs.getItemDisplayName(reward.id)));
		// The amount is shown with an x prefix, such as x5.
		countText.setText("x" + reward.count);
	}

}
