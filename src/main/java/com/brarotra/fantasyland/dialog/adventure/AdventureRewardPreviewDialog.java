/*
 * Lists reward previews for the protect-flag adventure mode. The first page shows the normal
 * protect-flag rewards, then there is one page per protect-flag level for that level's boss
 * rewards. All pages are built once in the constructor, and the list is then given a
 * RewardPageAdapter built with this dialog.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class AdventureRewardPreviewDialog extends BaseDialog
{
	/**
	 * RewardPageData pages in display order: the normal page first, then boss pages in the order
	 * of the level list.
	 */
	LinkedList items;
	
	private ListView listView;
	
	public AdventureRewardPreviewDialog(HandlerActivity activity)
	{
		super(activity, R.layout.user_list);

		listView = (ListView) findViewById(R.id.list);
    	setTitle2(R.string.reward_preview);
    	setWidthRatioFixedHeight(0.7f);
    	
    	LinkedList rewardIds;
    	items = new LinkedList();
    	RewardPageData data = new RewardPageData();
    	data.icon0Id = R.array.altas14_n0;
    	data.icon1Id = R.array.altas14_m0;
    	data.description = UiUtils.getString2(R.string.advprot_n_reward);
    	rewardIds = AdventureLevelConfig.instance.getProtectFlagRewardIds();
    	data.rewardIds = rewardIds;
    	items.add(data);

    	// A null level list leaves only the normal page. Boss pages set only the first icon.
    	ArrayList levels = AdventureLevelConfig.instance.getLevels(AdventureMode.ProtectFlag);
    	if (levels != null)
    	{
    		for (Integer level : (ArrayList<Integer>) levels)
    		{
            	data = new RewardPageData();
            	data.icon0Id = R.array.altas14_b0;
            	// Each boss page's text names its level by the level's display name.
            	data.description = UiUtils.formatResource(R.string.advprot_b_reward, AdventureLevelConfig.instance.getLevelDisplayName(level.intValue()));
            	rewardIds = AdventureLevelConfig.instance.getBossRewardIds(level);
            	data.rewardIds = rewardIds;
            	items.add(data);    			
    		}
    	}
    	
		RewardPageAdapter adapter = new RewardPageAdapter(this, activity);
		listView.setAdapter(adapter);
	}	
}
