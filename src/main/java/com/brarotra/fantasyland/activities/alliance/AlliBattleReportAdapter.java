/*
 * List adapter over a copied list of BattleResult2 reports that builds or reuses one ReportItem
 * row per position.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.war.alliance.report.BattleResult2;

import java.util.ArrayList;
import java.util.List;

public class AlliBattleReportAdapter extends BaseAdapter
{
	private List reports;
	private Context context;

	public AlliBattleReportAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * The list is copied, so later changes to the caller's list do not reach the adapter.
	 */
	public void setReports(List list)
	{
		reports = new ArrayList(list);
	}

	@Override
	public int getCount()
	{
		// Until setReports is called, the adapter reports zero rows.
		return reports == null ? 0 : reports.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Items are known only by position; getItem returns the index, not the report.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AlliBattleReportAdapter$ReportItem reportItem = (AlliBattleReportAdapter$ReportItem) convertView;
		if (convertView == null)
			reportItem = new AlliBattleReportAdapter$ReportItem(context);

		reportItem.setData((BattleResult2) reports.get(position));
		return reportItem;
	}
}
