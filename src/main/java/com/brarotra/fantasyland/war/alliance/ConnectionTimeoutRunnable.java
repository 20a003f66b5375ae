/*
 * Runnable that asks the controller to show a retry dialog with the connection-timeout message.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland_cn.uc.R;

class ConnectionTimeoutRunnable implements Runnable {

    final AllianceBattleController controller;

    ConnectionTimeoutRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        controller.showRetryDialog(R.string.connection_timeout);
    }
}
