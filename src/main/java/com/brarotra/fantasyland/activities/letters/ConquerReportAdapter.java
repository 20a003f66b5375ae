/*
 * Feeds conquer journeys to a list view. It reuses the offered row view or creates a
 * ConquerReportItem, then binds it with the journey at that position and the attack flag set
 * together with the list.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.ConquerJourney;

import java.util.List;

class ConquerReportAdapter extends BaseAdapter {
    private boolean attackMode;
    private Context context;
    private List journeys;

    public ConquerReportAdapter(Context c) {
        context = c;
    }

    /**
     * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged
     * afterward. The single flag applies to every row.
     */
    public void setJourneys(List journeyList, boolean isAttack) {
        attackMode = isAttack;
        journeys = journeyList;
    }

    @Override
    public int getCount() {
        // Before any list is set, the count is zero, so the list view requests no rows.
        return journeys != null ? journeys.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cached, ViewGroup parent) {
        ConquerReportItem item = (ConquerReportItem) cached;
        if (cached == null)
            item = new ConquerReportItem(context);

        item.bind((ConquerJourney) journeys.get(position), attackMode);

        return item;
    }
}
