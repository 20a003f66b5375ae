/*
 * Runs the sea-battle step in which the player's own hero gets an action ring with a supply
 * button. update builds the panel, a spine effect pinned to the supply button and a hint toast.
 * onUpdate keeps the effect on the button as the camera moves, and onTouchDown routes taps to the
 * supply item or the shared confirm button. onStart tears all of it down. update must run before
 * the other three, because they read the fields it sets.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.dialog.alli.ValuesListener;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.TimedSpineEffect;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaRouteSegmentFactory;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.fantasyland_cn.uc.R;

public class ForceActionState extends TimedUpdate
{
    private SeaBattle battleState;
    private AllianceBattleUI allianceUi;

    private TimedSpineEffect forceSprite;
    private PulseButton confirmButton;
    private RingMenuItem supplyButton;
    private ForceActionPanel actionPanel;

    public ForceActionState(SeaBattle battle, AllianceBattleUI ui)
    {
        battleState = battle;
        allianceUi = ui;
    }

    @Override
    public void update()
    {
        // A fresh panel is built on every update call and added to the UI; onStart removes it
        // again.
        actionPanel = new ForceActionPanel(this);
        actionPanel.setSelectedForce(battleState.getOwnHero());
        allianceUi.add(actionPanel);
        supplyButton = actionPanel.layoutItems();
        confirmButton = allianceUi.getButtons().getLayoutButton();

        // The effect starts at the supply button's pixel position, and onUpdate moves it every
        // frame.
        forceSprite = SeaRouteSegmentFactory.createTimedEffect(CameraManipulation.camera.worldToPixelX(supplyButton.getWorldX()), CameraManipulation.camera.worldToPixelY(supplyButton.getWorldY()), 1, -1);

        // The toast is anchored at the supply button's horizontal centre and its world Y.
        float targetX = supplyButton.getX() + supplyButton.getWidth() / 2f;
        float targetY = supplyButton.getWorldY();

        Toast2.showToast((int)targetX, (int)targetY, R.string.seawar_need_shipsoldier);
    }

    @Override
    public void onUpdate(float dt)
    {
        // forceSprite is null once onStart has run, which stops the tracking.
        if (forceSprite != null)
        {
            float x = CameraManipulation.camera.worldToPixelX(supplyButton.getWorldX());
            float y = CameraManipulation.camera.worldToPixelY(supplyButton.getWorldY());
            // Scaling by the camera zoom keeps the effect sized with the map.
            forceSprite.getSkeleton().setScale(CameraManipulation.camera.getZoom());
            forceSprite.getSkeleton().setPosition(x, y);
        }
    }

    @Override
    public void onTouchDown(float screenX, float screenY)
    {
        // Supply is tested first, so the confirm button only gets the tap when the point lies
        // outside the supply item.
        if (supplyButton.contains(screenX, screenY))
        {
            supplyButton.handleTap();
            showFormationDialog();
        }

        else if (confirmButton.contains(screenX, screenY))
            confirmButton.handleTap();
    }

    private void showFormationDialog()
    {
        int type = DataManager.instance.getPlayer().getSeaShipId();
        // A ship id of 0 means the player has no sea ship, so only a toast is shown and no dialog
        // opens.
        if (type == 0)
        {
            HandlerActivity.postTask(new Runnable()
            {
                @Override
                public void run()
                {
                    UiUtils.showResourceToast(R.string.seawar_need_ship, true);
                }
            });
        }
        else
        {
            // Both values are stored before postDialog, so the dialog can read the ship type under
            // "type" and the callback under "re".
            HandlerActivity.putValue("type", type);
            HandlerActivity.putValue("re", new ValuesListener()
            {
                @Override
                public void applyValues(int[] armyIds, int[] secondArmyIds)
                {
                    // Nothing is sent only when both arrays are null; a single null array still
                    // goes out inside ArmyData3 through the battle client.
                    if (armyIds == null && secondArmyIds == null)
                        return;

                    ArmyData3 armyData = new ArmyData3();
                    armyData.armyIds = armyIds;
                    armyData.secondArmyIds = secondArmyIds;
                    AllianceBattleController.INSTANCE.getClient().sendArmy(armyData);
                }
            });
            HandlerActivity.postDialog(422);
        }
    }

    @Override
    public void onStart()
    {
        // forceSprite is used here without a null check, so onStart needs update to have run
        // first.
        forceSprite.finish();
        forceSprite = null;

        Toast2.hideToast();

        allianceUi.remove(actionPanel);
        // A null selection hides the panel.
        actionPanel.setSelectedForce(null);
    }
}
