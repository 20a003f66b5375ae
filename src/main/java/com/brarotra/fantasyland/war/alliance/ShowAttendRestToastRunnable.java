/*
 * Runnable that shows a toast with the alliance war attend-rest string, formatted with one more
 * than the configured attend maximum. For example, a configured maximum of 3 puts "4" into the
 * message.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland_cn.uc.R;

class ShowAttendRestToastRunnable implements Runnable {

    final AllianceBattleController controller;

    ShowAttendRestToastRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.formatResource(R.string.alli_war_attend_rest, Integer.toString(GameConfig.alliWarAttendMax + 1)),
                true, 0.5f, false);
    }
}
