/*
 * Shows one half of the champion bracket in a FightingTree, with a button that toggles halves and
 * an extra button shown only when the settings report hasLayerFlag. The tree stays empty after
 * construction until setDown loads the chosen half from ChampionConfig.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.configs.ChampionStatus;
import com.brarotra.fantasyland.configs.ChampionUsers;
import com.brarotra.fantasyland_cn.uc.R;

public class ChampionFightView extends RelativeLayout
{
	private FightingTree fightingTree;
	private Button halfButton;
	private ImageButton extraButton;
	boolean down = true;
	
	public ChampionFightView(Context context)
	{
		super(context);
		init(context);
	}

	public ChampionFightView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.champion_fight_view, this);
		
		fightingTree = (FightingTree)findViewById(R.id.advMap);
		
		halfButton = (Button)findViewById(R.id.item0);
		extraButton = (ImageButton) findViewById(R.id.item1);
		ChampionStatus settings = ChampionConfig.instance.getSettings();
		if (settings.hasLayerFlag())
		{
			extraButton.setVisibility(View.VISIBLE);
			extraButton.setOnClickListener(new ChampionFightPlayClickListener(this));
		}
		else
			extraButton.setVisibility(View.INVISIBLE);

		halfButton.setOnClickListener(new ChampionFightToggleClickListener(this));
	}
	
	/**
	 * Looks up the half given by down through getRewardConfig and passes its users, entries and
	 * count to the tree. A null branch leaves the tree's current data in place, while the button
	 * label still switches to the chosen half.
	 */
	public void setDown(boolean down)
	{
		this.down = down;
		ChampionUsers branch = ChampionConfig.instance.getRewardConfig(this.down);
		if (branch != null)
			fightingTree.setFightData(branch.users, branch.entries, branch.count);
		
		halfButton.setText(this.down ? R.string.champion_down_half : R.string.champion_up_half);
	}
}
