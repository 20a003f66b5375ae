/*
 * Result dialog for a tianti match. Each time it starts, it reads the win flag, the score, the
 * rewards and the replay from HandlerActivity. It shows a win/lose line, a signed score line and
 * the reward list, and the replay button appears only with replay data. Music is paused and a
 * win/lose sound task is queued.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

public class TiantiResultDialog extends PerformanceDialog
{
	WarReplayData replay;
	private RewardItemLayout normalRewardList;
	
	public TiantiResultDialog(HandlerActivity activity)
	{
		super(activity, R.layout.dialog_tianti_result);
		
		// Looked up once in the constructor and reused on every start.
		normalRewardList = ((RewardItemLayout) findViewById(R.id.norRewardList));
		
		setRightButton(R.drawable.button_replay, R.drawable.round_gold, new TiantiReplayClickListener(this));
		setOnCancelListener(new CancelEventListener(this));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		
		boolean won = HandlerActivity.peekBoolean("win", false);
		int score = HandlerActivity.peekInt("score", 0);
		// A missing or empty reward array hides the list rather than leaving an earlier start's
		// rewards on screen.
		int[] rewards = HandlerActivity.takeIntArray("rew");
		
		replay = (WarReplayData) getSerializable("play_b");
		setRightButtonVisibleFlag(replay != null);
		setResult(won);
		
		TextView item1 = (TextView) findViewById(R.id.item0);
		item1.setText(won ? R.string.win : R.string.lose);
		
		TextView item2 = (TextView) findViewById(R.id.item1);
		StringBuilder sb = new StringBuilder();
		sb.append(UiUtils.getString2(R.string.tianti_score));
		sb.append("  ");
		// Only non-negative scores get a sign added, because a negative int already prints its
		// minus. For example, 15 gives "+15", 0 gives "+0" and -3 gives "-3".
		if (score >= 0)
			sb.append("+");
		
		if(rewards != null && rewards.length > 0) {
	     	   normalRewardList.setRewards(rewards);
	     	   normalRewardList.setVisibility(View.VISIBLE);
		}else {
	     	   normalRewardList.setVisibility(View.GONE);
		}	
		
		// The score is appended here, after the "+" added above. The reward block in between does
		// not touch the builder.
		sb.append(score);
		
		item2.setText(sb.toString());
		
		SoundManager.instance.pauseMusic();
		EventManager.instance.enqueue(new WinLoseSoundTask(this, won));
	}
}
