/*
 * Store scene that opens on a chosen tab, MojoTab by default. Loading sets the game manager to
 * Store mode with a new HeroStoreController and posts the layout init task. Each SpendMojo event
 * posts a task that refreshes the mojo bar.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.manipulation.HeroStoreController;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class StoreScene extends ViewScene
{
	StoreLayout.Tab initialTab;
	
    private HeroStoreController manipulator;
    
    public StoreScene()
    {
        this(StoreLayout.Tab.MojoTab);
    }
    
    public StoreScene(StoreLayout.Tab initialTab)
    {
        super(null, null);
        this.initialTab = initialTab;
        // Subscribed in the constructor; a refresh posted before the layout exists finds a null
        // view and does nothing.
        subscribe(EventType.SpendMojo);
    }
    
    @Override
    public void onEvent(Event ev)
    {
        switch(ev.getType())
        {
        case SpendMojo:
            HandlerActivity.postTask(new StoreLayoutRefreshTask(this));
            break;
            
        default:
            super.onEvent(ev);
            break;
        }
    }

    @Override
    protected void loadContent()
    {
        manipulator = new HeroStoreController();
        GameManager.instance.setModeAndState(Mode.Store, manipulator);
        HandlerActivity.postTask(new StoreLayoutInitTask(this));
    }
    
    public StoreLayout getLayout()
    {
        return (StoreLayout)view;
    }
    
    /**
     * Null until loadContent has run.
     */
    public HeroStoreController getManipulator()
    {
        return manipulator;
    }
}
