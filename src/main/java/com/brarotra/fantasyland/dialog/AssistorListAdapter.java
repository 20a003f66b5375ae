/*
 * Adapts a list of ShortcutTask objects to AssistorItemView rows for the right-hand list of
 * AssistorDialog, treating a null list as empty.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

class AssistorListAdapter extends BaseAdapter
{
    final AssistorDialog dialog;
    private LinkedList items;
    
    public AssistorListAdapter(AssistorDialog dialog, LinkedList items)
    {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast holds because every row this adapter returns is an AssistorItemView.
        AssistorItemView view = (AssistorItemView) convertView;
        if (view == null)
            view = new AssistorItemView(dialog.getContext());
        // A position out of range returns the row without binding a task.
        if (items != null && position >= 0 && position < items.size())
        {
            view.setAssistor((ShortcutTask) items.get(position));
        }
        return view;
    }

}
