/*
 * Dialog offering a promo box. On each start, onStart pulls the box data, title icon and button
 * states from HandlerActivity's shared values and fills a table with one row per reward. The buy
 * button hands off to PromoBoxBuyClickListener, which reads rewardBox, and the right button opens
 * the store. The values must be put before the dialog starts, because they are read at start.
 */
package com.brarotra.fantasyland.dialog;

import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.NewPlayerBoxData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PromoBoxDialog extends BaseDialog
{
	private Button buyButton;
	/**
	 * Package-private so PromoBoxBuyClickListener can read the price and PromoBoxBuyRunnable the
	 * id. It is set only when onStart finds box data.
	 */
	NewPlayerBoxData rewardBox;
	
	public PromoBoxDialog(HandlerActivity activity)
	{
		super(activity, R.layout.promo_box_dialog);
		setWidthRatioFixedHeight(0.6f);
		buyButton = (Button)findViewById(R.id.buysell_text);
		buyButton.setOnClickListener(new PromoBoxBuyClickListener(this));
		setRightButton(R.drawable.purchase_mojo, new PromoBoxStoreClickListener(this));
	}
	
	/**
	 * Builds an icon, name and count cell for one reward; a count of 3 shows as " x 3".
	 */
	private TableRow createRewardRow(Reward reward)
	{
		TableRow tableRow = new TableRow(getContext());
		tableRow.setBackgroundResource(R.drawable.yellow_blue);
		
		
		ImageView icon = new ImageView(getContext());
		TableRow.LayoutParams iconParam = new TableRow.LayoutParams();
		iconParam.gravity = Gravity.CENTER;
		icon.setLayoutParams(iconParam);
		
		TextView text = new TextView(getContext());
		text.setTextAppearance(getContext(), R.style.TextBlackXX);
		text.setPadding(8, 8, 8, 8);
		TableRow.LayoutParams textParam = new TableRow.LayoutParams();
		textParam.gravity = Gravity.CENTER;
		text.setLayoutParams(textParam);
		
		TextView textCount = new TextView(getContext());
		textCount.setTextAppearance(getContext(), R.style.TextBlackXX);
		textCount.setPadding(8, 8, 8, 8);
		textCount.setText(" x " + reward.count);
		TableRow.LayoutParams paramCount = new TableRow.LayoutParams();
		paramCount.gravity = Gravity.CENTER_VERTICAL;
		textCount.setLayoutParams(paramCount);
		
		int itemId = reward.id;
		String itemName = ItemConfigs.getItemDisplayName(itemId);
		
		icon.setImageBitmap(RewardItemLayout.getRewardBitmap(itemId));
		text.setText(UiUtils.toHtml(itemName));
		
		tableRow.addView(icon);
		tableRow.addView(text);
		tableRow.addView(textCount);
		return tableRow;
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// Each start takes the values posted for it, and missing ones fall back to null, 0 or
		// false.
		NewPlayerBoxData data = (NewPlayerBoxData)HandlerActivity.takeValue("rew");
		int icon = HandlerActivity.takeInt("icon", 0);
		boolean enabled = HandlerActivity.takeBoolean("ena", false);
		boolean rightBtnEnabled = HandlerActivity.takeBoolean("mojo", false);
		// With no box data, the dialog keeps the rows and button states from its earlier showing.
		if (data != null)
		{
			rewardBox = data;
			setTitle3(R.string.promo_box, icon);
			
			if (rewardBox != null)
			{
				TableLayout table = (TableLayout)findViewById(R.id.table);
				// The table is cleared first so a reopened dialog does not append to the rows from
				// its last showing.
				table.removeAllViews();
				Reward[] rewards = rewardBox.rewards;

				for (Reward reward : rewards)
					table.addView(createRewardRow(reward));
				
			}
			
			buyButton.setEnabled(enabled);
			// The "mojo" flag decides whether the store button is shown.
			setRightButtonVisibleFlag(rightBtnEnabled);
		}
	}
}
