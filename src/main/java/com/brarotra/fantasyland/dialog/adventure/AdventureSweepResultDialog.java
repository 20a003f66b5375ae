/*
 * Shows one row per sweep after an adventure sweep. On every start it takes the mode and the
 * result list stored by the sweep response. It sets multiHero from the mode and passes the list to
 * an AdventureSweepResultAdapter. AdvResult is the row view: it fills a normal and an extra reward
 * panel from one result.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class AdventureSweepResultDialog extends BaseDialog
{
	private ListView resultList;
	/**
	 * False only in SingleHero mode; any other mode, null included, makes it true.
	 */
	boolean multiHero;
	
	public AdventureSweepResultDialog(HandlerActivity activity)
	{
		super(activity, R.layout.user_list);
		setTitle2(R.string.sweep_result);
		resultList = (ListView) findViewById(R.id.list);
		setWidthRatioFixedHeight(0.75f);
    	setOnDismissListener(new AdventureSweepDismissListener(this));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		AdventureMode mode = (AdventureMode) HandlerActivity.takeValue("hero");
		if (mode == AdventureMode.SingleHero)
			multiHero = false;
		else
			multiHero = true;

		// Holds AdventureSweepResultData items in sweep order.
		LinkedList list = (LinkedList) HandlerActivity.takeValue("rew");
		AdventureSweepResultAdapter adapter = new AdventureSweepResultAdapter(getContext(), list);
		resultList.setAdapter(adapter);
	}

	/**
	 * Row view that inflates its layout into itself and caches the two panels, their reward lists
	 * and the info text.
	 */
	static class AdvResult extends LinearLayout
	{
		private LinearLayout normalRewardPanel;
		private LinearLayout patchRewardPanel;
	    private RewardItemLayout normalRewardList;
	    private RewardItemLayout patchRewardList;
	    
	    private TextView infoText;
	    
		public AdvResult(Context context)
	    {
	        super(context);
	        initViews(context);
	    }
	    
	    public AdvResult(Context context, AttributeSet attrs)
	    {
	        super(context, attrs);
	        initViews(context);
	    }
	    
	    private void initViews(Context context)
	    {
	    	LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        layoutInflater.inflate(R.layout.adv_sweep_result, this);
	        setOrientation(LinearLayout.VERTICAL);
	        normalRewardPanel = (LinearLayout) findViewById(R.id.norRewardPanel);
	        patchRewardPanel = (LinearLayout) findViewById(R.id.patchRewardPanel);
	        normalRewardList = (RewardItemLayout) findViewById(R.id.norRewardList);
	        patchRewardList = (RewardItemLayout) findViewById(R.id.patchRewardList);
	        infoText = (TextView) findViewById(R.id.info);
	    }

		public void setResult(AdventureSweepResultData result)
		{
			// A null result leaves the row showing what it showed before.
			if (result == null)
				return;
			
			// Each panel appears only when its id array is non-null, and each carries its own
			// double-experience flag.
			if (result.rewardIds != null)
			{
				normalRewardPanel.setVisibility(VISIBLE);
				normalRewardList.setDoubelExp(result.doubled);
				normalRewardList.setRewards(result.rewardIds);
			}
			else
				normalRewardPanel.setVisibility(GONE);
			if (result.extraIds != null)
			{
				patchRewardPanel.setVisibility(VISIBLE);
		        patchRewardList.setDoubelExp(result.extraDoubled);
		        patchRewardList.setRewards(result.extraIds);
			}
			else
				patchRewardPanel.setVisibility(GONE);
	        
	        // The zero-based count is shown one-based, so count 0 reads as sweep 1.
	        infoText.setText(UiUtils.formatResource(R.string.sweep_time, Integer.toString(result.count + 1)));
		}	
	}
}
