/*
 * Reloads the alliance list when the refresh button is clicked, through AllianceList.requestList.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class AllianceListRefreshClickListener implements View.OnClickListener {
    final AllianceList list;

    AllianceListRefreshClickListener(AllianceList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        list.requestList();
    }
}
