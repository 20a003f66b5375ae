/*
 * Shows one ScoreState slot in the member-side team list with name, level, score, role badge and
 * state icon, and keeps the bound member for getMember. An empty slot shows a centred waiting
 * label and hides level, score and both icons, and a null slot hides the cell.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GroupMemberView$MemberItem extends LinearLayout implements GridCell
{
	private TextView nameView;
	private TextView levelView;
	private TextView scoreView;
	private ImageView iconView;
	private ImageView iconDesView;
	/**
	 * Holds the last bound slot, which can be null, and is read back through getMember.
	 */
	private ScoreState member;
	
	public GroupMemberView$MemberItem(Context context) 
	{
		super(context);
		initViews(context);
	}
	
	public GroupMemberView$MemberItem(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.group_member_item, this);
		this.setBackgroundResource(R.drawable.trans_black);
		
		nameView = (TextView) findViewById(R.id.name);
		levelView = (TextView) findViewById(R.id.level);
		scoreView = (TextView) findViewById(R.id.score);
		iconView = (ImageView) findViewById(R.id.icon);
		iconDesView = (ImageView) findViewById(R.id.icon_des);
	}
	
	public ScoreState getMember()
	{
		return member;
	}

    public void bind(ScoreState member, int position)
    {
        // Stored before the null check, so getMember returns null after a null item has been
        // bound.
        this.member = member;
        if (member != null)
        {
            this.setVisibility(VISIBLE);
            if (member.account != null)
            {
                iconDesView.setImageResource(member.pos ? R.drawable.pvp_leader : R.drawable.pvp_member);
                iconDesView.setVisibility(VISIBLE);
                nameView.setText(member.account.getName());
                // Gravity is set in both branches because the cell may switch between a filled and
                // an empty slot when it is bound again.
                nameView.setGravity(Gravity.LEFT);
                nameView.setTextColor(UiUtils.getColor2(R.color.text_dark_purple));

                // Level is zero-based, so a stored 0 is shown as 1.
                levelView.setText(Integer.toString(member.account.getLevel() + 1));
                levelView.setVisibility(VISIBLE);

                scoreView.setText(MultiPlayerFightView.formatValue(member.score));
                scoreView.setVisibility(VISIBLE);

                // The icon reflects the global PvP state, not this member's own state, and
                // setStateIcon makes it visible again.
                GroupLeaderView.setStateIcon(iconView, DataManager.instance.getMultiPVPState().getState());
            }
            else
            {
                iconDesView.setVisibility(GONE);
                iconView.setVisibility(GONE);
                nameView.setText(UiUtils.getString2(R.string.mplayer_wait_player));
                nameView.setTextColor(UiUtils.getColor2(R.color.text_coffee));
                nameView.setGravity(Gravity.CENTER);

                // Level and score are hidden so an empty slot shows only the waiting label.
                levelView.setVisibility(GONE);
                scoreView.setVisibility(GONE);
            }
        }
        else
        {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void bind(Object item, int position)
    {
        bind((ScoreState) item, position);
    }
}
