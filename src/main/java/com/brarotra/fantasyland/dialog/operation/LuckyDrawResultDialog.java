/*
 * Dialog that lists the rewards of a lucky draw and offers another draw of the same kind. onStart
 * takes the draw-ten flag, rewards and LuckyDrawData stored in HandlerActivity under "type", "rew"
 * and "data", then refreshResults builds the reward rows and sets the price, the count tip and the
 * button state. DrawResultClickListener reads the same package-visible fields to send the next
 * draw. DrawResultCallback then replaces rewards and calls refreshResults again.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.LuckyDrawData;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class LuckyDrawResultDialog extends BaseDialog
{
	private TableLayout rewardTable;
	private TextView infoText;
	private TextView priceText;
	private Button checkButton;
	
	/**
	 * Set in onStart and replaced by DrawResultCallback; null leaves the table empty.
	 */
	Reward[] rewards;
	LuckyDrawData drawInfo;
	/**
	 * True selects the res1 price and counts, false the res0 ones.
	 */
	boolean drawTen;
	
	public LuckyDrawResultDialog(HandlerActivity activity)
	{
		super(activity, R.layout.lucky_draw_result_dialog);
		rewardTable = (TableLayout) findViewById(R.id.list);
		infoText = (TextView) findViewById(R.id.info);
		priceText = (TextView) findViewById(R.id.price_text);
		checkButton = (Button) findViewById(R.id.check_button);
		checkButton.setOnClickListener(new DrawResultClickListener(this));

		setTitle(R.string.reward);
		setWidthRatioFixedHeight(0.6f);
	}
	
	/**
	 * Builds one row per reward: an icon and display name looked up by reward id, and a " x count"
	 * label. The name passes through toHtml before display.
	 */
	private TableRow createRewardRow(Reward reward)
	{
		TableRow tableRow = new TableRow(getContext());
		tableRow.setBackgroundResource(R.drawable.yellow_blue);
		
		ImageView icon = new ImageView(getContext());
		TableRow.LayoutParams params = new TableRow.LayoutParams();
		params.gravity = Gravity.CENTER;
		icon.setLayoutParams(params);
		
		TextView name = new TextView(getContext());
		name.setTextAppearance(getContext(), R.style.TextGrayXX);
		name.setPadding(8, 8, 8, 8);
		params = new TableRow.LayoutParams();
		params.gravity = Gravity.CENTER;
		name.setLayoutParams(params);
		
		TextView count = new TextView(getContext());
		count.setTextAppearance(getContext(), R.style.TextGrayXX);
		count.setPadding(8, 8, 8, 8);
		count.setText(" x " + reward.count);
		params = new TableRow.LayoutParams();
		params.gravity = Gravity.CENTER_VERTICAL;
		count.setLayoutParams(params);
		
		int itemId = reward.id;
		String nameStr = ItemConfigs.getItemDisplayName(itemId);

		icon.setImageBitmap(RewardItemLayout.getRewardBitmap(itemId));
		name.setText(UiUtils.toHtml(nameStr));
		
		tableRow.addView(icon);
		tableRow.addView(name);
		tableRow.addView(count);
		
		return tableRow;
	}

	final void refreshResults()
	{
		// Old rows are removed first, so a repeat draw replaces the previous results instead of
		// appending to them.
		rewardTable.removeAllViews();
		
		if (rewards != null)
		{
			for (int i = 0; i < rewards.length; i++)
				rewardTable.addView(createRewardRow(rewards[i]));
		}
		
		if (drawInfo != null)
		{
			int mojo = drawTen ? drawInfo.res1Mojo : drawInfo.res0Mojo;
			int playerCount = drawTen ? drawInfo.res1PlayerCount : drawInfo.res0PlayerCount;
			int totalCount = drawTen ? drawInfo.res1Count : drawInfo.res0Count;
			String mojoText  = Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), mojo) });
			priceText.setText(UiUtils.toHtml(mojoText));
			
			// A total of 10000 or more hides the tip. Otherwise the tip shows the total and the
			// remaining count; for example, total 5 with 2 used shows 5 and 3.
			if (totalCount >= 10000)
				infoText.setVisibility(View.GONE);
			else
			{
				infoText.setText(UiUtils.formatResource(R.string.draw_count_tip, Integer.toString(totalCount), Integer.toString(totalCount - playerCount)));
				infoText.setVisibility(View.VISIBLE);
			}

			checkButton.setText(drawTen ? R.string.draw_ten : R.string.draw_one);
			
			// The button is enabled only while the player count is below the total, so a used-up
			// allowance blocks further draws.
			checkButton.setEnabled(playerCount < totalCount);
		}
		else
		{
			// Without draw data there is no price or allowance to check, so the button is
			// disabled.
			checkButton.setEnabled(false);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// A missing "type" value defaults to a single draw.
		drawTen = HandlerActivity.takeBoolean("type", false);
		rewards = (Reward[]) HandlerActivity.takeValue("rew");
		drawInfo = (LuckyDrawData) HandlerActivity.takeValue("data");

		refreshResults();
	}
}
