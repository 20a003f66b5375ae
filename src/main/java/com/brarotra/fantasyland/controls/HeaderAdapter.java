/*
 * Feeds an array of HeaderRow objects to a list view, building one HeaderTableRow per position and
 * rebinding recycled rows through setRowData. Rows come from setRows, and until that is called the
 * adapter reports zero items.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class HeaderAdapter extends BaseAdapter
{
    private HeaderRow[] rows;
    private Context context;

    public HeaderAdapter(HeaderTableView owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
    }

    public void setRows(HeaderRow[] rows)
    {
        // Only stores the array; nothing here notifies the list, so a new array shows only once
        // the list refreshes.
        this.rows = rows;
    }

    @Override
    public int getCount()
    {
        return rows == null ? 0 : rows.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the HeaderRow at that position.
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
        // A recycled view must be a HeaderTableRow, or this cast throws.
        HeaderTableRow row = (HeaderTableRow) convertView;
        if (convertView == null)
            row = new HeaderTableRow(owner, context);
        row.setRowData(rows[position]);
        return row;
    }

    final HeaderTableView owner;
}
