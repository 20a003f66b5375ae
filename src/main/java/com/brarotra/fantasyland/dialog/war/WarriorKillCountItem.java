/*
 * Grid cell showing one CastleItemSlot's bitmap and count. It inflates war_warriorcountitem into
 * itself and fills the icon and three count views in setData.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland_cn.uc.R;

public class WarriorKillCountItem extends FrameLayout
{
	protected ImageView iconView;
	protected TextView countView;
	protected TextView count1View;
	protected TextView count2View;
	
	public WarriorKillCountItem(Context context) 
	{
		super(context);
		init(context);
	}
	
	public WarriorKillCountItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		init(context);
	}

	/**
	 * Called by both constructors; the four lookups depend on the inflate above them.
	 */
	protected void init(Context context) 
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.war_warriorcountitem, this);
		iconView = (ImageView)findViewById(R.id.icon);
		countView = (TextView)findViewById(R.id.count);
		count1View = (TextView)findViewById(R.id.count1);
		count2View = (TextView)findViewById(R.id.count2);
	}
	
	public void setData(CastleItemSlot slot)
	{
		// Made visible first so that a recycled cell hidden for a null slot shows again when it
		// gets data; a null slot hides it again while keeping its place.
		setVisibility(VISIBLE);
		if (slot != null)
		{
			iconView.setImageBitmap(slot.getBitmap());
			// The same count goes into all three stacked text views
			String killCountString = Integer.toString(slot.count);
			countView.setText(killCountString);
			count1View.setText(killCountString);
			count2View.setText(killCountString);
		}
		else
		{
			setVisibility(INVISIBLE);
		}
	}
}
