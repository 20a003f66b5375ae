/*
 * Confirm action for the tutorial battle guide dialog. It marks the tutorial as waiting for its
 * next step, then queues a switch to HeroChooseScene.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class OpenHeroChoose implements Runnable {
    final TutorialBattleGuide parent;

    OpenHeroChoose(TutorialBattleGuide caller) {
        this.parent = caller;
    }

    @Override
    public void run() {
        // The flag is set before the scene change is queued, so it is already in place when that
        // change is processed.
        TutorialManager.instance.setWaitingNext(true);
        EventManager.instance.enqueue(new SceneChangeEvent(new HeroChooseScene(true)));
    }
}
