/*
 * Leads the player to a building action. It finds a building of the given type and minimum level
 * whose state suits the action, then moves the camera to it. The arrow points at the building
 * until its action menu opens for it, then at the matching button in that menu. state is 1 while a
 * button is targeted and 0 otherwise. start() is not overridden, so the first target is set on the
 * first update.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.BuildingActionPanel;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ItemWorkingUIArrowStep extends ArrowStep
{
    public static enum Type
    {
        check,
        produce,
        upgrade,
        speedup
    }

    private final GlobalType itemType;
    private final int level;
    private final Type type;
    private BuildingItem buildingItem;
    private PulseButton targetButton;

    public ItemWorkingUIArrowStep(Type theType, GlobalType theItemType, int theLevel)
    {
        type = theType;
        itemType = theItemType;
        level = theLevel;
    }

    private boolean isItemReady(BuildingItem item)
    {
        // The level check comes first: with level 3, a level 2 building fails for every type.
        // produce and upgrade need an idle building, speedup a busy one, and check accepts any.
        if (item == null || item.getData().getLevel() < level)
            return false;

        switch (type)
        {
        case check:
            return true;
        case produce:
            return item.getData().isIdle();
        case upgrade:
            return item.getData().isIdle() && item.hasUpgradeConfig();
        case speedup:
            return !item.getData().isIdle();
        default:
            return false;
        }
    }

    private BuildingItem createArrowView()
    {
        Scene scene = SceneManager.instance.getCurrentScene();
        if (!(scene instanceof CityBuildingScene))
            return null;

        CityBuildingScene cityBuildingScene = (CityBuildingScene) scene;
        // A building already open in the menu wins over the search and is accepted without
        // checking its type; otherwise the first ready building of itemType in list order is used.
        BuildingItem building = cityBuildingScene.getView().getBuildingMenu().getBuilding();
        if (building != null && isItemReady(building))
            return building;

        for (BuildingItem item : cityBuildingScene.getBuildings().getBuildingsOfType(itemType))
        {
            if (isItemReady(item))
                return item;
        }
        return null;
    }

    @Override
    public void update(long dt)
    {
        updateTarget();
        super.update(dt);
    }

    @Override
    public boolean matches(Message msg)
    {
        return createArrowView() != null;
    }

    @Override
    public void reset()
    {
        super.reset();
        targetButton = null;
        buildingItem = null;
    }

    @Override
    public boolean canRepeat()
    {
        // Repeats only while some building is ready.
        return createArrowView() != null;
    }

    @Override
    public boolean updateTarget()
    {
        if (buildingItem == null)
        {
            // The building is chosen and the camera moved only once; readiness is not checked
            // again until reset().
            buildingItem = createArrowView();
            if (buildingItem != null)
            {
                CameraManipulation.camera.moveTo(buildingItem.getX(), buildingItem.getZ(), false);
            }
        }

        if (buildingItem == null)
            return false;

        targetButton = null;
        BuildingActionPanel menu = buildingItem.getUiManager().getBuildingMenu();
        if (menu.getBuilding() == buildingItem)
        {
            switch (type)
            {
            case check:
                targetButton = menu.getCheckButton();
                break;
            case produce:
                targetButton = menu.getProduceButton();
                break;
            case upgrade:
                targetButton = menu.getUpdateButton();
                break;
            case speedup:
                targetButton = menu.getSpeedupButton();
                break;
            default:
                break;
            }
        }

        if (targetButton != null)
        {
            state = 1;
            focusOn(targetButton);
        }
        else
        {
            state = 0;

            // Lifts the target by the overlay's current height: a building at screen (300, 500)
            // with a 60-pixel arrow gives offset (300, 440). Before the view exists the lift is 0.
            int arrowHeight = arrowView != null ? arrowView.getHeight() : 0;
            Vector3 pos = CameraManipulation.camera.worldToScreen(buildingItem.getPosition());
            setTarget(pos.x, pos.y, 0, -arrowHeight);
        }
        return true;
    }
}
