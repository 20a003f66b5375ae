/*
 * Task posted through HandlerActivity when a fort battle starts; it only cancels the shared toast.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.ui.UiUtils;

class FortWarBeginRunnable implements Runnable {
    final FortFightingScene owner;

    FortWarBeginRunnable(FortFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UiUtils.cancelSharedToast();
    }
}
