/*
 * Opens the letter composer addressed to the whole alliance, passing the target and display name
 * through HandlerActivity values before starting LetterComposeActivity.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.letters.LetterComposeActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class AllianceMembersLetterClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    AllianceMembersLetterClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        // The alliance key goes in as a string under "targetUser"; for example, key 42 becomes
        // "42".
        HandlerActivity.putValue("targetUser", "" + control.alliance.key);
        HandlerActivity.putValue("name", UiUtils.formatResource(R.string.alli_all_members, control.alliance.name));
        HandlerActivity.postStartActivityOfClass(LetterComposeActivity.class);
    }
}
