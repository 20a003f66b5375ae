/*
 * Dialog for a returning-player reward shop with three day slots. onStart loads the
 * OperationDialogData stored under "reback". It then shows whether the chest is open, the rewards
 * of entry 1, and for each slot a mojo cost (or the free text) and a day label. Tapping a buy area
 * leads to purchaseSlot, which either opens the mojo purchase flow when the player is short or
 * sends the rebackShop request. The chest icon and the info icon each get their own listener.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BackRewardDialog extends BaseDialog
{
	private OperationDialogData backReward;
	private RewardItemLayout rewardsLayout;
	private ImageView chestIcon;
	private ImageView infoIcon;
	private TextView[] dayLabels;
	private TextView[] costLabels;

	public BackRewardDialog(HandlerActivity activity)
	{
		super(activity, R.layout.dialog_back_reward);

		// Label views are not in id order: the first day label is item0, the second item3 and the
		// third item2. Index i of each array is paired with mojo[i] in onStart.
		dayLabels = new TextView[3];
		dayLabels[0] = (TextView) findViewById(R.id.item0);
		dayLabels[1] = (TextView) findViewById(R.id.item3);
		dayLabels[2] = (TextView) findViewById(R.id.item2);
		costLabels = new TextView[3];
		costLabels[0] = (TextView) findViewById(R.id.bottom0);
		costLabels[1] = (TextView) findViewById(R.id.bottom1);
		costLabels[2] = (TextView) findViewById(R.id.bottom2);
		chestIcon = (ImageView) findViewById(R.id.item1);
		rewardsLayout = (RewardItemLayout) findViewById(R.id.rewards);
		infoIcon = (ImageView) findViewById(R.id.info);

		setWidthRatioFixedHeight(0.7f);
		setTitle2(R.string.backreward_name);

		findViewById(R.id.item4).setOnClickListener(new PurchaseSlot0ClickListener(this));
		findViewById(R.id.item5).setOnClickListener(new PurchaseSlot1ClickListener(this));
		findViewById(R.id.item6).setOnClickListener(new PurchaseSlot2ClickListener(this));
		chestIcon.setOnClickListener(new ChestIconClickListener(this));
		infoIcon.setOnClickListener(new InfoIconClickListener(this));
	}

	/**
	 * Shows a toast of the rewards for slot index. Arrays shorter than 2
	 * are ignored.
	 */
	final void showSlotRewards(int index)
	{
		// Does nothing until onStart has loaded data, or when no "reback" value was found.
		if (backReward != null)
		{
			int[] rewards = backReward.rewards[index];
			if (rewards != null && rewards.length > 1)
			{
				Reward[] rewardArray = Reward.fromIntArray(rewards);
				String rewardsString = Reward.formatRewardsCompact(rewardArray);
				com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.toHtml(rewardsString), true);
			}
		}
	}

	final void purchaseSlot(int index)
	{
		if (backReward != null)
		{
			// Uses the slot's mojo cost. When the player lacks it, the cost goes to
			// PurchaseHelper.spendMojo with no callbacks; otherwise rebackShop is sent with the
			// current dayIn and that cost.
			int cost = backReward.mojo[index];
			if (!DataManager.instance.hasEnoughMojo(cost))
			{
				PurchaseHelper.spendMojo(cost, null, null);
			}
			else
			{
				ServerRequest.rebackShop(backReward.dayIn, cost, new BackRewardDismissResponseHandler(this)).start();
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Loaded again on every start. When the value is null, all views keep whatever they showed
		// before.
		backReward = (OperationDialogData) HandlerActivity.takeValue("reback");
		if (backReward != null)
		{
			chestIcon.setImageResource(backReward.open ? R.drawable.chest_open : R.drawable.chest);
			// Only rewards[1] is laid out in the dialog itself; other entries are reachable only
			// through showSlotRewards.
			rewardsLayout.setRewards(backReward.rewards[1]);
			for (int i = 0; i < 3; ++i)
			{
				int mojo = backReward.mojo[i];
				// A cost of zero or less shows the free text instead of a formatted mojo price.
				if (mojo <= 0)
				{
					costLabels[i].setText(R.string.free);
				}
				else
				{
					// The cost is wrapped as a one-item mojo reward list so it is formatted like
					// other reward text.
					Reward currencyReward = new Reward(GlobalType.mojo.getId(), mojo);
					Reward[] rewards = { currencyReward };
					String rewardsString = Reward.formatRewardsCompact(rewards);
					CharSequence displayText = UiUtils.toHtml(rewardsString);
					costLabels[i].setText(displayText);
				}

				// Labels run from dayIn - 1 to dayIn + 1, so dayIn 5 gives days 4, 5 and 6. Any
				// day outside 1 to 30 is blank, so dayIn 1 blanks the first label and dayIn 30
				// blanks the last.
				int day = (backReward.dayIn - 1) + i;
				if (day <= 0 || day > 30)
				{
					dayLabels[i].setText("");
				}
				else
				{
					dayLabels[i].setText(UiUtils.formatResource(R.string.day_num, Integer.toString(day)));
				}
			}
		}
	}
}
