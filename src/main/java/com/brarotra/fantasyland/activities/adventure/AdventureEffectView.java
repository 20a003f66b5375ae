package com.brarotra.fantasyland.activities.adventure;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brarotra.fantasyland_cn.uc.R;

/**
 * Android overlay shown over the protect-flag adventure map: one button opens the star chest
 * rewards (dialog 438), the other the reward preview (dialog 439).
 */
public class AdventureEffectView extends LinearLayout
{
	public AdventureEffectView(Context context)
	{
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);

		ImageButton heroButton = new ImageButton(context);
		heroButton.setBackgroundResource(0);
		heroButton.setImageResource(R.drawable.chest);
		heroButton.setOnClickListener(new HeroButtonClickListener(this));
		addView(heroButton);

		ImageButton shopButton = new ImageButton(context);
		shopButton.setBackgroundResource(0);
		shopButton.setImageResource(R.drawable.symbol_gift);
		shopButton.setOnClickListener(new ShopButtonClickListener(this));
		addView(shopButton);
	}
}
