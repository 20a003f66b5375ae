/*
 * After a mojo spend, posts the SpendMojo event type, then enqueues the edit panel refresh and a
 * hero data change event, in that order.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class MojoSpendRunnable implements Runnable {
    final AlchemyLabListener owner;

    MojoSpendRunnable(AlchemyLabListener outer) {
        owner = outer;
    }

    @Override
    public void run() {
        EventManager.instance.post(EventType.SpendMojo);
        EventManager.instance.enqueue(new MojoRefreshEvent(this));
        EventManager.instance.enqueue(new HeroDataChangeEvent());
    }
}
