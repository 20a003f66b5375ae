/*
 * Task that shows the hero named by an event. It casts the event to ShowItemEvent and the scene's
 * view to HeroChooseLayout, so any other type throws ClassCastException, then passes the event's
 * global type to setHeroInfo.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.hero.choose.HeroChooseLayout;
import com.brarotra.framework.events.Event;

class HeroChooseEventRunnable implements Runnable
{
    final HeroChooseScene scene;
    private final Event event;

    HeroChooseEventRunnable(HeroChooseScene scene, Event event)
    {
        this.scene = scene;
        this.event = event;
    }

    @Override
    public void run()
    {
        ShowItemEvent showItemEvent = (ShowItemEvent) event;
        HeroChooseLayout heroChooseLayout = (HeroChooseLayout) scene.view;
        heroChooseLayout.setHeroInfo(showItemEvent.getGlobalType());
    }
}
