/*
 * Contract for a realtime battle link: joining a plan and loading its map, opening and cancelling
 * the connection, reporting its state, and sending player actions such as layouts, targets,
 * attacks and chat.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.rtclient.ConnectionListener;
import com.brarotra.rtclient.MessageHandler;

public interface BattleHandler {
    
    /**
     * In RemoteServerImpl, open needs the server address that connect obtains, so connect must
     * come first.
     */
    void open();
    
    void cancel();
    
    void connect(final AllianceBattlePlan plan, final MapCallback mapCallback);
    
    boolean isConnected();
    
    void setConnectionListener(ConnectionListener connectionListener);
    
    void setMessageHandler(MessageHandler messageHandler);

    void setAutoFight(boolean isAuto);

    void sendLayout(BattleLayout battleLayout, int phase);

    void sendLayoutWithAutoFight(BattleLayout battleLayout, int phase, boolean autoFight);

    void sendArmy(ArmyData3 ship);

    void sendKey(String sign, int phase);

    void sendNode(int node);

    void sendUserTarget(String sign, int phase);

    void sendTarget(String sign, int phase, int node);

    void sendChat(String name, String message);

    void sendAttack(String sign, int phase, int[] nodes, float hoverLr);
}
