/*
 * Runs after the population cost is paid. It dismisses the dialog, then sends the upgrade request
 * for the level with a handler that runs the caller's success task.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ServerRequest;

class AlliancePopulationPurchaseTask implements Runnable {
    final AlliancePopulationPurchaseClickListener outer;

    private final int level;
    private final Runnable callback;

    AlliancePopulationPurchaseTask(AlliancePopulationPurchaseClickListener outer, int level, Runnable callback) {
        this.outer = outer;
        this.level = level;
        this.callback = callback;
    }

    @Override
    public void run() {
        outer.dialog.dismiss();
        ServerRequest.allianceAlliPp(level, new AlliancePopulationResponseHandler(this, callback)).start();
    }
}
