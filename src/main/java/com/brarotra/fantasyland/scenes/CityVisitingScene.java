/*
 * Scene for visiting the game data's current city. Buildings come from BuildingFactory, the screen
 * is a ReturnMenuScreen and the camera state is an InventoryManipulationPanel. After the world
 * loads, onLoad builds a hero info panel from the city's army data and records whether the data
 * came from a save. onExit2 relies on both: it destroys the panel and resets the city index to 0
 * unless the visit came from a save.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.heropanel.HeroInfoPanel;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingFactory;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.manipulation.gesture.InventoryManipulationPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.ReturnMenuScreen;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;

public class CityVisitingScene extends CityScene
{
    /**
     * These values are static, so they are computed once, when the class is initialized, from the
     * screen size at that moment; the panel's left edge sits 1.02 panel widths in from the right
     * edge.
     */
    private static final float panelX = WarManager.screenWidth - HeroPanelBase.panelWidth * 1.02f;
    private static final float panelY = WarManager.screenHeight * 0.03f;
    private static final float panelWidth = WarManager.screenHeight * 0.6f;

    protected HeroInfoPanel heroPanel;
    private boolean fromSave;

    public CityVisitingScene()
    {
        this(null, null);
    }

    public CityVisitingScene(Class parentActivity, Class parentScene)
    {
        super(GameManager.Mode.CityVisiting, parentActivity, parentScene);
    }

    @Override
    protected BuildingItem createBuilding(BuildingState state, com.brarotra.fantasyland.items.CityScene buildings, CityScreen view)
    {
        return BuildingFactory.create(state, buildings, view);
    }

    @Override
    protected CameraManipulation createManipulation(com.brarotra.fantasyland.items.CityScene buildings, CityScreen view)
    {
        return new InventoryManipulationPanel(buildings);
    }

    /**
     * Requires onLoad to have run, because heroPanel and fromSave are set there.
     */
    @Override
    protected void onExit2()
    {
        super.onExit2();
        heroPanel.destroy();

        // Clear city index
        if (!fromSave)
            DataManager.instance.getGameData().switchCity(0);
    }
    
    @Override
    protected PlayerData2 createCityData()
    {
        return DataManager.instance.getGameData().getCurrentCity();
    }

    @Override
    protected CityScreen createView()
    {
        return new ReturnMenuScreen();
    }

    /**
     * Appends the city index, so index 3 gives CityVisitingScene3 and each index yields a distinct
     * name.
     */
    @Override
    public String getName()
    {
        return getClass().getSimpleName() + DataManager.instance.getCityIndex();
    }

    @Override
    protected void onLoad()
    {
        // Fetches the current city again through createCityData instead of reusing the data that
        // loadBuildings received.
        PlayerData2 cityData = createCityData();
        showMessage(DataManager.instance.getGameData().getCurrentCityKey());

        Skeleton spine = WarriorFactory.createSpineDisplay(cityData, false);
        GlobalType type = cityData.getArmyData().getHeroType();
        int level = cityData.getArmyData().getLevel();
        int rank = cityData.getArmyData().getXp();
        AbilityWarrior warrior = WarriorFactory.createWarrior(cityData);
        int stars = cityData.getArmyData().getMedal();
        String name = DataManager.instance.getGameData().getAccountName();
        // Passes the base panel width and the height-based panelWidth field as separate arguments.
        heroPanel = new HeroInfoPanel(spine, type, level, rank, stars, name, panelX, panelY, HeroPanelBase.panelWidth, panelWidth);
        heroPanel.getPanel().setFrame(R.array.altas9_visit_bk_9);
        heroPanel.updateAbilities(warrior);
        // Stored for onExit2, which skips resetting the city index when this is true.
        fromSave = DataManager.instance.getGameData().isFromSave();
        if (fromSave)
            heroPanel.showWelcomeMessage();
    }
}
