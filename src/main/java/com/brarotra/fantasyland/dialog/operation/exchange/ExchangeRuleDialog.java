/*
 * Dialog that exchanges one rule's cost for its rewards a chosen number of times. applyArguments
 * must run with a bundle holding the activity id and the rule. It lists the rewards, shows the
 * cost, and sets count and maxCount from how many times the player can pay. The arrows move count
 * within 0..maxCount through the shared increment and decrement tasks, either by tap or by hold,
 * which handleTouch turns into a repeating holdTask. The package-private fields are read and
 * changed directly by the helper classes here, and ExchangeClick sends count to the server.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

import java.util.List;

public class ExchangeRuleDialog extends BaseDialog
{
	private View bottomPanel;
	private View contentHostView;
	
	/**
	 * Set by the last applyArguments call. ExchangeClick and ConfirmCallback read them to build
	 * the request.
	 */
	OnlineActivity.ExchangeRule rule;
	int activityId;

	private RewardAdapter rewardAdapter;

	/**
	 * Chosen number of exchanges. The tasks keep it between 0 and maxCount, and an affordable bind
	 * starts it at 1.
	 */
	int count;
	/**
	 * 99 narrowed by the scarcest resource, or 0 when the cost cannot be paid.
	 */
	private int maxCount;

	private TextView countText;
	
	private PriceLayout priceLayout;
	private TextView exchangeButton;
	private ListView targetList;

	ImageView rightButton;
	ImageView leftButton;

	/**
	 * Created on the first touch and shared by both arrows, so a new press cancels a repeat
	 * started from either one.
	 */
	DelayedTask holdTask;

	public ExchangeRuleDialog(HandlerActivity activity)
	{
		super(activity, R.layout.dialog_exchanger);

		rewardAdapter = new RewardAdapter(this, activity);

		targetList = (ListView) findViewById(R.id.exchange_rule_target_group);
		exchangeButton = (Button) findViewById(R.id.exchange_rule_exchange_Btn);
		priceLayout = (PriceLayout) findViewById(R.id.exchange_rule_require_res_group);

		countText = (TextView) findViewById(R.id.count_text);
		bottomPanel = findViewById(R.id.bottom0);
		contentHostView = findViewById(R.id.contentHost);
		
		rightButton = (ImageView) findViewById(R.id.rightButton);
		rightButton.setOnClickListener(new IncrementClick(this));
		rightButton.setOnTouchListener(new IncrementTouch(this));
		
		leftButton = (ImageView) findViewById(R.id.leftButton);
		leftButton.setOnClickListener(new DecrementClick(this));
		leftButton.setOnTouchListener(new DecrementTouch(this));

		exchangeButton.setOnClickListener(new ExchangeClick(this));
		
		setSize(0.7f, 0.6f);
		exchangeButton.setText(R.string.exchange);
	}

	/**
	 * Shows the count as count/maxCount, such as 3/12, and enables each arrow only if a step that
	 * way is possible.
	 */
	final void refreshState()
	{
		countText.setText(String.format("%d/%d", count, maxCount));
		leftButton.setEnabled(canDecrement());
		rightButton.setEnabled(canIncrement());
	}
	
	// Holding a button repeats its step every 80 ms after a 500 ms delay.
	void handleTouch(MotionEvent event, Runnable runnable)
	{
		if (holdTask == null)
			holdTask = new DelayedTask(HandlerActivity.getHandler());
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Cancelling first keeps an earlier repeat from running beside the new one.
			holdTask.cancel();
			holdTask.postDelayed(new RepeatTask(this, runnable), 500);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or losing the touch stops the repeat. Moves and other actions leave it
			// running.
			holdTask.cancel();
		}
	}
	
	final boolean canIncrement()
	{
		return count < maxCount;
	}
	
	final boolean canDecrement()
	{
		return count > 0;
	}

	/**
	 * One task per direction, shared by clicks and hold repeats so both keep the same bounds.
	 */
	Runnable incrementTask = new IncrementTask(this);

	Runnable decrementTask = new DecrementTask(this);

	public void applyArguments(Bundle bundle)
	{
		// Reset so that reusing the dialog for another rule keeps no old bounds. Without a rule or
		// an affordable cost they stay 0, and the arrows and the exchange button stay off.
		maxCount = 0;
		count = 0;
		activityId = bundle.getInt("aid");
		rule = (OnlineActivity.ExchangeRule) bundle.getSerializable("rule");
		if (rule != null)
			setTitleText(UiUtils.toHtml(rule.getName()));
		// The count controls stay hidden unless more than one exchange is possible.
		bottomPanel.setVisibility(View.GONE);
		contentHostView.setVisibility(View.GONE);
		exchangeButton.setEnabled(false);

		if (rule != null)
		{
			List targets = rule.getRewards();
			if (targets != null)
			{
				rewardAdapter.setItems(targets);
				targetList.setAdapter(rewardAdapter);
			}

			int[] resource = rule.getResource();
			if (resource != null)
			{
				priceLayout.setRewards(resource);
				if (priceLayout.isAffordable())
				{
					HeroData heroData = DataManager.instance.getHeroData();
					// Upper cap before the resources held narrow it.
					maxCount = 99;

					// The scarcest required resource limits how many can be exchanged.
					int mojoId = GlobalType.mojo.getId();
					// Steps through type id and amount pairs. For a cost of 10 of one type with 45
					// held, and 3 mojo with 7 held, the limits are 45 / 10 = 4 and 7 / 3 = 2, so
					// maxCount becomes 2.
					for (int i = 0; i < resource.length;)
					{
						int currentCount;
						if (resource[i] == mojoId)
							currentCount = DataManager.instance.getMojo() / resource[i + 1];
						else
							currentCount = heroData.countByType(resource[i]) / resource[i + 1];
						if (currentCount < maxCount)
							maxCount = currentCount;
						i += 2;
					}

					// With exactly one possible exchange the controls stay hidden and count stays
					// fixed at 1.
					if (maxCount > 1)
					{
						bottomPanel.setVisibility(View.VISIBLE);
						contentHostView.setVisibility(View.VISIBLE);
					}
					count = 1;
					exchangeButton.setEnabled(true);
				}
			}
		}
		
		// Runs on every path so the label and arrows match the values above even when there is no
		// rule.
		refreshState();
	}
}
