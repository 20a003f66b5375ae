/*
 * Runnable that shows a toast with the alliance war attend-max string, passing the fixed options
 * true, 0.5f and false to the toast helper.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland_cn.uc.R;

class ShowAttendMaxToastRunnable implements Runnable {

    final AllianceBattleController controller;

    ShowAttendMaxToastRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString2(R.string.alli_war_attend_max),
                true, 0.5f, false);
    }
}
