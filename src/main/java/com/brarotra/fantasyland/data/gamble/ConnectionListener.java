/*
 * Callback for a gamble connection's state changes and incoming JSON messages.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.data.ConnectState;

import org.json.JSONObject;

public interface ConnectionListener {
    void onStateChanged(ConnectState connectState);
    void onMessage(JSONObject message);
}
