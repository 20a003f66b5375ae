/*
 * Joins the gamble room for a RemoteGambleConnection in the background, leaving any previous room
 * first and reporting failure when there is no gamble key.
 */
package com.brarotra.fantasyland.data.gamble;

import android.os.AsyncTask;

import com.brarotra.rtclient.ConnectionManager;

class ConnectTask extends AsyncTask<Void, Integer, Integer> {
    final RemoteGambleConnection connection;

    ConnectTask(RemoteGambleConnection conn) {
        connection = conn;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Leave any current room before connecting to another one
        connection.leaveRoom();

        if (connection.gambleKey == null) {
            connection.onConnectFailed();
            return null;
        }

        // The connection serves as both listener and message handler, so its onResult, onError and
        // handle receive the room's events; send and leaveRoom use the returned room.
        connection.room = ConnectionManager.getInstance().connect(connection.gambleKey, connection, connection);
        return null;
    }

    @Override
    protected void onPostExecute(Integer connectResult) {
    }
}
