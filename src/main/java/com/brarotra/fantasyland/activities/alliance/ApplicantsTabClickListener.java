/*
 * Click handler that forwards a tab click to the held AllianceManageControl's showApplicants; the
 * clicked view itself is ignored.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

/**
 * Shows the applicant tab.
 */
class ApplicantsTabClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    ApplicantsTabClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        control.showApplicants();
    }
}
