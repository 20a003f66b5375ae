/*
 * Holds a long press on either an attackable sea node or a battle unit, shows a matching action
 * panel in place of the main alliance panel, and decides when the press becomes a drag or falls
 * back to idle. selectShip or selectBuilding stores the target and makes this the host's listener.
 * update binds the panel, listens for Cancel and records where the press began, and onStart undoes
 * all of that.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.war.alliance.battlesea.BattleSeaActionPanel;
import com.brarotra.fantasyland.war.alliance.battlesea.ShipActionPanel;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.MathUtils;

class LongPressManipulation extends BaseTouchHandler implements EventHandler
{
    final BattleSeaManipulation host;
    private BattleSeaActionPanel shipDragger = new BattleSeaActionPanel(SeaNode.nodeSize * 2.4f);
    private ShipActionPanel buildingDragger = new ShipActionPanel(SeaNode.nodeSize * 2.2f);
    private SeaNode selectedShip;
    private BattleUnit selectedBuilding;
    private float pressX;
    private float pressY;
    private long pressTime;

    LongPressManipulation(BattleSeaManipulation host)
    {
        super(host);
        this.host = host;
    }

    @Override
    public void update()
    {
        // A building is checked first, and selectShip clears selectedBuilding so that an earlier
        // building cannot hide a newly chosen ship.
        if (selectedBuilding != null)
        {
            // The panel is added and the main panel hidden only when binding succeeds; otherwise
            // the press goes on with no panel shown.
            if (buildingDragger.selectShip(selectedBuilding))
            {
                host.allianceUi.add(buildingDragger);
                host.allianceUi.setPanelVisible(false);
            }
        }
        else if (shipDragger.bindNode(selectedShip))
        {
            host.allianceUi.add(shipDragger);
            host.allianceUi.setPanelVisible(false);
        }

        // Cancel events reach onEvent, which returns the host to idle; onStart removes this
        // listener again.
        EventManager.instance.addListener(EventType.Cancel, this);
        // The press origin starts at the host's last touch, so onTouchMove measures movement from
        // where the press began.
        pressTime = host.lastTime;
        pressX = host.lastX;
        pressY = host.lastY;
    }

    @Override
    public void onTouchMove(float touchX, float touchY, long touchTime)
    {
        // Pressed for too long: fall back to idle
        if (touchTime - pressTime > 600)
            host.setListener(host.idleHandler);
        
        // Distance is compared squared: a move of 3 by 4 pixels gives 25 and starts a drag only
        // when 25 exceeds tapSlop.
        if ((touchX != host.lastX || touchY != host.lastY) && MathUtils.lengthSquared(touchX - pressX, touchY - pressY) > host.tapSlop)
            host.setListener(host.dragHandler);
    }

    public void selectShip(SeaNode ship)
    {
        // Node types that are not attackable are ignored, and the current listener and selections
        // stay unchanged.
        if (NodeTypes.isAttackable(ship.getConfig().type))
        {
            selectedShip = ship;
            host.setListener(this);
            selectedBuilding = null;
        }
    }

    public void selectBuilding(BattleUnit unit)
    {
        selectedBuilding = unit;
        host.setListener(this);
        selectedShip = null;
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
            case Cancel:
                host.setListener(host.idleHandler);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart()
    {
        // Only the panel for the current selection is hidden, so this has to run before the
        // selections are cleared below.
        if (selectedBuilding != null)
            buildingDragger.onHide();
        else
            shipDragger.hide();

        EventManager.instance.removeListener(EventType.Cancel, this);
        host.allianceUi.setPanelVisible(true);
        selectedShip = null;
        selectedBuilding = null;
    }

    @Override
    protected void onUnhandledTouch(float x, float y)
    {
        host.setListener(host.idleHandler);
    }

    @Override
    public void onTouchHold(float touchX, float touchY, long touchTime)
    {
        // A hold moves the reference point, so later movement and the 600 limit count from the
        // hold and not from the first press.
        pressX = touchX;
        pressY = touchY;
        pressTime = touchTime;
    }
}
