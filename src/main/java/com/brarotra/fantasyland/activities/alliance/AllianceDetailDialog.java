/*
 * Shows one alliance's summary and member list, and sets up the apply, cancel-application and
 * attack buttons for the current player. The caller stores an AllianceInfo under "AllianceInfo"
 * before calling populate, which reads it into allianceInfo and renders the summary. If the member
 * list is still null, populate asks the server for it, and LoadAllianceCallback then calls
 * showMembers and showSummary again. The click listeners read allianceInfo back from this dialog,
 * so it must be set before any button can be pressed.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.activities.friends.FriendListAdapter;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.ItemLevel;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

/**
 * Alliance detail
 */

public class AllianceDetailDialog extends BaseDialog
{
	private TextView nameText;
	private TextView levelText;
	private TextView leaderText;
	private TextView memberCountText;
	private TextView scoreText;
	private TextView signatureText;

	private ListView membersList;

	private Button infoButton;
	private Button attackButton;
	
	public AllianceDetailDialog(HandlerActivity activity)
	{
		super(activity, R.layout.alliance_detail_dialog);
		nameText = (TextView)findViewById(R.id.item0);
		levelText = (TextView)findViewById(R.id.item1);
		leaderText = (TextView)findViewById(R.id.item2);
		memberCountText = (TextView)findViewById(R.id.item3);
		scoreText = (TextView)findViewById(R.id.item4);
		signatureText = (TextView)findViewById(R.id.item5);
		membersList = (ListView)findViewById(R.id.list);
		infoButton = (Button)findViewById(R.id.info_button);
		attackButton = (Button)findViewById(R.id.attack_button);
		// Resource id 0 removes the background that the content host would otherwise draw.
		findViewById(R.id.contentHost).setBackgroundResource(0);
		setTitle2(R.string.alliance_detail);
		// The dialog takes 0.8 of the screen width; its height comes from the layout.
		setWidthRatioFixedHeight(0.8f);
	}
	
	/**
	 * Set by populate and updated by LoadAllianceCallback; read by the apply, cancel and attack
	 * listeners.
	 */
	AllianceInfo allianceInfo;
	
	/**
	 * Builds a fresh adapter on each call, so a second call after the server reply replaces the
	 * list contents rather than adding to them.
	 */
	final void showMembers()
	{
		FriendListAdapter fAdapter = new FriendListAdapter(HandlerActivity.getActiveActivity());
		fAdapter.setData(AllianceActivity.sortInfos(allianceInfo.memberList), false, FriendItem.clickListener);
		membersList.setAdapter(fAdapter);
	}
	
	/**
	 * Safe to call twice: every text is overwritten and the button states are recomputed from
	 * allianceInfo and DataManager on each call.
	 */
	final void showSummary()
	{
		nameText.setText(allianceInfo.name);
		// The stored level counts from zero, so a stored 0 is shown as "1".
		levelText.setText(Integer.toString(allianceInfo.level + 1));
		leaderText.setText(allianceInfo.leaderName);
		signatureText.setText(allianceInfo.signature);
		
		int maxMemberCount = AllianceConfig.INSTANCE.getPopulationCount(allianceInfo.popuLevel);
		// Only an exact match counts as full; in that case the purple "full" label is appended and
		// the text is rendered as HTML.
		if (allianceInfo.currentNumber == maxMemberCount)
		{
			memberCountText.setText(UiUtils.toHtml(allianceInfo.currentNumber + "/" + maxMemberCount + com.brarotra.fantasyland.ui.UiUtils.wrapPurple(UiUtils.getString2(R.string.alliance_member_full))));
		}
		else
		{
			memberCountText.setText(allianceInfo.currentNumber + "/" + maxMemberCount);
		}
		
		// Looks up the entry for level + 1, whose level value is shown as the score target, for
		// example "350/500"; when the config has no entry, only the score is shown.
		ItemLevel level = AllianceConfig.INSTANCE.getLevel(allianceInfo.level + 1);
		if (level == null)
		{
			scoreText.setText(String.format("%d", allianceInfo.score));
		}
		else
		{
			scoreText.setText(String.format("%d/%d", allianceInfo.score, level.level));
		}
		
		// Attack starts hidden and is shown only in the other-alliance branch below.
		attackButton.setVisibility(View.GONE);
		PlayerData2 me = DataManager.instance.getMyPlayer();
		// Without a player, or with no alli_door building, no action button is offered at all.
		if (me != null && me.getBuildingCount(GlobalType.alli_door) != 0)
		{
			infoButton.setVisibility(View.VISIBLE);
			infoButton.setEnabled(true);			
			if (DataManager.instance.isInAlliance())
			{
				// A member of an alliance cannot apply, so the info button is hidden and only
				// attack may be offered.
				infoButton.setVisibility(View.GONE);
				// Attack is never offered against the player's own alliance; when the keys match,
				// the button stays hidden.
				if (DataManager.instance.hasMyAllianceInfo() && DataManager.instance.getMyAllianceInfo().key != allianceInfo.key)
				{
					boolean enableAttack = false;
					// Attack becomes visible only if the player data at index 2 exists and has at
					// least one alli_cage building.
					PlayerData2 otherPD = DataManager.instance.getPlayerData(2);
					if (otherPD != null)
					{
						enableAttack = otherPD.getBuildingCount(GlobalType.alli_cage) != 0;						
					}
					
					attackButton.setVisibility(enableAttack ? View.VISIBLE : View.GONE);
					attackButton.setOnClickListener(new AttackClickListener(this));
				}
			}
			else
			{
				// Not yet applied to this alliance: apply is offered only while the application
				// count is below GameConfig.applyAlliMax; once at the cap, the button is hidden.
				if (!DataManager.instance.hasAppliedTo(allianceInfo.key))
				{
					if (DataManager.instance.getApplyCount() < GameConfig.applyAlliMax)
					{
						infoButton.setText(R.string.alliance_apply);
						infoButton.setVisibility(View.VISIBLE);
						// Stays visible but disabled when the alliance is full; ApplyClickListener
						// also checks this.
						if (allianceInfo.currentNumber == maxMemberCount) infoButton.setEnabled(false);
						infoButton.setOnClickListener(new ApplyClickListener(this));
					}
					else
					{
						infoButton.setVisibility(View.GONE);
					}
				}
				else
				{
					// Already applied here, so the same button becomes a cancel button.
					infoButton.setVisibility(View.VISIBLE);
					infoButton.setText(R.string.alliance_cancel);
					infoButton.setOnClickListener(new CancelClickListener(this));
				}
			}
		}
		else
		{
			infoButton.setVisibility(View.GONE);			
		}
	}
	
	public void populate()
	{
		// takeValue is expected to hand over the value stored under this key; if none is there,
		// the dialog stays unpopulated.
		allianceInfo = (AllianceInfo)HandlerActivity.takeValue("AllianceInfo");
		if (allianceInfo == null) return;
		
		showSummary();
		// A null member list means only summary data is known, so the full alliance is fetched
		// from the server and rendered by LoadAllianceCallback.
		if (allianceInfo.memberList == null)
		{
			ServerRequest.getAlliance(allianceInfo.key, new LoadAllianceCallback(this)).start();
		}
		else
		{
			showMembers();
		}
	}	
}
