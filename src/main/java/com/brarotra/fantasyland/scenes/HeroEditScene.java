/*
 * Scene for editing a hero. Loading puts the game manager into hero edit mode with a new
 * HeroViewManipulator and posts a HeroEditLayoutCreator to build the view. Each SpendMojo event
 * posts a task that refreshes the layout's mojo bar.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.manipulation.HeroViewManipulator;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class HeroEditScene extends ViewScene
{
    private HeroViewManipulator manipulator;
    /**
     * Package-private so HeroEditLayoutCreator can read it; the no-argument constructor uses
     * InfoTab.
     */
    HeroEditLayout$Tab initialTab;

    public HeroEditScene()
    {
        this(HeroEditLayout$Tab.InfoTab);
    }

    public HeroEditScene(final HeroEditLayout$Tab initialTab)
    {
        super(null, null);
        this.initialTab = initialTab;
        subscribe(EventType.SpendMojo);
    }

    @Override
    public void onEvent(final Event event)
    {
        switch (event.getType())
        {
            case SpendMojo:
                HandlerActivity.postTask(new HeroEditLayoutRefreshTask(this));
                break;
            default:
                // All other event types go to ViewScene's handling.
                super.onEvent(event);
                break;
        }

    }

    @Override
    protected void loadContent()
    {
        // A new manipulator on each load; getManipulator returns null before the first load.
        manipulator = new HeroViewManipulator();
        GameManager.instance.setModeAndState(GameManager.Mode.HeroEdit, manipulator);
        HandlerActivity.postTask(new HeroEditLayoutCreator(this));
    }

    public HeroEditLayout getLayout()
    {
        return (HeroEditLayout) view;
    }

    public HeroViewManipulator getManipulator()
    {
        return manipulator;
    }
}
