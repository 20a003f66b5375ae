/*
 * Points the arrow at a button of the city screen's main menu, or at the city HUD, chosen by type,
 * while CityBuildingScene is showing. The constructor fixes the arrow direction for each type. The
 * widget that is found is cached and refocused on every update.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiElement;

public class MainCityUIArrowStep extends ArrowStep
{
    public static enum Type
    {
        building,
        user,
        arena,
        mainTask,
        social,
        hero,
        store
    }

    private final Type type;
    private UiElement targetWidget;

    public MainCityUIArrowStep(Type newType)
    {
        type = newType;

        // store has no case and keeps the field's default, TopDown.
        switch (newType)
        {
        case building:
        case social:
        case hero:
            direction = Direction.TopDown;
            break;
        case user:
            direction = Direction.DownTop;
            break;
        case arena:
        case mainTask:
            direction = Direction.RightLeft;
            break;
        default:
            break;
        }
    }

    private UiElement createArrowView()
    {
        try
        {
            // Any exception from these lookups or casts, such as a view that is not a
            // MainMenuLayout, is swallowed and gives null.
            if (!TipManager.isActivityShowing(CityBuildingScene.class))
                return null;

            CityBuildingScene cityScene = (CityBuildingScene) SceneManager.instance.getCurrentScene();
            if (cityScene == null)
                return null;

            MainMenuLayout menu = (MainMenuLayout) cityScene.getView();
            TownPanel bodyPanel = (TownPanel) menu.getButtonPanel();

            switch (type)
            {
            case building:
                return bodyPanel.getBuildButton();
            case user:
                return menu.getCityHud();
            case arena:
                return bodyPanel.getAcademyButton();
            case mainTask:
                return bodyPanel.getTaskButton();
            case social:
                return bodyPanel.getFriendsButton();
            case hero:
                return bodyPanel.getHeroButton();
            case store:
                return bodyPanel.getShopButton();
            default:
                break;
            }
        }
        catch (Exception e)
        {

        }
        return null;
    }

    @Override
    public void start()
    {
        // Focusing before super.start() places the overlay correctly when start() builds it at
        // once because the delay has already elapsed.
        updateTarget();
        super.start();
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
        // Only whether the widget can be found matters; the message is not inspected.
        return createArrowView() != null;
    }

    @Override
    public void reset()
    {
        super.reset();
        targetWidget = null;
    }

    @Override
    public boolean updateTarget()
    {
        // Once found, the widget stays cached until reset(), even if the scene changes; focusOn
        // runs on each call so the arrow follows the widget's current edges.
        if (targetWidget == null)
            targetWidget = createArrowView();
        boolean found = targetWidget != null;
        if (found)
            focusOn(targetWidget);
        return found;
    }
}
