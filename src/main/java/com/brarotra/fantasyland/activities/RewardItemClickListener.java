/*
 * On a tap, builds a dialog title from the item's slot index. It stores the reward id, title and
 * description in HandlerActivity's shared values under "rew", "title" and "des". It then asks the
 * item's activity to show dialog 404.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RewardItemClickListener implements View.OnClickListener {
	final RewardItemView item;
	
	RewardItemClickListener(RewardItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		String title = null;
		// Slots 0 to 3 match the ones RewardItemView.bind draws; any other index leaves title
		// null.
		switch (item.index) {
    	case 0:
    		title = UiUtils.formatResource(R.string.newpay_des_title, UiUtils.getString2(R.string.double_mojo));
    		break;
    	case 1:
    		title = UiUtils.formatResource(R.string.newpay_des_title, UiUtils.getString2(R.string.lots_gold));
    		break;
    	case 2:
    		title = UiUtils.formatResource(R.string.newpay_des_title, UiUtils.getString2(R.string.good_weapon));
    		break;
    	case 3:
    		title = UiUtils.formatResource(R.string.newpay_des_title, UiUtils.getString2(R.string.good_soldier));
    		break;
    	}
		HandlerActivity.putValue("rew", item.rewardId);
		HandlerActivity.putValue("title", title);
		HandlerActivity.putValue("des", item.description);
		item.activity.showDialog(404);
	}
}
