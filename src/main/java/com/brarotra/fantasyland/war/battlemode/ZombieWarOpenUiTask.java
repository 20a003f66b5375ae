/*
 * Runnable posted after the zombie fight starts. It only cancels the shared toast; it keeps the
 * handler that posted it.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.ui.UiUtils;

class ZombieWarOpenUiTask implements Runnable {

    ZombieWarOpenUiTask(ZombieWarStartResponseHandler responseHandler) {
        response = responseHandler;
    }

    @Override
    public void run() {
        UiUtils.cancelSharedToast();
    }

    final ZombieWarStartResponseHandler response;
}
