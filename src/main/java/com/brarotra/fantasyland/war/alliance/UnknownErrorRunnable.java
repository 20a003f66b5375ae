/*
 * Runnable that shows a retry dialog with the unknown-error message, but only while the
 * controller's plan is not finished; a finished plan gets no dialog.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland_cn.uc.R;

class UnknownErrorRunnable implements Runnable {

    final AllianceBattleController controller;

    UnknownErrorRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        if (!controller.plan.isFinished())
            controller.showRetryDialog(R.string.unknown_error);
    }
}
