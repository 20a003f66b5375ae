/*
 * Posted by AllianceBattleUI on SwitchChat, only once a chat panel exists, to move that panel to
 * its next view.
 */
package com.brarotra.fantasyland.ui.alliance;

class ChatRefreshTask implements Runnable {

    final AllianceBattleUI owner;

    ChatRefreshTask(AllianceBattleUI owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.chatPanel.showNextView();
    }

}
