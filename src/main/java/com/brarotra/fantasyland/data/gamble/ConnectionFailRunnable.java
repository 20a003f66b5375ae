/*
 * When run, ends the gamble through GambleManager.exitGamble with the connection-failure string
 * resource.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland_cn.uc.R;

class ConnectionFailRunnable implements Runnable {
    final GambleManager manager;

    ConnectionFailRunnable(GambleManager gambleManager) {
        manager = gambleManager;
    }

    @Override
    public void run() {
        manager.exitGamble(R.string.connection_fail);
    }
}
