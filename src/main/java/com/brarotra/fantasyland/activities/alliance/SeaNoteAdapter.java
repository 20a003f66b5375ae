/*
 * List adapter that shows each Letter of a LinkedList as an AlliSeaReportDialog$SeaNoteItem row,
 * reusing the row the list view hands back when there is one.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.noti.Letter;

import java.util.LinkedList;

class SeaNoteAdapter extends BaseAdapter
{
    private Context context;
    private LinkedList list;

    public SeaNoteAdapter(Context context, LinkedList list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // A null list or an out-of-range position gives null instead of throwing.
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is cast straight to SeaNoteItem, so convertView must come from this
        // adapter; a null convertView gets a new item.
        AlliSeaReportDialog$SeaNoteItem item = (AlliSeaReportDialog$SeaNoteItem) convertView;
        if (convertView == null)
        {
            item = new AlliSeaReportDialog$SeaNoteItem(context);
        }
        // getItem can return null, so setLetter may receive null for a position outside the list.
        item.setLetter((Letter) getItem(position));
        return item;
    }

}
