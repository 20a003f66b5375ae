/*
 * On a tap, sets the activity's count to page + 1 while selectedCount is 6 or less, and otherwise
 * lowers it by one. For example, 9 becomes 8 and 4 becomes page + 1.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.View;

class PageButtonListener implements View.OnClickListener {
    private final int page;
    final ProduceActivity activity;
    
    PageButtonListener(ProduceActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedCount <= 6) {
            activity.updateCount(page + 1);
        } else {
            activity.updateCount(activity.selectedCount - 1);
        }
    }
}
