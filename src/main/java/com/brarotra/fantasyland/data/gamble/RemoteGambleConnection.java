/*
 * Network GambleConnection over an rtclient room. connect runs a ConnectTask to join the room
 * keyed by gambleKey. The room's callbacks move connectState: onResult to connected, onError to
 * connectLost, and onConnectFailed and onClosed to disconnected. Incoming commands are parsed from
 * their "gamble" string and handed to the listener through a RemoteMessageRunnable posted to
 * HandlerActivity. disconnect clears the listener first, so later state changes notify no one,
 * then cancels a pending connect and leaves the room.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.fantasyland.data.gamble.operation.Operation;
import com.brarotra.framework.util.DeviceUtils;
import com.brarotra.rtclient.Command;
import com.brarotra.rtclient.Connection;
import com.brarotra.rtclient.ConnectionManager;

import java.util.Map;

import org.json.JSONObject;

public class RemoteGambleConnection extends GambleConnection implements com.brarotra.rtclient.ConnectionListener, com.brarotra.rtclient.MessageHandler {
    Connection room;
    private ConnectTask connectTask;

    public RemoteGambleConnection(String key) {
        super(key);
    }

    @Override
    public void connect() {
        // A second call while connecting or connected does nothing.
        if (connectState == ConnectState.connected || connectState == ConnectState.connecting) {
            return;
        }

        updateState(ConnectState.connecting);
        connectTask = new ConnectTask(this);
        DeviceUtils.executeTask(connectTask, new Void[]{null});
    }

    @Override
    public void send(Operation op) {
        // Until ConnectTask stores the room, or after leaveRoom, operations are dropped, not
        // queued.
        if (room == null) {
            return;
        }

        room.invoke(op.toMap());
    }

    @Override
    public void disconnect() {
        listener = null;
        // Set directly rather than through updateState, so no state change is reported.
        connectState = ConnectState.disconnected;
        if (connectTask != null) {
            connectTask.cancel(true);
            connectTask = null;
        }
        leaveRoom();
    }

    @Override
    public void handle(Command command) {
        // The body must be a Map whose "gamble" entry is a JSON string; a missing or malformed
        // entry is caught and logged, and no message is delivered.
        Map args = (Map) command.getBody();
        try {
            JSONObject data = new JSONObject((String) args.get("gamble"));
            // The listener runs later from the posted RemoteMessageRunnable, not inside this
            // callback.
            HandlerActivity.postTask(new RemoteMessageRunnable(this, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        updateState(ConnectState.connectLost);
    }

    @Override
    public void onConnectFailed() {
        updateState(ConnectState.disconnected);
    }

    @Override
    public void onClosed() {
        updateState(ConnectState.disconnected);
    }

    @Override
    public void onResult(Map result) {
        updateState(ConnectState.connected);
    }

    /**
     * Package-visible for ConnectTask, which calls it before joining; nulling room makes send
     * ignore the old room.
     */
    final void leaveRoom() {
        if (room == null) {
            return;
        }

        ConnectionManager.getInstance().disconnect(room);
        room = null;
    }
}
