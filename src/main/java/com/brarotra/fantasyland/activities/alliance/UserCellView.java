/*
 * Grid cell for the share dialog showing one member's icon, level, name with status and weekly
 * contribution. bind either hides the cell when it has no user, or fills it, repaints the
 * selection from the item's selectable flag and installs a ToggleCellListener. getUser exposes the
 * bound user to SelectUserListener.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.friends.FriendItemData;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class UserCellView extends LinearLayout implements GridCell
{
	/**
	 * Owning dialog; ToggleCellListener reads its propCount, propType and selectedUsers.
	 */
	final ShareProp dialog;
	private ImageView iconView;
	private TextView labelView, levelView, nameView;
	/**
	 * Null while the cell is empty, in which case getUser returns null.
	 */
	FriendItemData item;
	
	public UserCellView(ShareProp dialog, Context context)
	{
		super(context);
		this.dialog = dialog;
		init(context);
	}
		
	private void init(Context context)
	{
		// Inflates alli_member_toggle_item with this layout as its root, so the findViewById calls
		// below search its children.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alli_member_toggle_item, this);
        iconView = (ImageView) findViewById(R.id.icon);
        levelView = (TextView)findViewById(R.id.level);
        nameView = (TextView)findViewById(R.id.name);
        labelView = (TextView)findViewById(R.id.label);
	}
	
	void showSelection(boolean selected)
	{
		// Selected cells use button_board and hide the info view; unselected cells use
		// button_board_2 and show it.
		this.setBackgroundResource(selected ? R.drawable.button_board : R.drawable.button_board_2);
		findViewById(R.id.info).setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
	}
	
	public DraftInfo getUser()
	{
		return item == null ? null : item.draftInfo;
	}

	@Override
	public void bind(Object data, int position)
	{
		// GridCell entry point. data must be a FriendItemData or null, otherwise the cast throws
		// ClassCastException.
		bind((FriendItemData)data, position);
	}
	
	public void bind(FriendItemData item, int position)
	{
		if (item == null || item.draftInfo == null)
		{
			// Clearing item stops getUser from returning a user from an earlier bind.
			this.item = null;
			this.setVisibility(View.INVISIBLE);
		}
		else
		{
			this.item = item;
			// The level is stored zero-based, so a stored 4 shows as 5.
			levelView.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(this.item.draftInfo.level + 1)));
			UserIconHelper.setUserIcon(iconView, this.item.draftInfo.iconIndex, false, this.item.draftInfo.isVip());
			nameView.setText(UserIconHelper.formatLabelWithStatus(this.item.draftInfo.name, false, this.item.draftInfo.isStatusFlag40()));
			labelView.setText(UiUtils.getString2(R.string.alli_weekly_contri) + ":" + this.item.draftInfo.getWeeklyContribution());
			showSelection(this.item.selectable);
			
			// A new listener is installed on each bind and reads item through this cell at click
			// time.
			this.setOnClickListener(new ToggleCellListener(this));
			this.setVisibility(View.VISIBLE);
		}
	}
}
