/*
 * Task posted when a war battle starts; it only cancels the shared toast.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.ui.UiUtils;

class WarBeginRunnable implements Runnable {
    final WarFightingScene owner;

    WarBeginRunnable(WarFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UiUtils.cancelSharedToast();
    }
}
