/*
 * Builds a non-leader team member's screen for multiplayer PvP: a send button labelled join or
 * quit by the shared PvP state, a refresh button, and a padded member list. Member data comes from
 * a server request keyed by the team time, and its response handler receives this view and fills
 * the list through setMemberData. Each member row gets a click listener that also holds this view.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class GroupMemberView extends LinearLayout
{
	private Button sendButton;
	private ImageTextButton refreshButton;
	private ListView memberList;
	
	public GroupMemberView(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public GroupMemberView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}
	
	/**
	 * Skips relabelling when no state object exists. Fighting gives join, and any other state
	 * gives quit.
	 */
	final void updateSendButton()
	{
		MultiPVPState state = DataManager.instance.getMultiPVPState();
		if (state != null)
		{
			if (state.getState() == MultiPVPState$MultiState.Fighting)
				sendButton.setText(UiUtils.getString2(R.string.mplayer_join));
			else
				sendButton.setText(UiUtils.getString2(R.string.quit));
		}
	}
	
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.group_member_view, this);
		
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(new MemberActionClickListener(this));
		// This runs after sendButton is assigned, since updateSendButton dereferences it.
		updateSendButton();
		
		refreshButton = (ImageTextButton) findViewById(R.id.refresh_button);		
		refreshButton.setText(null);
		refreshButton.setDisableDuration(15000);
		refreshButton.setOnClickListener(new MemberRefreshClickListener(this));
		
		memberList = (ListView) findViewById(R.id.list);
		
		loadMembers();
	}
	
	final void loadMembers()
	{
		long gangId = DataManager.instance.getMultiPVPState().getTeamTime();
		// With no team, no request is made and the list keeps no adapter.
		if (gangId > 0)
			ServerRequest.getGroupWarTeam(gangId, new GroupMemberListResponse(this)).start();
	}
	
	public void setMemberData(ScoreState[] members)
	{
		MemberGrid adapter = new MemberGrid(getContext());
		// Padding to the team size makes unfilled places appear as waiting slots.
		members = GroupLeaderView.ensureMemberSlots(members);
		adapter.setItems(members);
		// A new adapter and click listener are built on every call, replacing the previous ones.
		adapter.setClickListener(new MemberItemClickListener(this));
		memberList.setAdapter(adapter);
	}
}
