/*
 * Result dialog for a training or event record. onStart pulls the record from HandlerActivity's
 * value store under "re" and the action to run on close under "on_d", then picks the header image,
 * rewards-title visibility, text and rewards from the record. TrainDialogDismissListener runs the
 * stored action when the dialog closes.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.EventInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class ArenaTrainDialog extends BaseDialog
{
	/**
	 * Set in every onStart before the null check, so the action still runs when a missing record
	 * forces an early dismiss.
	 */
	Runnable dismissAction;
	/**
	 * These initializers run right after the BaseDialog constructor returns and before the dismiss
	 * listener is installed.
	 */
	private TextView nameText = (TextView)findViewById(R.id.name);
	private RewardItemLayout rewardsLayout = (RewardItemLayout)findViewById(R.id.rewards);
	
	public ArenaTrainDialog(HandlerActivity baseActivity)
	{
		super(baseActivity, R.layout.arena_train_dialog);
		setOnDismissListener(new TrainDialogDismissListener(this));
	}

	private void setRewardsTitleVisible(boolean visible)
	{
		findViewById(R.id.rewards_title).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		dismissAction = (Runnable)HandlerActivity.takeValue("on_d");
		EventInfo eventInfo = (EventInfo)HandlerActivity.takeValue("re");
		if (eventInfo == null)
		{
			// Dismissing triggers TrainDialogDismissListener, so a dismissAction taken above is
			// still run.
			dismiss();
			return;
		}
		
		// The event type picks the header image and whether the rewards title is shown
		switch (eventInfo.type)
		{
		case 1:
		case 4:
			setRewardsTitleVisible(true);
			setTopImage(R.drawable.train_finished);
			break;
		case 2:
			setRewardsTitleVisible(false);
			setTopImage(R.drawable.event_good);
			break;
		case 3:
			setRewardsTitleVisible(false);
			setTopImage(R.drawable.event_bad);
			break;
		}
		
		String eventText = eventInfo.getEventText();
		if (eventText != null)
		{
			nameText.setText(eventText);
			nameText.setVisibility(View.VISIBLE);
		}
		else
			nameText.setVisibility(View.GONE);
		
		rewardsLayout.setRewards(eventInfo.rewards);
	}
}
