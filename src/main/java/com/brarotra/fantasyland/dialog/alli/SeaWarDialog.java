/*
 * Shows the alliance sea war status and sets up one confirm button whose label and visibility
 * match that status. The constructor wires the button to SeaWarButtonListener and the info_text
 * view to the rules popup. onStart reloads seaWarData from DataManager on every start, so the text
 * follows the latest state. seaWarData is package-visible because the button listener and the join
 * callback read and replace it.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.sea.SeaWarActivityData;
import com.brarotra.fantasyland.data.sea.SeaWarActivityData.SeaWarState;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class SeaWarDialog extends BaseDialog
{
	SeaWarActivityData seaWarData;
	private TextView infoText;
	private Button confirmButton;
	
	public SeaWarDialog(HandlerActivity context) 
	{
		super(context, R.layout.dialog_seawar_state);
		
		setTitle2(R.string.altas3_building_seawar);
		setWidthRatio(0.65f);
		
		infoText = (TextView)findViewById(R.id.info);
		confirmButton = (Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new SeaWarButtonListener(this));
		findViewById(R.id.info_text).setOnClickListener(new SeaWarRuleListener(this));
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		
		// The button is hidden at the start of every showing. Only the Signing branch, or an
		// active war with an unfinished plan, makes it visible again.
		confirmButton.setVisibility(View.GONE);
		seaWarData = DataManager.instance.getSeaData();
		// Without sea war data there is nothing to show, so the dialog closes before any state is
		// read.
		if (seaWarData == null)
		{
			this.dismiss();
			return;
		}
		
		SeaWarState state = seaWarData.getState();
		// The remaining time is formatted once and reused by each message that includes it.
		String time = com.brarotra.fantasyland.ui.UiUtils.formatDateTime(seaWarData.getRemainingTime());
		// In Idle only the countdown message appears and the button stays hidden.
		if (state == SeaWarState.Idle)
		{
			infoText.setText(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_idle_msg, time));
		}
		else if (state == SeaWarState.Signing)
		{
			StringBuilder builder = new StringBuilder();
			if (seaWarData.getActive())
			{
				builder.append(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_joined_msg, time));
				confirmButton.setText(R.string.quit);
			}
			else
			{
				builder.append(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_join_msg, time));
				confirmButton.setText(R.string.champion_submit);
				
				if (!DataManager.instance.canJoinSeaWar())
				{
					// HTML line breaks are used because the built text is parsed with toHtml
					// below.
					builder.append("<br/>").append(UiUtils.getString2(R.string.seawar_join_disable_tip));
				}
			}
			
			// The displayed alliance power is the stored power plus one, so a stored 4 shows as 5.
			builder.append("<br/>").append(UiUtils.formatResource(R.string.alliance_power, Integer.toString(DataManager.instance.getAlliance().power + 1)));
			
			infoText.setText(com.brarotra.fantasyland.ui.UiUtils.toHtml(builder.toString()));
			confirmButton.setVisibility(View.VISIBLE);
			// Enabling depends only on canJoinSeaWar, even when the button is labelled quit for an
			// active participant.
			confirmButton.setEnabled(DataManager.instance.canJoinSeaWar());
		}
		else if (state == SeaWarState.Grouping)
		{
			// Grouping shows a message only; the button stays hidden.
			if (seaWarData.getActive())
				infoText.setText(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_grouping_msg, time));
			else
				infoText.setText(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_notjoin_msg, time));
		}
		else
		{
			// Any state other than Idle, Signing or Grouping lands here, and only an active
			// participant can be offered the current plan.
			if (seaWarData.getActive())
			{
				AllianceBattlePlan plan = DataManager.instance.getCurrentPlan();
				// A missing or finished plan shows the war-end text and keeps the button hidden.
				if (plan == null || plan.isFinished())
				{
					infoText.setText(R.string.war_end);
				}
				else
				{
					infoText.setText(plan.getStatusText());
					confirmButton.setText(R.string.mplayer_join);
					confirmButton.setVisibility(View.VISIBLE);
					confirmButton.setEnabled(true);
				}
			}
			else
			{
				infoText.setText(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.seawar_notjoin_msg, time));
			}
		}
	}
}
