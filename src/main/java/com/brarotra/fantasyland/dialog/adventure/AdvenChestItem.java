/*
 * Builds one chest tile for the star-reward grid: an icon and a star count, inflated from a layout
 * and styled by the chest's state. After construction, setData is the only way to change the tile.
 * It restyles the same cached views, so one tile can show different entries in turn.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

public class AdvenChestItem extends LinearLayout
{
	private ChestEntry data;
    private ImageView icon;
    private TextView count;
    
	public AdvenChestItem(Context context)
    {
        super(context);
        initView(context);        
    }    
    
    public AdvenChestItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context)
    {
    	LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.adven_chest_item, this);
        setOrientation(LinearLayout.VERTICAL);
        icon = (ImageView) findViewById(R.id.icon);
        count = (TextView) findViewById(R.id.count);
    }

	public ChestEntry getData()
	{
		return data;
	}

	public void setData(ChestEntry data)
	{
		this.data = data;
		// Stops any pulsing left over from the previous entry, because only the canOpen state
		// starts it again.
		icon.clearAnimation();
		// A null entry keeps the old image, background and text; only the animation is cleared.
		if (this.data != null)
		{
			switch (this.data.state)
			{
				case opened:
			        icon.setImageResource(R.drawable.chest_open);
			        setBackgroundResource(R.drawable.button_board_2);
					break;
				case canOpen:
			        icon.setImageResource(R.drawable.chest);
			        icon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_infinit_anim));
			        setBackgroundResource(R.drawable.button_board_3);
					break;
				case canNotOpen:
			        icon.setImageResource(R.drawable.chest);
			        setBackgroundResource(R.drawable.button_board_0);
					break;
				default:
					break;
			}
			// The count shows the chest's star threshold, so a 30-star chest reads "X 30". The
			// entry's config must be non-null here.
			count.setText("X " + Integer.toString(this.data.config.stars));
		}        	
	}	
}
