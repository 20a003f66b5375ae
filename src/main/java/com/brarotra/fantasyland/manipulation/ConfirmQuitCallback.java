/*
 * Runnable given to the quit-confirmation dialog; running it only enqueues a
 * QuitToHeroSelectEvent, so the quit happens during event processing.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.events.EventManager;

class ConfirmQuitCallback implements Runnable {

    final HeroSelectLayer owner;

    ConfirmQuitCallback(HeroSelectLayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventManager.instance.enqueue(new QuitToHeroSelectEvent(this));
    }
}
