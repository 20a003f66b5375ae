/*
 * Compound view inflated from title_item with an icon and one line of text. It offers setters for
 * plain or HTML text, the text colour, the icon image, and the icon's visibility or grey tint.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * This view shows a complete widget for displaying an icon and one related
 * line of text.
 */
public class TitleItem extends LinearLayout
{
	private TextView titleView;
	private ImageView iconView;

	public TitleItem(Context context)
	{
		super(context);
		initViews(context);
	}

	public TitleItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_item, this);
		titleView = (TextView) findViewById(R.id.title);
		iconView = (ImageView) findViewById(R.id.icon);
	}
	
	/**
	 * A hidden icon becomes INVISIBLE, so it still takes up space and the text does not move.
	 */
	public void setIconVisible(boolean visible)
	{
		iconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * Tinting applies the game UI's grayscale filter; false removes any colour filter.
	 */
	public void setIconTinted(boolean tinted)
	{
		if (tinted)
			iconView.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
		else
			iconView.setColorFilter(null);
	}
	
	/**
	 * The string is passed through UiUtils.toHtml before display, so it may contain markup.
	 */
	public void setHtmlText(String text)
	{
		titleView.setText(UiUtils.toHtml(text));
	}

	public void setIcon(int resourceId)
	{
		iconView.setImageResource(resourceId);
	}

	public void setText(String text)
	{
		titleView.setText(text);
	}
	
	/**
	 * Expects a colour resource id, which UiUtils.getColor resolves, unlike
	 * RewardPair.setTextColor, which takes a raw colour value.
	 */
	public void setTextColor(int colorResourceId)
	{
		titleView.setTextColor(UiUtils.getColor(colorResourceId));
	}
}
