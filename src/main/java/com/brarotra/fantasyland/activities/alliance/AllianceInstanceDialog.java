/*
 * Shows a list of alliance instances and, for the one picked, its map name, a reward panel and a
 * fight button. A row click goes through InstanceItemClickListener to selectInstance. That method
 * turns the row into an instance id, fills the description and rewards, and calls
 * refreshCountAndButton. The refresh reads the remaining entry count and availability from
 * DataManager, decides whether the fight button is shown, and asks the adapter to recompute the
 * unlocked range. The same refresh runs on every onStart and whenever message 10000 arrives.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;
import android.util.SparseArray;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.RewardEntry;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;

public class AllianceInstanceDialog extends BaseDialog
{
	InstanceListAdapter instanceAdapter;
	/**
	 * Reward entries keyed by instance id. keyAt(position) turns a list row into an id, and
	 * get(id) gives that id's RewardEntry.
	 */
	SparseArray instanceConfigs;
	
	private TextView countLeftView = (TextView) findViewById(R.id.count_left);
	private TextView descriptionView = (TextView) findViewById(R.id.description);
	private RewardItemLayout rewardLayout = (RewardItemLayout) findViewById(R.id.alliance_rewards);
	
	/**
	 * Holds an instance id taken from instanceConfigs, not a row position. InstanceEnterListener
	 * passes it on unchanged.
	 */
	int selectedIndex;
	

	public AllianceInstanceDialog(HandlerActivity activity)
	{
		super(activity, R.layout.alliance_instance_book);
		
		rewardLayout.setMaxRowSlots(6);
		rewardLayout.setShowName(false);
		setTitle3(R.string.book_alli_instance, R.drawable.alli_instance);
		
		instanceConfigs = AllianceConfig.INSTANCE.getRewards();
		instanceAdapter = new InstanceListAdapter(this, getContext(), AllianceConfig.INSTANCE.getRewardIds());
		
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(instanceAdapter);
		list.setOnItemClickListener(new InstanceItemClickListener(this));
		// Selects the first row straight away, so the description and rewards are filled before
		// the dialog is first seen.
		list.performItemClick(list.getChildAt(0), 0, 0L);
		
		setWidthRatioFixedHeight(0.8f);
		setHeightRatio(0.7f);
	}
	
	private void refreshCountAndButton()
	{
		int countLeft = DataManager.instance.getInstanceCountLeft();
		countLeftView.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.count_left, com.brarotra.fantasyland.ui.UiUtils.wrapEarth(Integer.toString(countLeft)))));
		
		// The fight button is set only when at least one entry is left, instances are open, and
		// the chosen id falls inside the adapter's unlocked range. Failing any one of these hides
		// it.
		if (countLeft > 0 && isInstanceAvailable() && instanceAdapter.isSelectable(selectedIndex))
			setRightButton(R.drawable.button_fight, R.drawable.round_gold, new InstanceEnterListener(this));
		else
			setRightButtonVisible(false);
		
		// Runs after the button check above, so that check uses the unlocked range left by the
		// previous refresh.
		instanceAdapter.updateUnlocked();
	}
	
	private boolean isInstanceAvailable()
	{
		return DataManager.instance.isInstanceAvailable();
	}
	
	final void selectInstance(int rewardId)
	{
		selectedIndex = rewardId;
		descriptionView.setText(MapConfigLoader.getMapDataName(selectedIndex));
		
		RewardEntry entry = (RewardEntry) instanceConfigs.get(selectedIndex);
		// If the entry has no reward array, filterRewards returns null and the panel is given
		// null.
		rewardLayout.setRewards(filterRewards(entry.rewards));
		refreshCountAndButton();
	}
	
	// keeps only the first reward in the early prop range
	private Reward[] filterRewards(Reward[] rewards)
	{
		if (rewards == null)
			return null;
		
		// Example: with rewards [a, p1, b, p2], where p1 and p2 are in the early prop range, the
		// result is [a, p1, b]. Every other reward keeps its place.
		boolean foundEarlyProp = false;
		ArrayList<Reward> rewardList = new ArrayList<Reward>();
		for (Reward r : rewards)
		{
			if (GlobalType.isEarlyPropRange(r.id))
			{
				if (foundEarlyProp)
					continue;
				foundEarlyProp = true;
			}
			rewardList.add(r);
		}
		
		Reward[] rewardsResult = new Reward[rewardList.size()];
		rewardList.toArray(rewardsResult);
		return rewardsResult;
	}

	@Override
	public void onMessage(Message msg)
	{
		super.onMessage(msg);
		
		switch (msg.what)
		{
		// Only this code triggers a refresh. Every other message gets just the base handling
		// above.
		case 10000:
		{
			refreshCountAndButton();
		}
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Refreshes on each showing, so the count, the button and the unlock range match
		// DataManager at that moment.
		refreshCountAndButton();
	}
}
