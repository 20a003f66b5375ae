/*
 * Reuses the letter adapter's list, count and ids but renders each row as a TiantiReportItem. A
 * new item is created when no view is offered for reuse.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brarotra.fantasyland.data.noti.Letter;

public class TiantiReportAdapter extends LetterListAdapter {

    public TiantiReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View cached, ViewGroup parent) {
        TiantiReportItem item = (TiantiReportItem) cached;
        if (cached == null)
            item = new TiantiReportItem(context);

        item.setData((Letter) letters.get(position));

        return item;
    }
}
