/*
 * Compound row for one city in the conquest result. It inflates war_conquer_listitem and, in
 * setResult, picks one of three displays: an info message, the robbed rewards, or a zero
 * gold/crystal placeholder. It also wires the detail button to the supplied listener, with a
 * castle icon for the main city and a fort icon for the side city.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.ConquerJourney$Result;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ConquerResultListItem extends LinearLayout
{
	private ConquerJourney$Result result;
	private RewardItemLayout rewardLayout;
	private ImageView detailButton;
	private TextView cityText, infoText;
	private View resultView;

	public ConquerResultListItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public ConquerResultListItem(Context context)
	{
		super(context);
		initViews(context);
	}

	/**
	 * Shows the reward row in place of the message. The label joins the rob or robbed text with
	 * the city kind in parentheses, for example the rob_reward text followed by "(" plus the
	 * main_city text and ")".
	 */
	private void showRewards(Reward[] rewards, FightingInfoData$FightingType fightingType, int targetIdx)
	{
		resultView.setVisibility(View.VISIBLE);
		infoText.setVisibility(View.GONE);

		String type = targetIdx == 0 ? UiUtils.getString2(R.string.main_city) : UiUtils.getString2(R.string.side_city);
		String rewardType = fightingType.equals(FightingInfoData$FightingType.Attack) ? (UiUtils.getString2(R.string.rob_reward)) : (UiUtils.getString2(R.string.robed_reward));
		cityText.setText(rewardType + "(" + type + ")");

		rewardLayout.setShowZero(true);
		rewardLayout.setShowPositive(true);
		rewardLayout.setRewards(rewards);
	}

	/**
	 * Inflates with this as the parent, so the layout's views become children of this horizontal
	 * LinearLayout. Both constructors call it.
	 */
	protected void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.war_conquer_listitem, this);

		setOrientation(HORIZONTAL);

		cityText = (TextView) findViewById(R.id.city_text);
		infoText = (TextView) findViewById(R.id.info_text);
		rewardLayout = (RewardItemLayout) findViewById(R.id.reward_layout);
		detailButton = (ImageView) findViewById(R.id.detail_button);
		resultView = findViewById(R.id.result_view);
	}

	public void setResult(ConquerJourney$Result result, FightingInfoData$FightingType fightingType, int targetIdx, OnClickListener listener)
	{
		this.result = result;
		// The row is made visible again because ConquerResultDialog hides rows it does not use.
		setVisibility(View.VISIBLE);

		// A lost attack on the side city shows only the lose_sidecity message, whatever its
		// rewards.
		if (!result.win && fightingType.equals(FightingInfoData$FightingType.Attack) && targetIdx == 1)
		{
			resultView.setVisibility(View.GONE);
			infoText.setVisibility(View.VISIBLE);
			infoText.setText(R.string.lose_sidecity);
		}
		else if (this.result.robRewards.length != 0)
		{
			// If rewards are listed but every count is 0, the nothing_left_torob message is shown
			// instead of a row of zeros.
			boolean nothing = true;
			for (int i = 0; i < this.result.robRewards.length; ++i)
			{
				if (this.result.robRewards[i].count != 0)
				{
					nothing = false;
					break;
				}
			}

			if (nothing)
			{
				resultView.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);
				infoText.setText(R.string.nothing_left_torob);
			}
			else
				showRewards(this.result.robRewards, fightingType, targetIdx);
		}
		else
			showRewards(new Reward[] { new Reward(GlobalType.gold, 0), new Reward(GlobalType.crystal, 0) }, fightingType, targetIdx);

		int buttonResId = targetIdx == 0 ? R.drawable.result_castle : R.drawable.result_fort;
		detailButton.setImageResource(buttonResId);
		detailButton.setOnClickListener(listener);
	}

}
