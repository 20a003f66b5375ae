/*
 * Dialog for choosing how many of an item to buy or sell. showPurchaseDialog sets
 * DialogFlags.busy, stores the item data in HandlerActivity's shared values and the response
 * handler in a static field, then posts dialog 343. attach reads those values back, sets the price
 * and title, and shows the cost of one item. Confirming clamps the count and sends the buy or sell
 * request, and cancel clears the busy flag so another dialog can open.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PurchaseCountDialog extends BaseDialog
{
	/**
	 * Static so showPurchaseDialog can set it before any instance exists. Each new call replaces
	 * it.
	 */
	private static ResponseHandler callback = null;
	
	private int maxCount = 0;
	private String itemName;
	boolean isBuy = false;
	private int itemType;
	private EditText countInput;
	private TextView infoText;
	private ItemResourceBundle itemInfo;
	
	public PurchaseCountDialog(HandlerActivity activity)
	{
		super(activity, R.layout.dialog_purcharse_count);
		setRightButton(R.drawable.button_confirm, new PurchaseConfirmClickListener(this));
		
		countInput = (EditText)findViewById(R.id.count_text);
		infoText = (TextView) findViewById(R.id.info_text);
		countInput.setOnEditorActionListener(new PurchaseEditorActionListener(this));
	}
	
	
	// Keeps the entered count within 1..min(1000, maxValue); the text is rewritten only when out of range
	private static int clampCount(TextView countInput, int maxValue)
	{
		int count = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(countInput);
		int realMax = Math.min(1000, maxValue);
		// With maxValue 5, an input of 7 becomes 5 and 0 becomes 1, and both are written back; 3
		// is returned as typed. With maxValue 0, any count above 0 becomes 0.
		if (count > realMax)
		{
			count = realMax;
		}
		else if (count <= 0)
			count = 1;
		else
			return count;
		
		countInput.setText(String.valueOf(count));
		return count;
	}
	
	
	final void confirmSell()
	{
		int count = clampCount(countInput, maxCount);
		ServerRequest.sellItem(HandlerActivity.getActiveActivity(), itemType, count, callback).start();
	}
	
	public static void showPurchaseDialog(int itemId, int maxCount, String itemName, boolean isBuy, ResponseHandler runnable)
	{
		// A request made while another is open, or one with item id 0, is ignored.
		if (DialogFlags.busy)
			return;
		
		if (itemId == 0)
			return;
		
		DialogFlags.busy = true;
		HandlerActivity.putValue("type", itemId);
		HandlerActivity.putValue("count", maxCount);
		HandlerActivity.putValue("name", itemName);
		HandlerActivity.putValue("buy", isBuy);
		callback = runnable;
		HandlerActivity.postDialog(343);
	}


	final void confirmBuy()
	{
		int count = clampCount(countInput, maxCount);
		// The total cost is the unit mojo times the count; 20 each for 3 items needs 60.
		if (DataManager.instance.hasEnoughMojo(itemInfo.mojo * count))
		{
			ServerRequest.buyItem(HandlerActivity.getActiveActivity(), itemType, count, callback).start();
		}
		else
		{
			// Short of mojo, dialog 300 is posted and this dialog closed, and no request is sent.
			HandlerActivity.postDialog(300);
			cancel();
		}
	}

	
	final void refreshCost()
	{
		int count = clampCount(countInput, maxCount);
		// Each unit price is multiplied by the count, for example 50 gold times 4 gives 200. Stone
		// is always passed as 0 here.
		String cost = com.brarotra.fantasyland.ui.UiUtils.formatCost(isBuy, itemInfo.gold * count, itemInfo.crystal * count, itemInfo.mojo * count, 0);
		
		infoText.setText(UiUtils.toHtml(cost));
	}

	public void attach(HandlerActivity activity) 
	{
		isBuy = getFlag("buy", false);
		itemType = getInt("type", 0);
		itemName = getString("name");
		itemInfo = new ItemResourceBundle();
		ItemConfigs configs = ItemConfigs.INSTANCE;
		
		if (isBuy)
		{
			// Buying is capped at 1000 and priced in mojo. Selling is capped at the held count and
			// pays gold scaled from the item's cost.
			maxCount = 1000;
			itemInfo.mojo = configs.getCostOf(itemType);
			setTitleText(UiUtils.toHtml(UiUtils.getString2(R.string.systext_buy) + ": " + com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(itemName)));
		}
		else
		{
			maxCount = getInt("count", 0);
			itemInfo.gold = ItemConfigs.toScaledAmount(0, configs.getCostOf(itemType));
			setTitleText(UiUtils.toHtml(UiUtils.getString2(R.string.systext_sell) + ": " + com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(itemName)));
		}
		
		// Every showing starts at a count of 1, with its cost.
		countInput.setText("1");
		refreshCost();
	}

	@Override
	public void cancel()
	{
		super.cancel();
		// The flag is reset after the super call, so showPurchaseDialog accepts the next request.
		DialogFlags.busy = false;
	}
}
