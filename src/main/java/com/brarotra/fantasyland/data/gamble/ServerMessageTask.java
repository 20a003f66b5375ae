/*
 * Runnable that, when run, passes one stored JSON message to its FakeRemoteServer's sendMessage.
 */
package com.brarotra.fantasyland.data.gamble;

import org.json.JSONObject;

class ServerMessageTask implements Runnable {
    final FakeRemoteServer server;
    private final JSONObject message;

    ServerMessageTask(FakeRemoteServer host, JSONObject msg) {
        server = host;
        message = msg;
    }

    @Override
    public void run() {
        server.sendMessage(message);
    }
}
