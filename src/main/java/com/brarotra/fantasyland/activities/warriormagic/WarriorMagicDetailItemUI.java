/*
 * Option view for one magic type in the detail dialog: icon, name and info text over a background
 * that shows its state. An option is chosen when the current warrior may take it, and only chosen
 * options accept a highlight. setChosen always clears the highlight, so callers highlight again
 * afterwards.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

public class WarriorMagicDetailItemUI extends LinearLayout
{
	public int warriorType;
	public int magicType;
	/**
	 * True only while chosen, and DetailItemClickListener checks it before selecting.
	 */
	public boolean selected;
	public boolean highlighted;

	private TextView nameText;
	private TextView infoText;
	private ImageView magicIcon;

	public WarriorMagicDetailItemUI(Context context)
	{
		super(context);
		initView(context);
	}

	public WarriorMagicDetailItemUI(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.warrior_magic_detail_item, this);
		magicIcon = (ImageView) findViewById(R.id.magic_item);
		nameText = (TextView) findViewById(R.id.name_text);
		infoText = (TextView) findViewById(R.id.info_text);
	}

	/**
	 * Chosen options show their info text on board 0; others hide it and use board 2. selected
	 * must be set before setHighlighted(false), or that call would be ignored and the background
	 * would stay stale.
	 */
	public void setChosen(boolean isChosen)
	{
		if (isChosen)
		{
			infoText.setVisibility(View.VISIBLE);
			setBackgroundResource(R.drawable.button_board_0);
			// getInfo needs the names that setMagicType has built through getName.
			infoText.setText(WarriorMagicConfig.getInfo(magicType));
		}
		else
		{
			infoText.setVisibility(View.INVISIBLE);
			setBackgroundResource(R.drawable.button_board_2);
		}
		selected = isChosen;
		setHighlighted(false);
	}

	/**
	 * Unchosen options ignore this call, so their board 2 background survives clearHighlights.
	 */
	public void setHighlighted(boolean isHighlighted)
	{
		if (selected)
		{
			highlighted = isHighlighted;
			setBackgroundResource(isHighlighted ? R.drawable.button_board_1 : R.drawable.button_board_0);
		}
	}

	public void setMagicType(int magicType)
	{
		this.magicType = magicType;
		magicIcon.setImageResource(WarriorMagicConfig.getIconRes(magicType));
		nameText.setText(WarriorMagicConfig.getName(this.magicType));
	}

	public void setWarriorType(int warriorType)
	{
		this.warriorType = warriorType;
	}
}
