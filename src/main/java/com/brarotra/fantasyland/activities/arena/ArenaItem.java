/*
 * Draws one arena row: an icon, name, rank, hp and three unit counts. Entries with non-zero power
 * show a train or teach icon instead of the stats. bindEntry fills the row from an ArenaItemInfo
 * and hides it for null, and the row is clickable only when the entry carries a callback. setWon
 * records a result and switches the label and background, and getFirstAvailableTargetView reads
 * that flag. Implementing GridCell lets the grid adapter call bind.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ArenaItem extends LinearLayout implements GridCell
{
	private ImageView icon;
	private TextView nameText;
	private TextView scoreText;
	private TextView levelText;
	private TextView winText;
	private TextView loseText;
	private TextView runText;
	private TextView rightText;
	private View fightLayout;
	private ImageView trainIcon;

	private boolean won;

	public ArenaItem(Context context)
	{
		super(context);
		initViews(context);
	}

	public ArenaItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	/**
	 * The layout is inflated into this view, so the lookups below find its children.
	 */
	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.arena_item, this);

		icon = (ImageView) findViewById(R.id.icon);
		nameText = (TextView) findViewById(R.id.name);
		levelText = (TextView) findViewById(R.id.level);
		scoreText = (TextView) findViewById(R.id.score);
		winText = (TextView) findViewById(R.id.win);
		loseText = (TextView) findViewById(R.id.lose);
		runText = (TextView) findViewById(R.id.run);
		rightText = (TextView) findViewById(R.id.right_text);
		fightLayout = findViewById(R.id.fight_layout);
		trainIcon = (ImageView) findViewById(R.id.train);
	}

	private void setBackground(boolean isHighlighted)
	{
		if (isHighlighted)
			setBackgroundResource(R.drawable.button_board_2);
		else
			setBackgroundResource(R.drawable.button_board);
	}

	/**
	 * Used for the player's own row, hiding both the name and the left part.
	 */
	public void hideName()
	{
		nameText.setVisibility(View.GONE);
		findViewById(R.id.left_part).setVisibility(View.GONE);
	}

	public void bindEntry(ArenaItemInfo entry, int position)
	{
		if (entry != null)
		{
			// Power 0 is an ordinary opponent with stats, and any other value shows the icon
			// branch.
			if (entry.power == 0)
			{
				UserIconHelper.setUserIcon(icon, entry.level, entry.isFriend, entry.isOnline);
				if (entry.isNpc)
					icon.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
				else
					icon.clearColorFilter();

				// Rank is zero-based, so rank 0 is shown as 1 in the level_short format.
				levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(entry.rank + 1)));
				scoreText.setText(": " + entry.hp);
				winText.setText(": " + entry.soldierCount);
				loseText.setText(": " + entry.cavalryCount);
				runText.setText(": " + entry.archerCount);
				nameText.setText(entry.userName);
				fightLayout.setVisibility(View.VISIBLE);
				trainIcon.setVisibility(View.GONE);
			}
			else
			{
				fightLayout.setVisibility(View.GONE);
				trainIcon.setVisibility(View.VISIBLE);
				// Power 4 shows the teach image and any other non-zero power shows train. NPC
				// entries get a multiply tint instead of the grayscale filter.
				trainIcon.setImageResource(entry.power == 4 ? R.drawable.teach : R.drawable.train);
				if (entry.isNpc)
					trainIcon.setColorFilter(0xffaaaaaa, PorterDuff.Mode.MULTIPLY);
				else
					trainIcon.clearColorFilter();
			}

			// The listener is always set, but clicks only reach it when setClickable is true,
			// which happens only when a callback exists.
			setOnClickListener(new ItemClickListener(this, entry));
			setClickable(entry.callback != null);
			if (entry.callback != null)
			{
				// NPC entries with a callback get the highlighted board, and other entries get the
				// plain one.
				setBackground(entry.isNpc);
			}
			else
			{
				// Disable current user entry
				setBackgroundResource(R.drawable.yellow_blue);
			}
			setVisibility(View.VISIBLE);
		}
		else
			setVisibility(View.GONE);
	}

	@Override
	public void bind(Object param, int position)
	{
		bindEntry((ArenaItemInfo) param, position);
	}

	/**
	 * A win also switches to the highlighted background, and the flag is what marks the row as no
	 * longer available as a target.
	 */
	public void setWon(boolean won)
	{
		this.won = won;
		rightText.setText(won ? R.string.win : R.string.lose);
		rightText.setVisibility(View.VISIBLE);
		setBackground(won);
	}

	public boolean isWon()
	{
		return won;
	}

}
