/*
 * Turns taps and holds on the battle sea into selections and handler switches. A tap is hit-tested
 * in world coordinates against the commander, then sea nodes, then other battle units, and a
 * selection is passed to the host's itemDropHandler. If nothing takes the tap, the lane under it
 * is selected and a notice may be posted. A hold records the drag start point and, only while the
 * battle is paused, can switch to the army handler or post LocatePlayer. Movement past tapSlop
 * hands control to the drag handler.
 */
package com.brarotra.fantasyland.manipulation;

import android.annotation.SuppressLint;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.MathUtils;

class TouchManipulation extends BaseTouchHandler
{
    final BattleSeaManipulation host;

    /**
     * Start point of the current touch, set in onTouchHold; it is separate from host.lastX and
     * host.lastY, which here only decide whether the pointer moved at all.
     */
    private float lastX;
    private float lastY;

    TouchManipulation(BattleSeaManipulation host)
    {
        super(host);
        this.host = host;
    }

    @Override
    @SuppressLint("NewApi")
    public void update()
    {
        GameManager.instance.setScaleGestureListener(host.scaleListener);
    }

    @Override
    public void onTouchMove(float touchX, float touchY, long touchTime)
    {
        // No drag can start while host.pauseTimer is above zero, however far the touch moves.
        if ((touchX != host.lastX || touchY != host.lastY) && host.pauseTimer <= 0 && MathUtils.lengthSquared(touchX - lastX, touchY - lastY) > host.tapSlop)
            host.setListener(host.dragHandler);
    }

    @Override
    protected void onUnhandledTouch(float touchRawX, float touchRawY)
    {
        final float x = CameraManipulation.camera.pixelToWorldX(touchRawX);
        final float y = CameraManipulation.camera.pixelToWorldY(touchRawY);
        PlayerBattleUnit selected = host.battleSea.getCommander();
        // The commander gets the tap first; a miss, or a commander that is neither crashed nor
        // retreating, lets the normal search run.
        if (selected == null || !selected.containsPoint(x, y) || !handleBuilding(selected))
        {
            final SeaNode node = host.battleSea.findUnitAt(x, y);
            if (node != null)
            {
                NodeTypes.showNodeToast(node);

                // A paused battle accepts any node, otherwise only movable nodes are selected; a
                // fixed node still shows its toast and then falls through to lane selection.
                if (host.battleSea.isPaused())
                {
                    host.itemDropHandler.selectShip(node);
                    return;
                }
                else if (node.getConfig().isMovable())
                {
                    host.itemDropHandler.selectShip(node);
                    return;
                }
            }

            else
            {
                BattleUnit unit = host.battleSea.findShipAt(x, y);
                // The player's own ships and crashed units are not selected here, so the tap falls through to
                // selectAt.
                if (unit != null && !unit.isOwnedByPlayer() && trySelect(unit))
                    return;
            }

            host.battleSea.selectLaneAt(x, y);
            // With no commander the set-army notice is posted; with one outside a sea battle the
            // waiting notice is posted; otherwise nothing is shown.
            if (host.battleSea.getCommander() == null)
                HandlerActivity.postTask(new ShowSetArmyNotify(this));
            else if (!AllianceBattleController.INSTANCE.isSeaBattle())
                HandlerActivity.postTask(new ShowWaitingWarNotify(this));
        }
    }

    /**
     * Returns true when the tap is consumed: a crashed unit shows its reborn cooldown, and a
     * retreating one reports its death to the client.
     */
    private boolean handleBuilding(BattleUnit selected)
    {
        if (selected.isCrashed())
        {
            HandlerActivity.postTask(new ShowRebornCooldown(this, selected));
            return true;
        }
        else if (selected.isRetreating())
        {
            AllianceBattleController.INSTANCE.getClient().sendUserTarget(selected.getName(), selected.getRow());
            return true;
        }
        else
            return false;
    }

    /**
     * Crashed units are refused so the tap falls through to lane selection.
     */
    private boolean trySelect(BattleUnit ship)
    {
        if (!ship.isCrashed())
        {
            host.itemDropHandler.selectBuilding(ship);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onTouchHold(float touchX, float touchY, long touchTime)
    {
        // Recorded before the pause check, so onTouchMove has a start point even while the battle
        // is running.
        lastX = touchX;
        lastY = touchY;

        if (!host.battleSea.isPaused())
            return;

        final float x = CameraManipulation.camera.pixelToWorldX(touchX);
        final float y = CameraManipulation.camera.pixelToWorldY(touchY);
        
        PlayerBattleUnit selected = host.battleSea.getCommander();
        if (selected != null)
        {
            // containsPoint uses world coordinates, and only an attacking or patrolling commander
            // is handed to the army handler.
            if ((selected.isAttacking() || selected.isPatrolling()) && selected.containsPoint(x, y))
            {
                host.armyHandler.setTarget(selected);
                host.setListener(host.armyHandler);
            }

            // The indicator is hit-tested in screen coordinates
            else if (selected.isOutsideMap() && selected.getIndicator().hitTest(touchX, touchY))
                EventManager.instance.post(EventType.LocatePlayer);
        }
    }
}
