/*
 * Info row for one base ability: it shows the icon, the score cost of the next step at a given
 * value, and how much one step adds. HeroAbilityView rebinds it after every score change, passing
 * the matching row's current value.
 */
package com.brarotra.fantasyland.hero.ability;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.war.HeroStatConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

public class HeroAbilityPoint extends LinearLayout
{

	private TextView pointCountText, abilityCountText;
	private ImageView abilityImage;

	public HeroAbilityPoint(Context context)
	{
		super(context);
		init(context);
	}

	public HeroAbilityPoint(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		setOrientation(HORIZONTAL);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.heroability_point, this);
		setOrientation(HORIZONTAL);

		abilityImage = (ImageView) findViewById(R.id.ab_image);
		pointCountText = (TextView) findViewById(R.id.point_count);
		abilityCountText = (TextView) findViewById(R.id.ab_count);
	}
	
	/**
	 * i indexes HeroStatConfig.baseAbilityTypes and HeroAbilityView's icon table.
	 */
	public void bind(int i, int data)
	{
		Ability$Type type = HeroStatConfig.baseAbilityTypes[i];
		// The cost is computed at the value passed in, so it matches what addPoint on the matching
		// row would charge next.
		pointCountText.setText(Integer.toString(HeroStatConfig.instance.getAbilityValue(type, data)));
		// The step amount depends only on the ability type, not on data.
		abilityCountText.setText(Integer.toString(HeroStatConfig.instance.getLevelStep(type)));
		abilityImage.setImageResource(HeroAbilityView.getIconResource(i));
	}
}
