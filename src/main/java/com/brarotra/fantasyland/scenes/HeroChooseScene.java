/*
 * Scene for choosing a hero. Each constructor builds a HeroChooseData, either from a choice type
 * or as a first choice with a skip-intro flag, and subscribes to ShowItem events. Loading puts the
 * game manager into ChooseHero mode with a HeroSelectLayer over that data and marks the tutorial
 * as waiting. It then posts further setup through HandlerActivity. ShowItem events are also handed
 * to HandlerActivity as tasks.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.manipulation.HeroSelectLayer;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class HeroChooseScene extends ViewScene {

    private HeroChooseData heroData;

    public HeroChooseScene(HeroChooseScene$ChooseType type) {
        super(null, null);
        heroData = new HeroChooseData(type);
        this.subscribe(EventType.ShowItem);
    }

    public HeroChooseScene(boolean skipIntro) {
        super(null, null);
        heroData = new HeroChooseData(HeroChooseScene$ChooseType.first);
        heroData.skipIntro = skipIntro;
        this.subscribe(EventType.ShowItem);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
        case ShowItem:
            // handled on the UI thread
            HandlerActivity.postTask(new HeroChooseEventRunnable(this, event));
            break;
        default:
            super.onEvent(event);
            break;
        }
    }

    @Override
    protected void loadContent() {
        HeroSelectLayer heroSelectLayer = new HeroSelectLayer(heroData);
        GameManager.instance.setModeAndState(Mode.ChooseHero, heroSelectLayer);
        TutorialManager.instance.setWaitingNext(true);
        // The setup runnable receives the same layer instance that was just installed as the game
        // state.
        HandlerActivity.postTask(new HeroChooseSetupRunnable(this, heroSelectLayer));
    }

    public HeroChooseData getHeroData() {
        return heroData;
    }
}
