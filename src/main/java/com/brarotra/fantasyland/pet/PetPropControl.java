/*
 * A compound view for one pet upgrade prop. It inflates an image-and-count layout into itself,
 * shows a prop's bitmap and held count, and remembers the prop type for the click and upgrade
 * handlers.
 */
package com.brarotra.fantasyland.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland_cn.uc.R;

public class PetPropControl extends FrameLayout {
	private ImageView image;
	private TextView countText;
	
	/**
	 * Stays zero until setProp is called, and UpgradeClickListener treats zero as no prop and does
	 * nothing.
	 */
	private int propType;

	public PetPropControl(Context context) {
		super(context);

		initView(context);
	}

	public PetPropControl(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pet_prop_item, this);
		
		image = (ImageView) findViewById(R.id.image_view);
		countText = (TextView) findViewById(R.id.count);
	}
	
	public void setProp(int type, int count) {
		propType = type;
		// A count of 3 is shown as "x3".
		countText.setText("x" + count);
		image.setImageBitmap(RewardItemLayout.getRewardBitmap(type));
	}
	
	public int getPropType() {
		return propType;
	}
	
	@Override
	public void setSelected(boolean flag) {
		// Selection is shown only by swapping the background. Because the superclass method is not
		// called, the view's own selected state is left unchanged.
		setBackgroundResource(flag?R.drawable.button_rect1:R.drawable.button_rect0);
	}
}
