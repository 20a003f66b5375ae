/*
 * Click handler that makes AlliSeaReportDialog refresh its list with the flag true; the matching
 * close handler passes false.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class SeaReportOpenListener implements View.OnClickListener
{
    final AlliSeaReportDialog outer;

    SeaReportOpenListener(AlliSeaReportDialog outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        outer.refreshList(true);
    }
}
