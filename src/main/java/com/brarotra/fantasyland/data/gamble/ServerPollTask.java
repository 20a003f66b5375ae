/*
 * Runnable that, when run, calls sendFinalResult with null on its FakeRemoteServer.
 */
package com.brarotra.fantasyland.data.gamble;

class ServerPollTask implements Runnable {
    final FakeRemoteServer server;

    ServerPollTask(FakeRemoteServer host) {
        server = host;
    }

    @Override
    public void run() {
        server.sendFinalResult(null);
    }
}
