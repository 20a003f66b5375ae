/*
 * Shows a ring menu of check, fight, spy and supply buttons around a selected sea node. bindNode
 * marks the node selected, refills the items and shows the ring. hide deselects the node and
 * clears it and the fight target. Each button has an action and a condition object that hold this
 * panel and read its package-visible node and target fields, so those fields must stay set while
 * the menu is open.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class BattleSeaActionPanel extends RingMenu
{
    private RingMenuItem checkButton;
    RingMenuItem fightButton;
    private RingMenuItem spyButton;
    private RingMenuItem supplyButton;

    /**
     * The node the ring is bound to; null when no node is shown.
     */
    SeaNode node;
    /**
     * Set by FightCondition when it finds the node's flag unit, read by FightAction, and cleared
     * by hide.
     */
    PlayerBattleUnit target;

    public BattleSeaActionPanel(float radius)
    {
        super(R.array.altas12_alli_circle, radius);

        // Each button is 90% of the ring's height.
        float itemSizeRatio = getHeight() * 0.90f;

        checkButton = createItem(itemSizeRatio, R.array.altas3_building_check, createCallback(new CheckAction(this)));
        checkButton.setProgress(new CheckCondition(this));

        fightButton = createItem(itemSizeRatio, R.array.altas3_fight, createCallback(new FightAction(this)));
        fightButton.setProgress(new FightCondition(this));

        spyButton = createItem(itemSizeRatio, R.array.altas3_building_check, createCallback(new SpyAction(this)));
        spyButton.setProgress(new SpyCondition(this));

        supplyButton = createItem(itemSizeRatio, R.array.altas3_supply, createCallback(new SupplyAction(this)));
        supplyButton.setProgress(new ButtonCondition(this));

    }

    /**
     * Converts the node's world position to screen pixels; draw calls it every frame so the ring
     * follows the node when the camera moves.
     */
    private void layoutItems()
    {
        if (node != null)
            setPosition(CameraManipulation.camera.worldToPixelX(node.getX()), CameraManipulation.camera.worldToPixelY(node.getY()));
    }

    @Override
    public void show()
    {
        // With no bound node, show does nothing, so bindNode must set node before calling it.
        if (node != null)
        {
            node.setSelected(true);
            layoutItems();
            super.show();
        }
    }

    @Override
    public void hide()
    {
        target = null;
        if (node != null)
        {
            node.setSelected(false);
            node = null;
        }
        super.hide();
    }

    @Override
    public void draw(GL10 gl, float frameTime)
    {
        if (items.isEmpty())
            return;

        layoutItems();
        super.draw(gl, frameTime);
    }

    public boolean bindNode(SeaNode node)
    {
        // The previous node is deselected before anything else, so even a null argument leaves no
        // node selected. In that case the method returns false without hiding the ring.
        if (this.node != null)
        {
            this.node.setSelected(false);
            this.node = null;
        }

        if (node == null)
            return false;

        this.node = node;
        layoutItems();

        // The items are cleared and all four buttons re-added on every bind. The ring is shown
        // only if addItem left items non-empty; otherwise hide resets the panel.
        items.clear();

        addItem(checkButton);
        addItem(fightButton);
        addItem(spyButton);
        addItem(supplyButton);

        if (!items.isEmpty())
        {
            show();
            return true;
        }

        hide();
        return false;
    }
}
