/*
 * List row view for one alliance battle report. The layout is inflated once and the replay button
 * is wired to a BattleReportClickListener; setData then fills the text, button and background from
 * a BattleResult2.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.war.alliance.report.BattleResult2;
import com.brarotra.fantasyland_cn.uc.R;

class AlliBattleReportAdapter$ReportItem extends LinearLayout
{
	private TextView titleText;
	private ImageView actionButton;

	/**
	 * Report this row shows, replaced on each setData call.
	 */
	BattleResult2 report;

	public AlliBattleReportAdapter$ReportItem(Context context)
	{
		super(context);

		initView(context);
	}

	public AlliBattleReportAdapter$ReportItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);

		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.allibattle_result_item, this);

		titleText = (TextView) findViewById(R.id.text);

		actionButton = (ImageView) findViewById(R.id.button);
		actionButton.setOnClickListener(new BattleReportClickListener(this));
	}

	public void setData(BattleResult2 battleResult)
	{
		report = battleResult;

		titleText.setText(report.getDescription());

		// Rows can be reused for another report, so the button's visibility and the background are
		// set on every call and not only in one branch.
		actionButton.setVisibility(report.getReplay() == null ? View.GONE : View.VISIBLE);

		// The background marks the outcome: button_board_4 for a win, button_board_5 otherwise.
		setBackgroundResource(report.isWin() ? R.drawable.button_board_4 : R.drawable.button_board_5);
	}
}
