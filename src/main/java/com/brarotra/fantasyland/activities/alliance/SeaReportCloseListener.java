/*
 * Click handler that makes AlliSeaReportDialog refresh its list with the flag false; the matching
 * open handler passes true.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class SeaReportCloseListener implements View.OnClickListener
{
    final AlliSeaReportDialog outer;

    SeaReportCloseListener(AlliSeaReportDialog outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        outer.refreshList(false);
    }
}
