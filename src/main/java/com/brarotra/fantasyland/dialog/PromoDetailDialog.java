/*
 * Dialog showing one promotion package. attach takes the package from HandlerActivity under
 * promoKey, then sets the title, level lock, purchase limit, reward rows for the player's group
 * and a countdown to expiry. The level check, the remaining count and the timer each decide
 * whether the buy button is enabled; the timer disables it through PromoTimeoutRunnable.
 * PromoBuyClickListener and PromoBuyCallback read the promotion field set here, so attach must
 * have run with a package before a purchase.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.controls.TimerControl;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.PromotionPackage;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class PromoDetailDialog extends BaseDialog
{
	/**
	 * Shared key under which callers put the PromotionPackage before attach reads it.
	 */
	public static String promoKey = "PromoKey";
	
	/**
	 * Package-private so the buy, callback and listener classes can reach it.
	 */
	PromotionPackage promotion;
	TimerControl timer;
	Button buyButton;
	
	public PromoDetailDialog(HandlerActivity activity)
	{
		super(activity, R.layout.promo_detail_dialog);
		
		timer = (TimerControl)findViewById(R.id.time_text);
		// When the countdown reaches zero the buy button is disabled. PromoDismissListener
		// detaches this callback again.
		timer.setTimeoutCallback(new PromoTimeoutRunnable(this));

		// Set width
		setWidthRatioFixedHeight(0.7f);
	
		setOnDismissListener(new PromoDismissListener(this));
		
		buyButton = (Button)findViewById(R.id.buysell_text);
		buyButton.setEnabled(true);
		buyButton.setOnClickListener(new PromoBuyClickListener(this));
	}
	
	/**
	 * The name and count cells have width 0 and weight 1, so they split the width left after the
	 * icon equally.
	 */
	private TableRow createRewardRow(Reward reward)
	{
		Context context = getContext();
		
		TableRow tableRow = new TableRow(context);
		tableRow.setBackgroundResource(R.drawable.yellow_blue);
		
		ImageView icon = new ImageView(context);
		int itemId = reward.id;
		icon.setImageBitmap(RewardItemLayout.getRewardBitmap(itemId));
		TableRow.LayoutParams iconParam = new TableRow.LayoutParams();
		iconParam.gravity = Gravity.CENTER_VERTICAL;
		tableRow.addView(icon, iconParam);
		
		TextView rewardName = new TextView(context);
		String itemName = ItemConfigs.getItemDisplayName(itemId);
		rewardName.setText(UiUtils.toHtml(itemName));
		rewardName.setTextAppearance(context, R.style.TextBlackX);
		TableRow.LayoutParams nameParam = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
		nameParam.leftMargin = 10;
		nameParam.gravity = Gravity.CENTER;
		tableRow.addView(rewardName, nameParam);

		TextView rewardCount = new TextView(context);
		rewardCount.setTextAppearance(context, R.style.TextDarkGreenX);
		rewardCount.setText("x" + reward.count);
		TableRow.LayoutParams countParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
		countParams.gravity = Gravity.CENTER;
		tableRow.addView(rewardCount, countParams);
		
		return tableRow;
	}
	
	public void attach(HandlerActivity activity)
	{
		// 1) Fetch promotion package data
		PromotionPackage promo = (PromotionPackage)HandlerActivity.takeValue(promoKey);
		// Without a package, nothing on the dialog changes.
		if (promo != null)
		{
			promotion = promo;
			setTitleText(promotion.getPromoTitle(), R.drawable.tab_store_promo);
			
			TextView infoText = (TextView)findViewById(R.id.info_text);
			boolean levelLock = false;
			// The package is locked when its level is above the player's; the info text is then
			// shown and the button disabled.
			if (promotion.getLevel() > DataManager.instance.getPlayerStatus().getLevel())
			{
				levelLock = true;
				infoText.setVisibility(View.VISIBLE);
				infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.promo_level_info, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(promotion.getLevel() + 1)))));
				buyButton.setEnabled(false);
			}
			else
			{
				infoText.setVisibility(View.GONE);
				buyButton.setEnabled(true);
			}
			
			// 2) Set counts
			if (!levelLock)
			{
				TextView countText = (TextView)findViewById(R.id.count_text);
				// A limit of 0 or less means there is no limit, and the count text is hidden.
				int maxCount = promotion.getCountLimit();
				if (maxCount > 0)
				{
					countText.setVisibility(View.VISIBLE);
					// For example, a limit of 5 with 5 bought leaves 0 and disables buying; with 2
					// bought, the text gets 5 and 3.
					int countLeft = maxCount - promotion.getBoughtCount();
					countText.setText(UiUtils.formatResource(R.string.promo_count_limit,  "" + maxCount, "" + countLeft));
					if (countLeft == 0)
						buyButton.setEnabled(false);
				}
				else
					countText.setVisibility(View.GONE);
			}
					
			// 3) Add to layout
			LinkedList<Reward> rewards = promo.getRewardsFor(DataManager.instance.getProfile().getGroup().getId());
			// If there are no rewards for the group, the scroll view keeps its previous content.
			if (rewards != null)
			{
				ScrollView scrollView = (ScrollView)this.findViewById(R.id.scrollView);
				// A ScrollView holds only one direct child, so the old table is removed before a
				// new one is added.
				scrollView.removeAllViews();
				
				TableLayout tableLayout = new TableLayout(activity);
				for (Reward reward : rewards)
					tableLayout.addView(createRewardRow(reward));
				
				scrollView.addView(tableLayout);
				
				// Only lists of two or more rewards get the delayed scroll.
				if (rewards.size() > 1)
					com.brarotra.fantasyland.ui.UiUtils.scrollViewDelayed(scrollView);
			}
			
			// 4) Timer
			int leftSec = (int)((promo.getExpireTime() - System.currentTimeMillis()) / 1000);
			// Milliseconds to expiry are cut to whole seconds, so 90500 ms left gives 90. A
			// package at or past expiry hides the timer.
			if (leftSec <= 0)
			{
				timer.setVisibility(View.GONE);
			}
			else
			{
				timer.setTimeLeft(leftSec);
				timer.start();
				timer.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
