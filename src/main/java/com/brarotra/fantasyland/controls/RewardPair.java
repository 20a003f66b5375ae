/*
 * Compound view inflated from rewards_panel_item with a reward image and a text. It exposes
 * styling only for the text: its colour, and a size read from a dimension resource.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class RewardPair extends LinearLayout
{
	private ImageView rewardImage;
	private TextView rewardText;
	
	public RewardPair(Context context, AttributeSet attributes)
	{
		super(context, attributes);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.rewards_panel_item, this);
		rewardImage = (ImageView)findViewById(R.id.rewardImage);
		rewardText = (TextView)findViewById(R.id.rewardText);
	}
	
	public void setTextColor(int color)
	{
		rewardText.setTextColor(color);
	}
	
	/**
	 * Takes a dimension resource id, not a pixel size; UiUtils looks up the size from that
	 * resource and applies it to the reward text.
	 */
	public void setTextSizeByDimen(int dimenResourceId)
	{
		UiUtils.setTextSizeFromResource(rewardText, dimenResourceId);
	}
}
