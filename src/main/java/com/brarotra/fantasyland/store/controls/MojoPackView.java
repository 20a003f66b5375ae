/*
 * Store cell that shows one mojo pack priced in the payment manager's currency, with an optional
 * struck-through original price and a promotion note. The grid calls bind with a PaymentRate or
 * null. bindItem fills the inflated text and image views from that rate and installs a
 * MojoPackClickListener, which carries the rate to the PurchaseCallback given at construction. A
 * null item hides the cell without giving up its place.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.TripleCounter;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentRate;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MojoPackView extends LinearLayout implements GridCell
{
	/**
	 * Read by MojoPackClickListener on each click. A null value makes clicks do nothing.
	 */
	final PurchaseCallback listener;
	
	private TextView countText;
	
	private TextView discountText;
	
	private TextView moneyText;
	
	private TextView initPriceText;
	
	private ImageView mojoImage;
	
	private TextView infoText;
	
	private ImageView iconImage;
	
	public MojoPackView(Context context, PurchaseCallback listener)
	{
		super(context);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates the pack layout into this view itself, so the findViewById calls below find its
		// children.
		inflater.inflate(R.layout.store_mojopack, this);
		this.setBackgroundResource(R.drawable.button_board);
		
		countText = (TextView)findViewById(R.id.count_text);
		discountText = (TextView)findViewById(R.id.discount_text);
		moneyText = (TextView)findViewById(R.id.money_text);
		initPriceText = (TextView)findViewById(R.id.initPrice);
		mojoImage = (ImageView)findViewById(R.id.mojo_view);
		
		infoText = (TextView)findViewById(R.id.info);
		iconImage = (ImageView)findViewById(R.id.icon);
	}
	
	public void bindItem(PaymentRate item, int index)
	{
		if (item == null)
		{
			// INVISIBLE rather than GONE, so the empty cell still takes up its space in the
			// layout.
			this.setVisibility(INVISIBLE);
		}
		else
		{
			this.setVisibility(VISIBLE);
			// Two decimals, so a price of 6 shows as 6.00 after the currency symbol.
			String price = String.format("%.2f", item.price);
			moneyText.setText(PaymentManager.instance.getCurrencySymbol() + price);
			mojoImage.setImageResource(R.drawable.store_mojo3);
			countText.setText(item.amount + UiUtils.getString2(R.string.mojo));
			
			// A positive discount shows both the discount label and the normalized price as the
			// old price. Zero or a negative value hides both views.
			if (item.discountPercent > 0)
			{
				discountText.setText(UiUtils.formatResource(R.string.discount, item.discountPercent + "%"));
				discountText.setVisibility(VISIBLE);
				// Original price, shown struck through
				price = String.format("%.2f", item.normalizedPrice);
				price = PaymentManager.instance.getCurrencySymbol() + price;
				SpannableString spannableString = new SpannableString(price);
				// The span runs from index 0 to the full length, so the currency symbol is struck
				// through along with the digits.
				spannableString.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				initPriceText.setText(spannableString);
				initPriceText.setVisibility(VISIBLE);
			}
			else
			{
				initPriceText.setVisibility(GONE);
				discountText.setVisibility(GONE);
			}
			
			boolean show = true;
			// The promo note shows only when a payment-return gift activity exists and its
			// counter's first value equals this pack's amount. The counter's second and third
			// values then fill the message.
			OnlineActivity activity = DataManager.instance.getOnlineActivity(GlobalType.PaymentReturnGiftPackage);
			if (activity != null)
			{
				TripleCounter counter = activity.getPaymentReturnData();
				if (counter != null && counter.getFirst() == item.amount)
				{
					infoText.setText(UiUtils.formatResource(R.string.mojo_buy_promo, Integer.toString(counter.getSecond()), Integer.toString(counter.getThird())));
					show = true;
				}
				else
					show = false;
			}
			else
			{
				show = false;
			}
			
			// The icon follows the note's visibility, so the two are always shown or hidden
			// together.
			infoText.setVisibility(show ? VISIBLE : GONE);
			iconImage.setVisibility(show ? VISIBLE : GONE);
			
			setClickable(true);
			// Each bind installs a new listener for the current rate and replaces the old one, so
			// a reused cell buys the item it now shows.
			this.setOnClickListener(new MojoPackClickListener(this, item));
		}
	}
	
	@Override
	public void bind(Object item, int index)
	{
		// The cast expects a PaymentRate or null. Any other type throws ClassCastException.
		bindItem((PaymentRate)item, index);
	}
}
