/*
 * Dialog showing one reward: onStart takes the item id, title and description from
 * HandlerActivity's shared values and shows the matching icon and text.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class RewardsDialog extends BaseDialog
{
	/**
	 * Field initializers run after the super constructor returns, so these lookups happen after
	 * BaseDialog's constructor has run.
	 */
	private ImageView icon = (ImageView)findViewById(R.id.icon);
	private TextView description = (TextView)findViewById(R.id.des);
	
	public RewardsDialog(HandlerActivity activity)
	{
		super(activity, R.layout.rewards_layout);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		int itemId = HandlerActivity.takeInt("rew", 0);
		String title = HandlerActivity.takeString("title");
		String des = HandlerActivity.takeString("des");
		
		GlobalType globalType = GlobalType.fromId(itemId);
		// Soldier ids take their bitmap from the item config. Other ids, and ids with no
		// GlobalType, use the reward bitmap.
		if (globalType != null && globalType.isSoldier())
		{
			icon.setImageBitmap(ItemConfigs.INSTANCE.getItemConfig(itemId).getBitmap());
		}
		else
			icon.setImageBitmap(RewardItemLayout.getRewardBitmap(itemId));
		description.setText(des);
		setTitleText(title);
	}

}
