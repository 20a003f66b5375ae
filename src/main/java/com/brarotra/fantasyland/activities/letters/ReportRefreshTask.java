/*
 * Body of each refresh tick. It skips ticks while a server refresh is pending and reloads the
 * lists when flagged. It then updates countdowns on the visible rows and starts a journey refresh
 * as soon as one row returns true.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;

class ReportRefreshTask implements Runnable {
    final LetterListManager owner;
    boolean running;

    ReportRefreshTask(LetterListManager listManager) {
        owner = listManager;
    }

    @Override
    public void run() {
        // running stays true until ReportRefreshCallback clears it, so only one refresh request is
        // pending at a time.
        if (running)
            return;

        if (owner.needsReload) {
            owner.reloadReports();
            owner.needsReload = false;
        }
        boolean hasObsolete = false;
        int childCount = owner.listView.getChildCount();
        int i = 0;
        do {
            if (i >= childCount)
                break;
            View view = owner.listView.getChildAt(i);
            // Any visible child that is not a ConquerReportItem ends the tick with no refresh.
            // This happens on the letter tabs.
            if (!(view instanceof ConquerReportItem))
                return;
            // Rows after the first one that returns true are not updated on this tick.
            if (((ConquerReportItem) view).updateCountdown()) {
                hasObsolete = true;
                break;
            }
            i++;
        } while (true);

        if (hasObsolete) {
            running = true;
            DataManager.instance.refreshJourneys(owner.activity, new ReportRefreshCallback(this));
        }
    }
}
