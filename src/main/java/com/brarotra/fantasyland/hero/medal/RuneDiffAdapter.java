/*
 * List adapter over a flat list where each row takes two entries, the left at index 2*position and
 * the right at 2*position+1. The row count is size/2 by integer division, so an odd trailing entry
 * is never shown: 5 entries give 2 rows. Every row gets the same click listener, which reads the
 * listener field set by setData.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.RuneItem;

import java.util.LinkedList;

class RuneDiffAdapter extends BaseAdapter
{
    private Context context;
    private LinkedList<RuneItem> items;
    /**
     * Package-visible so RuneRowClickListener can read it; may be null.
     */
    RuneDiffListener listener;

    private View.OnClickListener rowClickListener = new RuneRowClickListener(this);

    public RuneDiffAdapter(Context context)
    {
        this.context = context;
    }

    public void setData(LinkedList<RuneItem> items, RuneDiffListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size() / 2;
    }

    @Override
    public Object getItem(int position)
    {

        // Returns only the left entry of the pair.
        return (items == null || position >= items.size() / 2) ? null : items.get(2 * position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RuneDiffControl.RuneItemRow itemRow = (RuneDiffControl.RuneItemRow)convertView;
        if (itemRow == null)
        {
            itemRow = new RuneDiffControl.RuneItemRow(context);
        }

        if (items != null && position < items.size() / 2)
        {
            RuneItem left = items.get(2 * position);
            RuneItem right = items.get(2 * position + 1);
            itemRow.setItems(left, right);
            itemRow.setOnClickListener(rowClickListener);
        }

        return itemRow;
    }
}
