/*
 * Base for scenes that show a city of buildings. On entry it prepares the GL view, sets the game
 * mode, creates the subclass's screen, loads the player's buildings into a world object and
 * installs a camera manipulation as game state. Subclasses supply the city data, the screen and
 * the manipulation, and may change how each building is made or add work in onLoad. The world and
 * the screen stay null until the scene is first entered.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.RewardDropper;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.network.ResourceDownloadManager;

import java.util.Collection;

public abstract class CityScene extends BaseScene
{
    /**
     * World holding the placed buildings; each loadBuildings call replaces it, and it is null
     * before the first entry.
     */
    private com.brarotra.fantasyland.items.CityScene buildings;
    private CityScreen view;
    private GameManager.Mode mode;

    public CityScene(GameManager.Mode mode, Class parentActivity, Class parentScene)
    {
        super(parentActivity, parentScene);
        this.mode = mode;
        // Re-initialize the screen view when graphics are created
        subscribe(EventType.GraphicsCreated);
    }

    /**
     * Calls updateDerived on the data, discards any previous world, then fills a new one with one
     * item per stored building state; a null collection leaves the new world empty.
     */
    private com.brarotra.fantasyland.items.CityScene loadBuildings(PlayerData2 playerData)
    {
        playerData.updateDerived();

        // When the scene is entered again, the old world is destroyed before it is replaced.
        if(buildings != null)
        {
            buildings.destroy();
            buildings = null;
        }

        buildings = new com.brarotra.fantasyland.items.CityScene(playerData, view);

        Collection<BuildingState> buildingStates = playerData.getBuildings();
        if(buildingStates != null)
        {
            for(BuildingState state : buildingStates)
            {
                BuildingItem item = createBuilding(state, buildings, view);
                buildings.placeBuilding(item);
            }
        }
        return buildings;
    }

    /**
     * Hook for building creation: subclasses may swap in another factory, while the default builds
     * each item from its stored state.
     */
    protected BuildingItem createBuilding(BuildingState state, com.brarotra.fantasyland.items.CityScene buildings, CityScreen view)
    {
        return BuildingItem.createFromData(state, buildings, view);
    }

    protected abstract CameraManipulation createManipulation(com.brarotra.fantasyland.items.CityScene buildings, CityScreen view);

    /**
     * Final so the order below stays fixed: loadBuildings and createManipulation both take the
     * view, so it must exist first, and the manipulation also needs the world.
     */
    @Override
    protected final void onEnter2()
    {
        super.onEnter2();

        // Construct view first
        GLScreenView.initView();
        // Set mode
        GameManager.instance.setMode(mode);
        // Create the view
        view = createView();
        view.onEnter();
        // Create the world
        buildings = loadBuildings(createCityData());
        // Set state
        GameManager.instance.setState(createManipulation(buildings, view));

        // Subclass-specific initialization
        onLoad();
        // Make sure view is refreshed
        view.refresh();

        // City music
        SoundManager.instance.playCityMusic();

        // Background resource downloads start only when the tutorial reports that it is stopped.
        if (TutorialManager.instance.isStopped())
            ResourceDownloadManager.getInstance().startDownloads();
    }

    @Override
    public void onEvent(Event event)
    {
        // Only GraphicsCreated is handled; any other event type falls through and is ignored.
        switch(event.getType())
        {
        case GraphicsCreated:
            GLScreenView.initView();
            break;
        }
    }

    protected void showMessage(String message)
    {
        RewardDropper.instance.tryDrop(message);
    }
    
    /**
     * Assumes onEnter2 has run, since view is set only there.
     */
    @Override
    protected void onExit2()
    {
        super.onExit2();
        view.onExit();
    }

    //////////////////////////////////////////////////////////////////////////
    //  Abstract members
    //////////////////////////////////////////////////////////////////////////
    protected abstract PlayerData2 createCityData();
    protected abstract CityScreen createView();

    ////////////////////////////////////////////////////////////////////////////
    //  Implementation-specific initialization
    ///////////////////////////////////////////////////////////////////////////
    protected void onLoad()
    {
    }

    //////////////////////////////////////////////////////////////////////////
    //  Properties
    //////////////////////////////////////////////////////////////////////////
    public CityScreen getView()
    {
        return view;
    }

    public com.brarotra.fantasyland.items.CityScene getBuildings()
    {
        return buildings;
    }
}
