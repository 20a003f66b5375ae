/*
 * Shows one ScoreState slot in the leader's compact member row. A slot with an account shows a
 * leader or member badge, the name in light yellow and the icon for the current multiplayer PvP
 * state. A slot without an account shows a waiting-for-player label, and a null slot hides the
 * whole cell.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GroupLeaderView$MemberItem extends LinearLayout implements GridCell
{
	private TextView nameView;
	private ImageView iconView;
	private ImageView iconDesView;
	
	public GroupLeaderView$MemberItem(Context context) 
	{
		super(context);
		initViews(context);
	}
	
	public GroupLeaderView$MemberItem(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initViews(context);
	}
	
	/**
	 * The layout is inflated into this view itself, so the findViewById lookups below search its
	 * children; they must run after inflate or they return null.
	 */
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.group_member_simple_view, this);
		this.setBackgroundResource(R.drawable.trans_black);
		
		nameView = (TextView) findViewById(R.id.name);
		iconView = (ImageView) findViewById(R.id.icon);
		iconDesView = (ImageView) findViewById(R.id.icon_des);
	}

    public void bind(ScoreState member, int position)
    {
        if (member != null)
        {
            this.setVisibility(VISIBLE);
            if (member.account != null)
            {
                // A true pos selects the leader badge and a false one the member badge.
                iconDesView.setImageResource(member.pos ? R.drawable.pvp_leader : R.drawable.pvp_member);
                iconDesView.setVisibility(VISIBLE);
                nameView.setText(member.account.getName());
                nameView.setTextColor(UiUtils.getColor2(R.color.text_light_yellow));
                // The state icon comes from the global multiplayer state rather than from this
                // member, so every filled cell shows the same icon; setStateIcon also makes the
                // icon visible again after an empty slot hid it.
                GroupLeaderView.setStateIcon(iconView, DataManager.instance.getMultiPVPState().getState());
            }
            else
            {
                // Both icons are hidden because an empty slot has no role or state to show.
                iconDesView.setVisibility(GONE);
                iconView.setVisibility(GONE);
                nameView.setText(UiUtils.getString2(R.string.mplayer_wait_player));
                nameView.setTextColor(UiUtils.getColor2(R.color.text_dark_brown));
            }
        }
        else
        {
            // A null entry hides the cell instead of showing a waiting slot.
            this.setVisibility(GONE);
        }
    }

    @Override
    public void bind(Object item, int position)
    {
        // Any item that is not a ScoreState makes this cast throw ClassCastException.
        bind((ScoreState) item, position);
    }
}
