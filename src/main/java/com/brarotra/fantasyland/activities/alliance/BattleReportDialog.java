/*
 * Lists the alliance battle messages held by AllianceBattleController in a ListView, using
 * AlliBattleReportAdapter. Each onStart reloads the list and shows the empty-text view when there
 * are no messages.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.List;

public class BattleReportDialog extends BaseDialog
{
	private ListView list;
	private AlliBattleReportAdapter adapter;
	private View emptyView;
	
	public BattleReportDialog(HandlerActivity activity) 
	{
		super(activity, R.layout.alliance_battle_report_dialog);
		setTitle2(R.string.battle_report);
		
		list = (ListView) findViewById(R.id.list);
		adapter = new AlliBattleReportAdapter(getContext());
		list.setAdapter(adapter);
		emptyView = findViewById(R.id.empty_text);
		
		setWidthRatioFixedHeight(0.55f);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		List reports = AllianceBattleController.INSTANCE.getMessages();
		adapter.setReports(reports);
		adapter.notifyDataSetChanged();
		// getMessages must not return null here, because isEmpty is called on it directly.
		emptyView.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
