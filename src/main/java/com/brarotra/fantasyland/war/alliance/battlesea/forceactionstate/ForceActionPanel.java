/*
 * Ring menu shown around a selected sea node. It offers a supply item and a building-check item,
 * and each item has its own fixed Progress. setSelectedForce centres the menu on a node's screen
 * position and shows it, or hides it when given null. layoutItems hands the supply item to
 * ForceActionState, which uses it as an anchor.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland_cn.uc.R;

class ForceActionPanel extends RingMenu
{
    final ForceActionState owner;

    private RingMenuItem supplyButton;
    private RingMenuItem checkButton;

    public ForceActionPanel(ForceActionState state)
    {
        super(R.array.altas12_alli_circle, SeaNode.nodeSize * 2.5f);
        this.owner = state;

        // Both items sit on the same radius, 90% of the menu height.
        float radius = getHeight() * 0.90f;
        checkButton = createItem(radius, R.array.altas3_building_check, null);
        checkButton.setProgress(new BuildingCheckListener(this));

        supplyButton = createItem(radius, R.array.altas3_supply, null);
        supplyButton.setProgress(new SupplyListener(this));
    }

    public void setSelectedForce(SeaNode node)
    {
        if (node != null)
        {
            setCenter(CameraManipulation.camera.worldToPixelX(node.getX()), CameraManipulation.camera.worldToPixelY(node.getY()));
            // Clearing first keeps repeated selections from adding the items twice. Supply is
            // added before check.
            items.clear();
            addItem(supplyButton);
            addItem(checkButton);
            show();
        }
        else
            hide();
    }

    public RingMenuItem layoutItems()
    {
        return supplyButton;
    }
}
