/*
 * Shows the user's adventure star total and a grid of star-reward chests. Each time the dialog
 * starts, it rebuilds the rewards list from the chest configs and the user's progress. It then
 * gives a ChestAdapter to the grid, and that adapter is built with this dialog.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.widget.GridView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.StarReward;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class AdvenStarRewardsDialog extends BaseDialog
{
	private TextView infoText;
	private GridView gridView;

	/**
	 * One ChestEntry for each configured chest, in config order. It stays null when no chests are
	 * configured.
	 */
	LinkedList rewards;
	
	public AdvenStarRewardsDialog(HandlerActivity activity)
	{
		super(activity, R.layout.adven_star_reward);
		infoText = (TextView) findViewById(R.id.info);
		gridView = (GridView) findViewById(R.id.grid_view);
    	setTitle2(R.string.star_reward);
    	setWidthRatioFixedHeight(0.85f);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		ChestAdapter adapter = null;
		rewards = null;
		int myStars = DataManager.instance.getUserData().getAdventureProgress();
		String starText = new StringBuilder(String.valueOf(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.rating_gold))).append(" X ").append(Integer.toString(myStars)).toString();
		infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.current_star, starText)));
		ArrayList rewardList = AdventureLevelConfig.instance.getChests();
		if (rewardList != null && rewardList.size() > 0)
		{
			rewards = new LinkedList();
			rewards.clear();
			for (Object obj : rewardList)
			{
				ChestEntry entry = new ChestEntry();
				entry.config = (StarReward) obj;
				// A chest already opened is marked opened whatever the star count. Otherwise a
				// chest can be opened once the user's stars reach its threshold: 25 stars opens a
				// 20-star chest but not a 30-star one.
				if (DataManager.instance.getUserData().getAdventure().hasChest(entry.config.stars))
					entry.state = ChestState.opened;
				else if (myStars >= entry.config.stars)
					entry.state = ChestState.canOpen;
				else
					entry.state = ChestState.canNotOpen;
				rewards.add(entry);
			}
			adapter = new ChestAdapter(this);
		}
		// When no chests exist, the adapter stays null and the grid is given no adapter.
		gridView.setAdapter(adapter);
	}

	public enum ChestState
	{
		opened,
		canOpen,
		canNotOpen,
	}
}
