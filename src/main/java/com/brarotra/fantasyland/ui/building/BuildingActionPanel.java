/*
 * Shows a ring of action buttons around a selected building and keeps the ring placed at that
 * building on screen. setBuilding is the entry point: it deselects any previous building, clears
 * the ring, optionally attaches a level label, then picks buttons from the game mode and the
 * building's status before calling onShow. onShow selects the building and places the ring by
 * projecting the building's world position to the screen, and draw re-places it while the camera
 * moves. onHide deselects, drops the building reference and posts a null message, matching the
 * message setBuilding posts with the building.
 */
package com.brarotra.fantasyland.ui.building;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class BuildingActionPanel extends RingMenu
{
    /**
     * Level badge placed at minus 54% of the ring's width and height; it is only added as a child
     * when the building type has more than one upgrade config.
     */
    private LevelLabel ringMenu;
    private RingMenuItem checkButton;
    private RingMenuItem produceButton;
    private RingMenuItem speedupButton;
    private RingMenuItem cancelButton;

    private RingMenuItem updateButton;
    private RingMenuItem sellButton;
    private RingMenuItem quickButton;
    private RingMenuItem moveButton;
    private RingMenuItem alliButton;

    /**
     * The building the ring acts on; onShow, onHide, onItemSelected and updatePosition check it
     * for null, while the refresh methods rely on setBuilding having just set it.
     */
    BuildingItem building;

    public BuildingActionPanel(float sScaleFactor)
    {
        super(R.array.altas1_building_circle, sScaleFactor);
        // Buttons are 90% of the ring's height and the level label 80%, so a ring 100 high gets
        // 90-high buttons and an 80-high label.
        float sButtonSize = getHeight() * 0.90f;

        ringMenu = new LevelLabel(this.getHeight() * 0.80f);
        ringMenu.setPosition(-0.54f * getWidth(), -0.54f * getHeight());

        // Every button is built once here with its callback, and most get a progress condition;
        // whether a button appears is decided later, when a refresh method adds it to items.
        moveButton = createItem(sButtonSize, R.array.altas3_building_move, createCallback(new OpenSceneTask(this)));
        moveButton.setProgress(new CanCollectCondition(this));
        sellButton = createItem(sButtonSize, R.array.altas3_building_sell, createCallback(new ShowDescriptionTask(this)));
        sellButton.setProgress(new CanRecruitCondition(this));
        updateButton = createItem(sButtonSize, R.array.altas3_building_update, createCallback(new OpenBuildingDetailTask(this)));
        updateButton.setProgress(new ItemOpacityState(this));
        produceButton = createItem(sButtonSize, R.array.altas3_building_produce, createCallback(new OpenActivityTask(this)));
        produceButton.setProgress(new CanStartCondition(this));
        checkButton = createItem(sButtonSize, R.array.altas3_building_check, createCallback(new TouchActionTask(this)));
        speedupButton = createItem(sButtonSize, R.array.altas3_building_speedup, createCallback(new UpgradeTapTask(this)));
        speedupButton.setProgress(new CanCancelCondition(this));
        alliButton = createItem(sButtonSize, R.array.altas3_building_alli, createCallback(new HoldTask(this)));
        cancelButton = createItem(sButtonSize, R.array.altas3_cancel, createCallback(new ConfirmCancelTask(this)));
        cancelButton.setProgress(new CanUpgradeCondition(this));
        quickButton = createItem(sButtonSize, R.array.altas3_building_quick, createCallback(new OpenRecruitTask(this)));
        quickButton.setProgress(new VipCondition(this));
    }

    private void refreshProduceButton(ThemeConfig config)
    {
        addItemWithCount(config.produceIconId, produceButton);
    }

    private void refreshCheckButton(ThemeConfig config)
    {
        addItemWithCount(config.checkoutIconId, checkButton);
    }

    /**
     * Posts message code 11005 to HandlerActivity, carrying the building, or null when the panel
     * hides.
     */
    private void sendBuildingMessage(BuildingItem building)
    {
        Message message = new Message();
        message.what = 11005;
        message.obj = building;
        HandlerActivity.sendMessage(message);
    }

    private void refreshSellButton(ThemeConfig config)
    {
        addItemWithCount(config.sellIconId, sellButton);
    }

    private void refreshUpdateButton(ThemeConfig config)
    {
        addItemWithCount(config.upgradeIconId, updateButton);
    }

    private void refreshAlliButton(ThemeConfig config)
    {
        addItemWithCount(config.dummyIconId, alliButton);
    }

    private void showQuickButton(ThemeConfig config)
    {
        addItem(quickButton);
    }

    /**
     * Full button set for city building mode. Idle buildings with level 5 against an
     * advTechOpenLevel of 5 get check on a tech lab, while level 4 does not. Harvest and any other
     * status reach default and add nothing here, unlike in refreshLimitedButtons.
     */
    private void refreshButtons()
    {
        ThemeConfig config = building.getConfig().theme;

        BuildingItem$Status status = building.getStatus();
        switch (status)
        {
        case Idle:
            refreshProduceButton(config);
            if (building.getType().equals(GlobalType.castle))
            {
                showQuickButton(config);
                showMoveButton();
                refreshCheckButton(config);
            }
            else if (building.getType().equals(GlobalType.tech_lab))
            {
                if (DataManager.instance.getLevel() >= GameConfig.advTechOpenLevel)
                {
                    refreshCheckButton(config);
                }
                showMoveButton();
            }
            else
            {
                refreshCheckButton(config);
                showMoveButton();
            }
            refreshSellButton(config);
            refreshUpdateButton(config);
            refreshAlliButton(config);
            break;
        case Producing:
            showSpeedupButton();
            // Producing and Upgrading add the check button with the fixed check icon rather than
            // the theme's checkout icon.
            addItemWithCount(R.array.altas3_building_check, checkButton);
            showMoveButton();
            showCancelButton();
            // Gold and crystal mines get sell and update, cages get update only, and any other
            // type gets neither; alli is then added for every producing building.
            switch (building.getType())
            {
            case gold_mine:
            case crystal_mine:
                refreshSellButton(config);
                // mines fall through to also show the update button
            case cage:
                refreshUpdateButton(config);
            default:
                break;
            }
            refreshAlliButton(config);
            break;
        case Upgrading:
            showSpeedupButton();
            addItemWithCount(R.array.altas3_building_check, checkButton);
            showMoveButton();
            showCancelButton();
            break;
        default:
            break;
        }
    }

    /**
     * Reduced set for city moving mode: idle buildings get move and sell, while harvesting,
     * producing and upgrading ones get move only.
     */
    private void refreshLimitedButtons()
    {
        ThemeConfig config = building.getConfig().theme;

        BuildingItem$Status status = building.getStatus();
        switch (status)
        {
        case Idle:
            showMoveButton();
            refreshSellButton(config);
            break;
        case Harvest:
        case Producing:
        case Upgrading:
            showMoveButton();
            break;
        default:
            break;
        }
    }

    private void showMoveButton()
    {
        addItem(moveButton);
    }

    private void showSpeedupButton()
    {
        addItem(speedupButton);
    }

    private void showCancelButton()
    {
        addItem(cancelButton);
    }

    @Override
    public void onShow()
    {
        // The building is selected and the ring placed before the base onShow runs.
        if (building != null)
        {
            building.setSelected(true);
            updatePosition();
        }
        super.onShow();
    }

    public RingMenuItem getSpeedupButton()
    {
        return speedupButton;
    }

    @Override
    public void onHide()
    {
        // The null message is only posted when a building was held, so hiding an empty panel posts
        // nothing.
        if (building != null)
        {
            building.setSelected(false);
            building = null;
            sendBuildingMessage(null);
        }
        super.onHide();
    }

    /**
     * Passing null only deselects and drops the previous building; items are not cleared and
     * onShow is not called.
     */
    public void setBuilding(BuildingItem building)
    {
        if (this.building != null)
        {
            this.building.setSelected(false);
            this.building = null;
        }

        if (building != null)
        {
            this.building = building;
            // The refresh methods only call addItem and addItemWithCount and never remove, so
            // without this clear the previous building's buttons would stay in the ring.
            this.items.clear();

            UpgradeConfig[] upgradeConfigs = ItemConfigs.INSTANCE.getConfigOf(building.getType()).upgrades;
            // Zero or one upgrade config removes the label, so it never shows a stale level from
            // an earlier building.
            if (upgradeConfigs != null && upgradeConfigs.length > 1)
            {
                int nBuildingLevel = building.getData().getLevel();
                ringMenu.setLevel(nBuildingLevel);
                addChild(ringMenu);
            }
            else
            {
                removeChild(ringMenu);
            }

            // In neither building nor moving mode no button is added, and draw then skips the
            // whole ring because items is empty.
            if (GameManager.instance.isCityBuilding())
            {
                refreshButtons();
            }
            else if (GameManager.instance.isCityMoving())
            {
                refreshLimitedButtons();
            }

            // Called directly so that selection and placement happen as part of setting the
            // building.
            onShow();

            sendBuildingMessage(building);
        }
    }

    @Override
    protected void onItemSelected(UiEvent task)
    {
        // The building is deselected but kept, so a later onHide still clears it and posts the
        // null message.
        super.onItemSelected(task);
        if (this.building != null)
        {
            this.building.setSelected(false);
        }
    }

    @Override
    public void draw(GL10 gl, float fDelta)
    {
        // An empty ring skips both the sprite flush and drawing; while the camera pans the ring is
        // re-placed each frame so it keeps following the building.
        if (!items.isEmpty())
        {
            Sprite2D.flush(true);
            if (CameraManipulation.camera.isMoving())
            {
                updatePosition();
            }
            super.draw(gl, fDelta);
        }
    }

    public BuildingItem getBuilding()
    {
        return building;
    }

    public RingMenuItem getCheckButton()
    {
        return checkButton;
    }

    public RingMenuItem getUpdateButton()
    {
        return updateButton;
    }

    public RingMenuItem getProduceButton()
    {
        return produceButton;
    }

    /**
     * Places the ring at the building's projected screen point, moved by 20% of the ring height on
     * y; a projected y of 400 with a height of 100 gives y 380.
     */
    public void updatePosition()
    {
        if (building != null)
        {
            Vector3 screenPosition = CameraManipulation.camera.worldToScreen(building.getPosition());
            setPosition(screenPosition.x, screenPosition.y - 0.2f * height);
        }
    }
}
