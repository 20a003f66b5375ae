/*
 * Delivers one parsed gamble message to the connection's listener when run; the listener is read
 * at run time, so a disconnect in between drops the message.
 */
package com.brarotra.fantasyland.data.gamble;

import org.json.JSONObject;

class RemoteMessageRunnable implements Runnable {
    final RemoteGambleConnection connection;
    private final JSONObject message;

    RemoteMessageRunnable(RemoteGambleConnection conn, JSONObject msg) {
        connection = conn;
        message = msg;
    }

    @Override
    public void run() {
        if (connection.listener != null) {
            connection.listener.onMessage(message);
        }
    }
}
