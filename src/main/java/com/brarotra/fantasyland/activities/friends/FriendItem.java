/*
 * Grid cell view that shows one account, bound from a FriendItemData in one of two modes.
 * Selectable data gets friend-status icons, plus a grey icon unless status flag 10 is set. Other
 * data shows alliance rank, contribution score and an alliance-info line, with the status panel
 * hidden. The static builders wrap account lists into FriendItemData arrays that share the same
 * name and delete listeners. getData exposes the bound account to click listeners.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class FriendItem extends LinearLayout implements GridCell {
	/**
	 * Shared stateless listener that opens the detail dialog for whichever FriendItem it is
	 * attached to.
	 */
	public static final View.OnClickListener clickListener = new FriendItemClickListener();
	private TextView levelText;
	private TextView nameText;
	private TextView name2Text;
	private TextView addressText;
	private ImageView iconView;
	private ImageView labelView;
	private ImageView deleteButton;
	private ImageView sosView;
	private ImageView burnView;
	/**
	 * Holds the last bound account, or null after an empty bind.
	 */
	private UserAccount.DraftInfo draftInfo;

	public FriendItem(Context context) {
		super(context);
		initViews(context);
	}

	public FriendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	/**
	 * Member types other than the three listed map to no string and return null.
	 */
	public static String allianceTitle(AllianceMemberType memberType) {
		int id = 0;
		switch (memberType) {
		case Leader:
			id = R.string.alliance_leader;
			break;
		case ViceLeader:
			id = R.string.alliance_vleader;
			break;
		case Member:
			id = R.string.alliance_member;
			break;
		}
		return id == 0 ? null : UiUtils.getString2(id);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.friend_item, this);
		setBackgroundResource(R.drawable.button_board);
		levelText = (TextView) findViewById(R.id.level);
		nameText = (TextView) findViewById(R.id.name);
		name2Text = (TextView) findViewById(R.id.name2);
		addressText = (TextView) findViewById(R.id.address);
		iconView = (ImageView) findViewById(R.id.icon);
		labelView = (ImageView) findViewById(R.id.label);
		deleteButton = (ImageView) findViewById(R.id.delete_button);
		sosView = (ImageView) findViewById(R.id.status_sos);
		burnView = (ImageView) findViewById(R.id.status_burn);
	}

	@Override
	public void bind(Object data, int position) {
		bind((FriendItemData) data, position);
	}

	public void bind(FriendItemData data, int position) {
		// Empty slots keep their layout space but turn invisible and drop the previous account.
		if (data == null || data.draftInfo == null) {
			draftInfo = null;
			setVisibility(View.INVISIBLE);
			return;
		}

		draftInfo = data.draftInfo;
		// The shown level is the stored level plus one, so a level of 0 displays as 1.
		levelText.setText(UiUtils.formatResource(R.string.level_short, Integer
				.toString(data.draftInfo.level + 1)));
		UserIconHelper.setUserIcon(iconView, draftInfo.iconIndex,
				draftInfo.isStatusFlag4(), draftInfo.isVip());
		if (data.selectable) {
			nameText.setText(UserIconHelper.formatLabelWithStatus(
					data.draftInfo.name, draftInfo.isStatusFlag4(),
					draftInfo.isStatusFlag40()));
			addressText.setText(data.draftInfo.getDisplayAddress());
			// Each status view is reset before the switch, so a reused cell does not keep icons
			// from its previous account.
			labelView.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.GONE);
			name2Text.setVisibility(View.INVISIBLE);
			sosView.setVisibility(View.INVISIBLE);
			burnView.setVisibility(View.INVISIBLE);
			switch (DataManager.instance.getFriendsData().getFriendStatus(
					data.draftInfo.key)) {
			// Verified friends get the label, plus the sos and burn icons for status flags 2 and
			// 1; unverified ones show the second name line.
			case Verified:
				labelView.setVisibility(View.VISIBLE);
				if (data.draftInfo.isStatusFlag2())
					sosView.setVisibility(View.VISIBLE);
				if (data.draftInfo.isStatusFlag1())
					burnView.setVisibility(View.VISIBLE);
				break;
			case UnVerified:
				name2Text.setVisibility(View.VISIBLE);
				break;
			}
			// A grey filter marks accounts without status flag 10; clearing the filter matters
			// because the cell may have been grey before.
			if (draftInfo.isStatusFlag10())
				iconView.setColorFilter(null);
			else
				iconView.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
		} else {
			TextView alliaInfoText = (TextView) findViewById(R.id.alliaInfo);
			alliaInfoText.setVisibility(View.VISIBLE);
			alliaInfoText.setText(UserIconHelper.formatLabelWithStatus(
					data.draftInfo.name, draftInfo.isStatusFlag4(),
					draftInfo.isStatusFlag40()));
			nameText.setText(allianceTitle(draftInfo.getAllianceMemberType()));
			// The contribution label and the score are joined with nothing between them.
			addressText.setText(UiUtils.getString2(R.string.contribution)
					+ draftInfo.allianceScore);
			name2Text.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.statusPanel))
					.setVisibility(View.GONE);
		}

		if (data.nameClickListener != null)
			setOnClickListener(data.nameClickListener);

		// The delete control appears only when the data carries a delete listener.
		if (data.clickListener != null) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new FriendItemClickListener2(this, data));
		} else 
			deleteButton.setVisibility(View.GONE);
		setVisibility(View.VISIBLE);
	}

	public static FriendItemData[] buildDraftItems(UserAccount.DraftInfo[] list,
			boolean fullInfo, View.OnClickListener onNameClicked,
			View.OnClickListener onDeleteClicked) {
		// A null list gives null rather than an empty array; each element becomes one
		// FriendItemData that shares both listeners.
		if (list == null)
			return null;
		FriendItemData[] data = new FriendItemData[list.length];
		for (int i = 0; i < list.length; ++i) {
			FriendItemData draft = new FriendItemData(list[i], fullInfo);
			draft.nameClickListener = onNameClicked;
			draft.clickListener = onDeleteClicked;
			data[i] = draft;
		}
		return data;
	}

	/**
	 * Same as buildDraftItems, but it takes each account's draft info first.
	 */
	public static FriendItemData[] buildAccountItems(UserAccount[] list,
			boolean fullInfo, View.OnClickListener onNameClicked, View.OnClickListener onDeleteClicked) {
		if (list == null)
			return null;
		FriendItemData[] data = new FriendItemData[list.length];
		for (int i = 0; i < list.length; ++i) {
			FriendItemData draft = new FriendItemData(list[i].getDraftInfo(),
					fullInfo);
			draft.nameClickListener = onNameClicked;
			draft.clickListener = onDeleteClicked;
			data[i] = draft;
		}
		return data;
	}

	public UserAccount.DraftInfo getData() {
		return draftInfo;
	}
}
