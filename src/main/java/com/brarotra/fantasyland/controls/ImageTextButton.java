/*
 * A vertical button with an icon above a text label, configured from CustomViewAttrs.MyState in
 * XML: icon, text, colour, pixel size and a delayClicks flag. When delayClicks is set, every click
 * listener is wrapped in a DebouncedClickListener; disableDuration defaults to 3000 ms and can be
 * changed with setDisableDuration.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.atlas.CustomViewAttrs;

public class ImageTextButton extends LinearLayout {

	private ImageView icon;
	private TextView nameText;
	/**
	 * Read once when the class loads and used when XML gives no font size.
	 */
	private static final int defaultFontSize = (int) UiUtils.getDimension(R.dimen.font);

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
		// Indexes used: 6 icon, 1 text, 2 colour (white by default), 3 size in pixels, 7
		// delayClicks.
		setIconResId(a.getResourceId(6, 0));
		String text = a.getString(1);
		if (text != null)
			setText(text);
		nameText.setTextColor(a.getColor(2, Color.WHITE));
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(3, defaultFontSize));
		delayClicks = a.getBoolean(7, false);
		a.recycle();
	}

	public ImageTextButton(Context context) {
		super(context);
		initView(context);
	}

	private final void initView(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.button_image_text, this);
		setOrientation(VERTICAL);

		disableDuration = 3000;
		icon = (ImageView) findViewById(R.id.icon);
		nameText = (TextView) findViewById(R.id.name);
	}

	int disableDuration;

	public void setDisableDuration(int ms) {
		disableDuration = ms;
	}

	public void setIconResId(int resId) {
		icon.setImageResource(resId);
	}

	private boolean delayClicks;

	@Override
	public void setOnClickListener(OnClickListener l) {
		if (delayClicks)
			super.setOnClickListener(new DebouncedClickListener(this, l));
		else
			super.setOnClickListener(l);
	}

	/**
	 * Null hides the label instead of showing empty text.
	 */
	public void setText(CharSequence text) {
		if (text != null) {
			nameText.setText(text);
			nameText.setVisibility(View.VISIBLE);
		} else
			nameText.setVisibility(View.GONE);
	}
}
