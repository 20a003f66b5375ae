/*
 * Click handler that forwards a tab click to the held AllianceManageControl's showMembers; the
 * clicked view itself is ignored.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

/**
 * Shows the member tab.
 */
class MembersTabClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    MembersTabClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        control.showMembers();
    }
}
