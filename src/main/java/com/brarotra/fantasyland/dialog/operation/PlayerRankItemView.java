/*
 * Grid cell that inflates the player item layout in a horizontal row. It shows a Ranking's icon,
 * level, name and score, and hides itself when it is given no ranking.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class PlayerRankItemView extends LinearLayout implements GridCell
{
	private ImageView iconView;
	private TextView levelView;
	private TextView nameView;
	private TextView scoreView;

	/**
	 * The ranking from the last bind, or null.
	 */
	public Ranking ranking;
	
	public PlayerRankItemView(Context context)
	{
		super(context);
		initView(context);
	}

	private void initView(Context context)
	{
		((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.back_player_item, this);
		this.setBackgroundResource(R.drawable.button_board);
		this.setOrientation(LinearLayout.HORIZONTAL);

		levelView = (TextView)findViewById(R.id.level);
		iconView = (ImageView)findViewById(R.id.icon);
		nameView = (TextView)findViewById(R.id.name);
		scoreView = (TextView)findViewById(R.id.right_text);
	}

	@Override
	public void bind(Object data, int n)
	{
		// Grid data must be a Ranking or null; any other type throws ClassCastException.
		bind((Ranking) data, n);
	}

	
	public void bind(Ranking ranking, int n)
	{
		this.ranking = ranking;
		if (this.ranking != null)
		{
			setVisibility(View.VISIBLE);
			
			// The VIP status from the ranking is passed to the icon helper together with the icon
			// index.
			UserIconHelper.setUserIcon(iconView, this.ranking.iconIndex, false, this.ranking.isVip());
			// Shows level plus one, e.g. a stored level of 4 shows as 5 in the short level format.
			levelView.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(ranking.level + 1)));
			nameView.setText(this.ranking.name);
			scoreView.setText("+" + Integer.toString(this.ranking.score));
		}
		else 
		{
			// INVISIBLE keeps the empty cell's layout space, so the other cell in the row does not
			// shift.
			setVisibility(View.INVISIBLE);
		}
	}
}
