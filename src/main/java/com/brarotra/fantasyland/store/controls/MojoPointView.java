/*
 * Simple store cell for one mojo offer. It shows the rate's label as the price text, the mojo
 * amount, and a discount tag when one applies. Clicks go through a MojoPointClickListener to the
 * callback given at construction.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.payments.PaymentRate;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MojoPointView extends LinearLayout implements GridCell
{
	final PurchaseCallback listener;
	
	private TextView countText;
	
	private TextView discountText;
	
	private TextView moneyText;
	
	private ImageView mojoImage;
	
	public MojoPointView(Context context, PurchaseCallback listener)
	{
		super(context);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.mojo_point_item, this);
		this.setBackgroundResource(R.drawable.button_board);
		countText = (TextView)findViewById(R.id.count_text);
		discountText = (TextView)findViewById(R.id.discount_text);
		moneyText = (TextView)findViewById(R.id.money_text);
		mojoImage = (ImageView)findViewById(R.id.mojo_view);
	}
	
	public void bindItem(PaymentRate item, int index)
	{
		if (item == null)
		{
			// Hidden but not GONE, so an empty slot keeps its place in the grid row.
			this.setVisibility(INVISIBLE);
		}
		else
		{
			this.setVisibility(VISIBLE);
			// The price text is the rate's label as it stands. MojoPackView instead formats the
			// numeric price with the currency symbol.
			moneyText.setText(item.label);
			mojoImage.setImageResource(R.drawable.store_mojo3);
			countText.setText(item.amount + UiUtils.getString2(R.string.mojo));
			
			// Only a positive percentage shows the tag. Zero or below collapses it with GONE.
			if (item.discountPercent > 0)
			{
				discountText.setText(UiUtils.formatResource(R.string.discount, item.discountPercent + "%"));
				discountText.setVisibility(VISIBLE);
			}
			else
				discountText.setVisibility(GONE);
			
			this.setClickable(true);
			// Replaced on every bind, so a click always carries the rate most recently bound.
			setOnClickListener(new MojoPointClickListener(this, item));
		}
	}
	
	@Override
	public void bind(Object item, int index)
	{
		bindItem((PaymentRate)item, index);
	}
}
