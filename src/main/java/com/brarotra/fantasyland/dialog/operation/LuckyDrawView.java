/*
 * Activity panel for a lucky draw that shows the description, score progress, single-draw and
 * ten-draw prices, and a countdown. bindActivity fills these from the bound activity's
 * LuckyDrawData. While endTime is still ahead, it schedules RefreshRunnable on a DelayedTask bound
 * to the HandlerActivity handler. updateCountdown counts the shared seconds down and switches the
 * single-draw texts to the free state at zero. The click listeners attached in the constructor
 * read the activity field.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.LuckyDrawData;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland_cn.uc.R;

public class LuckyDrawView extends ActivityPanelView
{
	private TextView contentText;
	private TextView scoreText;

	private Button scoreRewardButton;

	private TextView drawOneText;
	private TextView costText;
	private Button drawOneButton;

	private TextView drawTenTipText;
	private TextView drawTenCostText;
	private Button drawTenButton;

	/**
	 * Package-visible so the click listeners can fetch the current LuckyDrawData; while it is
	 * null, the draw-one and score listeners return without acting.
	 */
	OnlineActivity activity;
	
	/**
	 * Static, so every LuckyDrawView instance shares the countdown and its timer. stopCountdown
	 * must run before a new timer is stored, or the old one is lost without being cancelled.
	 */
	private static int remainingSeconds;
	private static DelayedTask countdownTimer;
	
	public LuckyDrawView(Context context, OnlineActivity activity)
	{
		super(context, R.layout.lucky_draw_view, activity);
		
		contentText = (TextView) findViewById(R.id.content);
		scoreText = (TextView) findViewById(R.id.score);
		scoreRewardButton = (Button) findViewById(R.id.item0);
		scoreRewardButton.setOnClickListener(new DrawScoreRewardClickListener(this));

		drawOneText = (TextView) findViewById(R.id.item1);
		costText = (TextView) findViewById(R.id.item3);
		drawOneButton = (Button) findViewById(R.id.item2);
		drawOneButton.setOnClickListener(new DrawOneClickListener(this));

		drawTenTipText = (TextView) findViewById(R.id.item5);
		drawTenCostText = (TextView) findViewById(R.id.item6);
		drawTenButton = (Button) findViewById(R.id.item4);
		drawTenButton.setOnClickListener(new DrawButtonListener(this));
	}
	
	/**
	 * Each call removes one second and shows the remainder as hh:mm:ss; for example, 3725 becomes
	 * 3724, shown as 01:02:04.
	 */
	final void updateCountdown()
	{
		if (remainingSeconds > 0)
		{
			--remainingSeconds;
			
			int seconds = remainingSeconds;
			int hours = seconds / 3600;
			int minutes = (seconds % 3600) / 60;
			int secondsLeft = seconds % 60;
			
			drawOneText.setText(UiUtils.formatResource(R.string.draw_one_tip, String.format("%02d:%02d:%02d", hours, minutes, secondsLeft)));
		}
		else
		{
			// At zero the timer is cancelled and the single draw is shown as costing 0 mojo,
			// matching what bindActivity shows once endTime has passed.
			stopCountdown();
			
			costText.setText(UiUtils.toHtml(Reward.formatRewardsCompact(new Reward[] {new Reward(GlobalType.mojo.getId(), 0)})));
			drawOneText.setText(R.string.draw_one_free);
		}
	}
	
	private void stopCountdown()
	{
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
		}
		
		remainingSeconds = 0;
	}

	@Override
	public void bindActivity(OnlineActivity activity)
	{
		// Cancels any timer from the previous binding before the field is replaced, even when the
		// new activity is null.
		stopCountdown();
		this.activity = activity;
		
		if (this.activity == null)
			return;

		contentText.setText(UiUtils.toHtml(activity.getDescription()));

		LuckyDrawData drawInfo = this.activity.getLuckyDraw();
		if (drawInfo != null)
		{
			// Shown as selfId/score, the same pair DrawScoreRewardClickListener compares.
			scoreText.setText(UiUtils.getString2(R.string.score) + drawInfo.selfId + "/" + drawInfo.score);
			drawTenTipText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.draw_ten_tip,Reward.formatRewardsCompact(Reward.fromIntArray(drawInfo.res1Rewards)))));
			drawTenCostText.setText(UiUtils.toHtml(Reward.formatRewardsCompact(new Reward[] {new Reward(GlobalType.mojo.getId(), drawInfo.res1Mojo)})));

			long curTime = System.currentTimeMillis();
			// A past endTime shows the single draw as free and starts no countdown.
			if (drawInfo.endTime < curTime)
			{
				costText.setText(UiUtils.toHtml(Reward.formatRewardsCompact(new Reward[] {new Reward(GlobalType.mojo.getId(), 0)})));
				drawOneText.setText(R.string.draw_one_free);
			}
			else
			{
				costText.setText(UiUtils.toHtml(Reward.formatRewardsCompact(new Reward[] {new Reward(GlobalType.mojo.getId(), drawInfo.res0Mojo)})));
				
				countdownTimer = new DelayedTask(HandlerActivity.getHandler());
				// Whole seconds until endTime, truncated; for example, 90500 ms gives 90.
				remainingSeconds = (int) ((drawInfo.endTime - curTime) / 1000);
				countdownTimer.schedule(new RefreshRunnable(this), 0, 1000);
			}
		}
	}
}
