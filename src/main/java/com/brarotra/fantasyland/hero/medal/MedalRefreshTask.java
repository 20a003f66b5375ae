/*
 * Runnable that refreshes the rune screen reached through owner.owner.owner: it reloads rune data,
 * rebuilds the upgrade list and title, then enqueues a hero data change event.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;

class MedalRefreshTask implements Runnable {

    final RuneUpgradeCallback owner;

    MedalRefreshTask(RuneUpgradeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.reloadRuneData();
        owner.owner.owner.setupUpgradeList(false);
        owner.owner.owner.updateTitle();
        EventManager.instance.enqueue(new HeroDataChangeEvent());
    }
}
