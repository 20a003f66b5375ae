package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

/**
 * Shows the applicant tab.
 */
class AllianceManageSecondClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    AllianceManageSecondClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        control.showApplicants();
    }
}
