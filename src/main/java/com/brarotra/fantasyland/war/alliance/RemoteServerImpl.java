/*
 * Connects the battle screen to a remote realtime server. connect calls the join endpoint for the
 * plan type, stores the server address from the reply, refreshes the map cache and fires the map
 * callback; open then connects to that address on a background task. A status field guards this
 * sequence: open works only from Idle, cancel during Connecting lets onResult drop the late
 * connection, and failure, error or close all return the link to Idle. Each send method builds a
 * small JSON object and enqueues it on the connection as a typed message.
 */
package com.brarotra.fantasyland.war.alliance;

import android.os.AsyncTask;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.framework.util.DeviceUtils;
import com.brarotra.rtclient.Connection;
import com.brarotra.rtclient.ConnectionListener;
import com.brarotra.rtclient.ConnectionManager;
import com.brarotra.rtclient.MessageHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServerImpl implements BattleHandler, ConnectionListener {

    /**
     * Outer listener that receives connection events after the status is updated; when it is null,
     * events only change the status.
     */
    private ConnectionListener listener;
    /**
     * Assigned by open's background task; every send and disconnect uses it, so it must be set
     * before any of them runs.
     */
    Connection connection;
    /**
     * Plan key stored by connect and sent as "key" when opening.
     */
    long key;
    /**
     * Passed to ConnectionManager in open, so it must be set before open to reach the connection.
     */
    MessageHandler messageHandler;
    /**
     * Server address taken from the join reply, or null if the reply lacks it; open does nothing
     * while it is null.
     */
    String serverUrl;
    private ConnectionStatus status = ConnectionStatus.Idle;

    @Override
    public void open() {
        // Only an Idle link starts a connection, so calls made while Connecting, Connected or
        // Canncelled are ignored.
        if (!status.equals(ConnectionStatus.Idle))
            return;

        if (serverUrl == null)
            return;

        // Set before the task starts, so a cancel arriving in the meantime sees Connecting and
        // marks the attempt Canncelled.
        status = ConnectionStatus.Connecting;

        // The connect call runs on an AsyncTask background thread; open returns first, and the
        // outcome arrives through the listener callbacks below.
        DeviceUtils.executeTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Map extraParams = new HashMap();
                extraParams.put("user_k", DataManager.instance.getUserKey());
                extraParams.put("key", key);
                AllianceInfo info = DataManager.instance.getAllianceInfo();
                // The alliance key is added only when alliance info exists.
                if (info != null)
                    extraParams.put("alli_k", info.key);

                // This object is the listener, so every connection event passes through the status
                // handling here before the outer listener sees it.
                connection = ConnectionManager.getInstance().connect(serverUrl, extraParams, RemoteServerImpl.this, messageHandler);
                return null;
            }
        }, new Void[]{null});
    }

    @Override
    public void cancel() {
        // A Connected link disconnects at once. A Connecting link has no connection yet, so it is
        // only marked Canncelled and is closed later in onResult.
        if (status.equals(ConnectionStatus.Connected)) {
            ConnectionManager.getInstance().disconnect(connection);
            status = ConnectionStatus.Idle;
        } else if (status.equals(ConnectionStatus.Connecting)) {
            status = ConnectionStatus.Canncelled;
        }
    }

    @Override
    public void connect(final AllianceBattlePlan plan, final MapCallback callback) {
        final long planKey = plan.getKey();
        final int index = plan.getMapIndex();
        // From any state other than Idle the call is ignored and the callback never fires.
        if (status.equals(ConnectionStatus.Idle)) {
            this.key = planKey;
            // PvP plans join the group war and read "gw_s_url"; other plans join the alliance war
            // with the map id and read "alli_s_url".
            if (plan.isPvp()) {
                ServerRequest.joinGroupWar(planKey, index, new ResponseHandler() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        serverUrl = obj.optString("gw_s_url", null);
                        handleReply(plan, obj, callback);
                    }
                }).start();
            } else {
                ServerRequest.joinAllianceWar(planKey, plan.getMapId(), index, new ResponseHandler() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        serverUrl = obj.optString("alli_s_url", null);
                        handleReply(plan, obj, callback);
                    }
                }).start();
            }
        }
    }

    /**
     * Clears the map cache, then fills it from a single "map" object or, failing that, from a
     * "maps" array for the plan's map id; a reply with neither leaves the cache empty.
     */
    private void handleReply(AllianceBattlePlan plan, JSONObject jsonObject, MapCallback callback) {
        MapConfig.clearCache();
        if (jsonObject.has("map"))
            MapConfig.saveToCache(jsonObject.optJSONObject("map"));
        else if (jsonObject.has("maps"))
            MapConfigLoader.loadConfigs(plan.getMapId(), jsonObject.optJSONArray("maps"));
        // Adventure plans load the map whose id is the reply's "mi" (0 if absent, by optInt);
        // other plans use the plan's own map config. A null callback skips only the notification.
        if (callback != null)
            callback.onMapLoaded(plan.isAdventure() ? MapConfig.loadById(jsonObject.optInt("mi"), false) : plan.getMapConfig(), jsonObject);
    }

    @Override
    public boolean isConnected() {
        return status.equals(ConnectionStatus.Connected);
    }

    @Override
    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void onConnectFailed() {
        // Resetting to Idle before notifying lets the outer listener call open again from its
        // handler; onError and onClosed do the same.
        status = ConnectionStatus.Idle;
        if (listener != null)
            listener.onConnectFailed();
    }

    @Override
    public void onError() {
        status = ConnectionStatus.Idle;
        if (listener != null)
            listener.onError();
    }

    @Override
    public void onClosed() {
        status = ConnectionStatus.Idle;
        if (listener != null)
            listener.onClosed();
    }

    @Override
    public void onResult(Map result) {
        // Cancelled while still connecting: drop the connection as soon as it is up
        if (status.equals(ConnectionStatus.Canncelled)) {
            ConnectionManager.getInstance().disconnect(connection);
            status = ConnectionStatus.Idle;
        } else {
            // Any status other than Canncelled, including Idle, becomes Connected here.
            status = ConnectionStatus.Connected;
            if (listener != null)
                listener.onResult(result);
        }
    }

    /**
     * Type 14 carries only the "au_f" flag.
     */
    @Override
    public void setAutoFight(boolean isAuto) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("au_f", isAuto);
        } catch (JSONException e) {
            // A failed put is only printed, and the message is still enqueued with the fields put
            // so far; every typed sender except sendNode and sendKey behaves this way.
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 14, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Type 13 carries the phase as "ind" and the layout JSON as "lay".
     */
    @Override
    public void sendLayout(BattleLayout battleLayout, int phase) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ind", phase);
            jsonObject.put("lay", battleLayout.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 13, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Sends the same fields as sendLayout plus "au_f", as type 3 instead of 13.
     */
    @Override
    public void sendLayoutWithAutoFight(BattleLayout battleLayout, int phase, boolean autoFight) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ind", phase);
            jsonObject.put("lay", battleLayout.toJson());
            jsonObject.put("au_f", autoFight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 3, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Type 21 carries the army JSON under "ship".
     */
    @Override
    public void sendArmy(ArmyData3 ship) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ship", ship.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 21, jsonObject);
        connection.enqueue(msg);
    }

    @Override
    public void sendNode(int node) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nod", node);
        } catch (JSONException e) {
            // Nulling the object on failure makes send drop the message instead of sending it
            // partly built.
            jsonObject = null;
            e.printStackTrace();
        }

        send(jsonObject);
    }

    /**
     * Type 7 sender shared by sendNode and sendKey, whose messages differ only in their fields; a
     * null object is skipped.
     */
    private void send(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        TypedJsonMessage msg = new TypedJsonMessage((byte) 7, jsonObject);
        connection.enqueue(msg);
    }

    @Override
    public void sendKey(String sign, int phase) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", sign);
            jsonObject.put("ind", phase);
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }

        send(jsonObject);
    }

    /**
     * Type 32 carries the sign as "user_k" and the phase as "ind".
     */
    @Override
    public void sendUserTarget(String sign, int phase) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_k", sign);
            jsonObject.put("ind", phase);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 32, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Type 12 carries the phase as "ind" and the node as "nod".
     */
    @Override
    public void sendTarget(String sign, int phase, int node) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ind", phase);
            jsonObject.put("nod", node);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 12, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Type 4 carries the phase, hoverLr as "hov_lr", and the nodes array under "nod" through
     * JsonUtils.putInts.
     */
    @Override
    public void sendAttack(String sign, int phase, int[] nodes, float hoverLr) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ind", phase);
            jsonObject.put("hov_lr", hoverLr);
            JsonUtils.putInts(nodes, "nod", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 4, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Type 18 carries the sender name and text as "name" and "content".
     */
    @Override
    public void sendChat(String name, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("content", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedJsonMessage msg = new TypedJsonMessage((byte) 18, jsonObject);
        connection.enqueue(msg);
    }

    /**
     * Canncelled marks an attempt cancelled while still connecting; onResult returns it to Idle.
     */
    enum ConnectionStatus {
        Idle,
        Connecting,
        Connected,
        Canncelled
    }
}
