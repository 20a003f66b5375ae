/*
 * Base transport for gamble operations: subclasses connect, send and disconnect, and report
 * progress through updateState. updateState stores the new ConnectState and forwards it to the
 * listener if one is set. A new connection starts disconnected.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.fantasyland.data.gamble.operation.Operation;

public abstract class GambleConnection {
    protected String gambleKey;
    protected ConnectionListener listener;
    protected ConnectState connectState;

    public abstract void connect();

    public abstract void send(Operation op);

    public abstract void disconnect();

    public GambleConnection(String key) {
        gambleKey = key;
        connectState = ConnectState.disconnected;
    }

    protected void updateState(ConnectState state) {
        connectState = state;
        if (listener != null) {
            listener.onStateChanged(connectState);
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public ConnectState getConnectState() {
        return connectState;
    }
}
