/*
 * Feeds auto-fight results into ArenaItem rows, converting each through ArenaActivity.toEntry and
 * attaching a RecordCallback so a tapped row opens that fight's record.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class AutoResultAdapter extends BaseAdapter {
    final AutoResultDialog owner;
    private Context context;
    private ArenaAutoResult[] results;

    public AutoResultAdapter(AutoResultDialog owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    public void setResults(ArenaAutoResult[] results) {
        this.results = results;
    }

    @Override
    public int getCount() {
        // Reports no rows until setResults receives a non-null array.
        return results == null ? 0 : results.length;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when the list passes one, which requires every row view in
        // this list to be an ArenaItem.
        ArenaItem item = (ArenaItem) convertView;
        if (convertView == null)
            item = new ArenaItem(context);

        ArenaAutoResult result = results[position];
        ArenaItemInfo data = ArenaActivity.toEntry(result);
        if (data != null)
            data.callback = new RecordCallback(this, result);
        item.bind(data, 0);
        item.setWon(result.win);
        return item;
    }
}
