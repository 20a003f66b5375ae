/*
 * Shows a hero's summary on a translucent background: portrait, a medal icon taken from the hero
 * type, and level, HP, attack and defence as text. Views are looked up again on each setData call
 * instead of being cached in fields.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland_cn.uc.R;

public class HeroBasicControl extends RelativeLayout
{
	public HeroBasicControl (Context context)
	{
		super(context);
		initViews(context);
	}
	
	public HeroBasicControl (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.hero_basic_view, this);
		this.setBackgroundResource(R.drawable.trans_black);
	}
	
	/**
	 * The level is zero-based and shown plus one. heroType goes through GlobalType.fromId to
	 * choose the medal resource, and the stats are shown as plain integers.
	 */
	public void setData(int heroType, Bitmap icon, int level, int hp, int attack, int defence)
	{
		((ImageView)findViewById(R.id.icon)).setImageBitmap(icon);
		((ImageView)findViewById(R.id.image_view)).setImageResource(MedalResources.medalIcon(GlobalType.fromId(heroType)));
		((TextView)findViewById(R.id.level)).setText(Integer.toString(level + 1));
		((TextView)findViewById(R.id.hp_info)).setText(Integer.toString(hp));
		((TextView)findViewById(R.id.attack_info)).setText(Integer.toString(attack));
		((TextView)findViewById(R.id.defence_info)).setText(Integer.toString(defence));
	}
}
