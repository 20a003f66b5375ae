/*
 * Wraps a received realtime command in a UI command event; when the event runs, it hands the
 * command to the controller's notification dispatcher.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.rtclient.Command;

class DispatchNotificationEvent extends UICommandEvent {

    private final Command command;
    final AllianceBattleController controller;

    DispatchNotificationEvent(final AllianceBattleController controller, Command command) {
        this.controller = controller;
        this.command = command;
    }

    @Override
    public void run() {
        controller.dispatchNotification(command);
    }
}
