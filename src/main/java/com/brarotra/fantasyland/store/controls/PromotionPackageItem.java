/*
 * Displays one promotion package as a clickable card inside a grid. The layout is inflated once at
 * construction, and bind then either hides the card for a null package or fills in the title and
 * prices. Prices stay hidden while the player's level is below the package level. Otherwise a
 * struck-through original price appears only when it differs from the current price. The
 * percentage text can appear only if setShowDiscount(true) was called before binding.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.PromotionPackage;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PromotionPackageItem extends LinearLayout implements GridCell {

	private TextView titleView;
	private TextView initPriceView;
	private TextView currPriceView;
	private TextView infoView;
	/**
	 * Off by default, so a caller must opt in before the info text is filled.
	 */
	private boolean showDiscount = false;
	
	public PromotionPackageItem(Context context) {
		super(context);
		init(context);
	}
	
	public PromotionPackageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
		init(context);
    }
	
	/**
	 * Both constructors route here, so the child views exist before any bind call.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.store_promopackage, this);
		setBackgroundResource(R.drawable.button_board);
		
		titleView = (TextView) findViewById(R.id.title);
		initPriceView = (TextView) findViewById(R.id.initPrice);
		currPriceView = (TextView) findViewById(R.id.currPrice);
		infoView = (TextView) findViewById(R.id.info);
	}

	public void bind(PromotionPackage pack, int type) {
		if (pack == null) {
			// INVISIBLE rather than GONE keeps the card's space in the layout.
			setVisibility(INVISIBLE);
			return;
		}
		
		setVisibility(VISIBLE);
		titleView.setText(pack.getPromoTitle());
		
		// A package above the player's current level shows only its title, yet it is still made
		// clickable below.
		if (pack.getLevel() > DataManager.instance.getLifeRecord().getLevel()) {
			initPriceView.setVisibility(INVISIBLE);
			currPriceView.setVisibility(INVISIBLE);
			infoView.setVisibility(View.GONE);
		} else {
			int init = pack.getInitPrice();
			int curr = pack.getCurrPrice();

			// Show the initial price.
			if (init != curr) {
				String initPriceText = UiUtils.formatResource(R.string.promo_init_price, Integer.toString(pack.getInitPrice()));
				SpannableString specialString = new SpannableString(initPriceText);
				// The span covers the whole formatted string, so every character of the
				// original-price text, label included, is drawn struck through.
				specialString.setSpan(new StrikethroughSpan(), 0, initPriceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				initPriceView.setText(specialString);
				initPriceView.setVisibility(VISIBLE);
				if (showDiscount) {
					float discount = init * 100.0f / curr;
					infoView.setText(String.format("%.1f%%", discount));
					infoView.setVisibility(VISIBLE);
				}
			} else {
				initPriceView.setVisibility(INVISIBLE);
				// Hiding the info here stops a percentage set by an earlier bind of this same view
				// from staying on screen.
				infoView.setVisibility(View.GONE);
			}

			currPriceView.setText(UiUtils.formatResource(R.string.promo_curr_price, Integer.toString(curr)));
			currPriceView.setVisibility(VISIBLE);
		}

		setClickable(true);
		// A new listener is attached on every bind and replaces the previous one, so a click
		// always refers to the package bound last.
		setOnClickListener(new PromotionPackageClickListener(this, pack));
	}

	@Override
	public void bind(Object data, int type) {
		bind((PromotionPackage) data, type);
	}

	public void setShowDiscount(boolean showDiscount) {
		this.showDiscount = showDiscount;
	}
}
