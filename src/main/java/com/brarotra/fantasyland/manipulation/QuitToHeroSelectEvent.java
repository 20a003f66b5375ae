/*
 * UI command queued by ConfirmQuitCallback once quitting is confirmed; running it calls
 * GameManager.instance.onStart().
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.events.UICommandEvent;

class QuitToHeroSelectEvent extends UICommandEvent {

    final ConfirmQuitCallback owner;

    QuitToHeroSelectEvent(ConfirmQuitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameManager.instance.onStart();
    }

}
