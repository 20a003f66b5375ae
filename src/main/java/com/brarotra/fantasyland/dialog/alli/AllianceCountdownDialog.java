/*
 * Shows the alliance battle plans for a mode and map read from HandlerActivity values and lets the
 * player start or pick one. onStart asks DataManager for a single plan first. If one exists, its
 * status is shown with a confirm button wired to PlanStartListener. Otherwise every matching plan
 * becomes a clickable text row wired to PlanClickListener. The two layouts exclude each other:
 * each path hides the other path's panel and button.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.List;

public class AllianceCountdownDialog extends BaseDialog
{
	private TextView infoText;
	private LinearLayout infoPanel;
	private ImageButton confirmButton;

	public AllianceCountdownDialog(HandlerActivity context)
	{
		super(context, R.layout.dialog_alli_countdown);

		setTitle2(R.string.alli_cd_title);

		infoText = (TextView) findViewById(R.id.other_info);
		infoPanel = (LinearLayout) findViewById(R.id.info_panel);
		confirmButton = (ImageButton) findViewById(R.id.confirm_button);
		setWidthRatioFixedHeight(0.6f);
	}

	private void showPlan(AllianceBattlePlan plan)
	{
		// The list panel is hidden so only the single plan's status text is visible.
		infoPanel.setVisibility(View.GONE);
		infoText.setVisibility(View.VISIBLE);
		infoText.setText(plan.getStatusText());

		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(new PlanStartListener(this, plan));
	}

	private void showPlanList(List<AllianceBattlePlan> plans)
	{
		infoPanel.setVisibility(View.VISIBLE);
		// Rows from an earlier showing are removed first, so starting the dialog again does not
		// stack duplicate rows.
		infoPanel.removeAllViews();
		infoText.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);

		// Each row repeats the same styling and gets its own listener bound to that row's plan.
		for (int i = 0; i < plans.size(); ++i)
		{
			TextView planText = new TextView(getContext());
			planText.setBackgroundResource(R.drawable.toggle_white);
			planText.setPadding(8, 8, 8, 8);
			planText.setTextAppearance(getContext(), R.style.TextDarkBrownXX);
			AllianceBattlePlan plan = plans.get(i);
			planText.setText(plan.getStatusText());
			planText.setOnClickListener(new PlanClickListener(this, plan));
			infoPanel.addView(planText);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Mode and map are read by key from values held by HandlerActivity.
		AllianceBattlePlan.Mode mode = (AllianceBattlePlan.Mode) HandlerActivity.takeValue("mo");
		MapConfig.Mode mapId = (MapConfig.Mode) HandlerActivity.takeValue("map");
		AllianceBattlePlan plan = DataManager.instance.getPlan(mode, mapId);
		if (plan != null)
			showPlan(plan);
		else
		{
			List<AllianceBattlePlan> plans = DataManager.instance.getPlans(mode, mapId);
			// If both lookups come up empty, neither show method runs and the views keep the
			// visibility they already had.
			if (!plans.isEmpty())
				showPlanList(plans);
		}
	}
}
