/*
 * Shows an alliance's details by storing it under "AllianceInfo" and posting dialog 351, the same
 * pair that the search and info response handlers use.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;

class AllianceInfoOpener implements AllianceInfoCallback {
    @Override
    public void onInfo(AllianceInfo allianceInfo) {
        HandlerActivity.putValue("AllianceInfo", allianceInfo);
        HandlerActivity.postDialog(351);
    }
}
