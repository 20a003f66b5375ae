/*
 * Draws one reward slot as an icon above a label, both centred in a vertical LinearLayout. It
 * holds the slot's index, first reward id and description, which its click listener reads. bind
 * fills the slot each time the adapter shows or reuses the view.
 */
package com.brarotra.fantasyland.activities;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland_cn.uc.R;

class RewardItemView extends LinearLayout {
	private ImageView icon;
	private TextView label;
	int rewardId;
	String description;
	int index;
	final NewPlayerPromotionActivity activity;
	
    /**
     * The activity is kept for the click listener to show its dialog, while context builds the
     * child views.
     */
    public RewardItemView(NewPlayerPromotionActivity activity, Context context) {
        super(context);
        this.activity = activity;
        icon = new ImageView(context);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        addView(icon, iconLayoutParams);
        
        label = new TextView(context);
        label.setTextAppearance(context, R.style.TextWhite);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        addView(label, textLayoutParams);
        
        setOrientation(LinearLayout.VERTICAL);
        this.setOnClickListener(new RewardItemClickListener(this));
    }

    public void bind(Reward[] rewards, String des, int index) {
    	// Only indices 0 to 3 set an icon and label; any other index keeps whatever a reused view
    	// showed before.
    	switch (index) {
    	case 0:
    		icon.setImageResource(R.drawable.promo_mojo);
    		label.setText(R.string.double_mojo);
    		break;
    	case 1:
    		icon.setImageResource(R.drawable.promo_gold);
    		label.setText(R.string.lots_gold);
    		break;
    	case 2:
    		icon.setImageResource(R.drawable.promo_weapon);
    		label.setText(R.string.good_weapon);
    		break;
    	case 3:
    		icon.setImageResource(R.drawable.promo_soldier);
    		label.setText(R.string.good_soldier);
    		break;
    	}
    	
    	this.index = index;
    	description = des;
    	// Only the first reward's id is kept. A null or empty group leaves rewardId at its
    	// previous value, which is 0 for a fresh view.
    	if (rewards != null && rewards.length > 0) {
    		this.rewardId = (rewards[0]).id;
    	}
    }
}
