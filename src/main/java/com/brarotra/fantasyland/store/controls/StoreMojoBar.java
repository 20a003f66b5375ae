/*
 * Shows the player's mojo and coupon balances, read from the data manager. The values are filled
 * once when the bar is inflated and read again on each refresh, which also plays a short
 * animation.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class StoreMojoBar extends LinearLayout {
	private TextView mojoText;
	private TextView couponText;
	
	public StoreMojoBar(Context context) {
		super(context);
		init(context);
	}
	
	public StoreMojoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
		init(context);
    }
	
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.store_mojobar, this);
		setBackgroundResource(R.drawable.resbar);
		
		mojoText = (TextView) findViewById(R.id.mojo_text);
		couponText = (TextView) findViewById(R.id.coupon_text);
		
		// Filled at construction so the bar shows current values before any refresh call.
		mojoText.setText(Integer.toString(DataManager.instance.getMojo()));
		couponText.setText(Integer.toString(DataManager.instance.getCoupon()));
	}
	
	public void refresh() {
		mojoText.setText(Integer.toString(DataManager.instance.getMojo()));
		couponText.setText(Integer.toString(DataManager.instance.getCoupon()));
		
		// The animation is loaded anew on each call and attached before start, so every refresh
		// plays it again.
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ui_anim);
		setAnimation(animation);
		animation.start();
	}
}
