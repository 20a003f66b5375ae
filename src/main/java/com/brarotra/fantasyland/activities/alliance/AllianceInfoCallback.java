/*
 * Callback that receives an AllianceInfo once one is ready, as AllianceListControlNotifyTask
 * delivers it.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;

public interface AllianceInfoCallback {
    public void onInfo(AllianceInfo member);
}
