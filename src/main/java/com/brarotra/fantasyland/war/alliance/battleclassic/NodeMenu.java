/*
 * Ring menu bound to at most one node, offering check, fight and spy items whose Progress checks
 * read that node. bindNode swaps the selection and rebuilds the items. draw re-centres the ring on
 * the node's screen position every frame, so it follows camera movement. The fight check fills
 * target, and hide clears it.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class NodeMenu extends RingMenu
{
    Node node;
    ArmyNode target;
    private RingMenuItem checkButton, fightButton, spyButton;

    public NodeMenu(float radius)
    {
        super(R.array.altas12_alli_circle, radius);

        float itemRadius = getHeight() * 0.90f;

        checkButton = createItem(itemRadius, R.array.altas3_building_check, createCallback(new NodeMenuCheckTask(this)));
        checkButton.setProgress(new NodeMenuEnabledCheck(this));

        fightButton = createItem(itemRadius, R.array.altas3_fight, createCallback(new NodeMenuAttackTask(this)));
        fightButton.setProgress(new NodeMenuTargetCheck(this));

        spyButton = createItem(itemRadius, R.array.altas3_building_check, createCallback(new NodeMenuSpyTask(this)));
        spyButton.setProgress(new NodeMenuSpyCheck(this));
    }

    private void layoutItems()
    {
        if (node != null)
            setPosition(CameraManipulation.camera.worldToPixelX(node.getWorldX()), CameraManipulation.camera.worldToPixelY(node.getWorldY()));
    }

    @Override
    public void show()
    {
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
        // target is cleared even with no node bound; super.hide runs only while a node is bound.
        target = null;
        if (node != null)
        {
            node.setSelected(false);
            node = null;
            super.hide();
        }
    }

    @Override
    public void draw(GL10 gl, float elapsed)
    {
        if (!items.isEmpty())
        {
            layoutItems();
            super.draw(gl, elapsed);
        }
    }

    public boolean bindNode(Node node)
    {
        boolean shown = false;

        // The old node is dropped first. Because this.node is then null, the overridden hide would
        // skip super.hide, so super.hide is called directly when unbinding.
        if (this.node != null)
        {
            this.node.setSelected(false);
            this.node = null;
            if (node == null)
                super.hide();
        }

        if (node != null)
        {
            this.node = node;
            layoutItems();

            items.clear();
            addItem(checkButton);
            addItem(fightButton);
            addItem(spyButton);

            // With no items the menu stays hidden, and an NPC node gets a toast posted through
            // HandlerActivity instead.
            if (items.isEmpty())
            {
                hide();
                if (node.config.isNpc())
                    HandlerActivity.postTask(new NpcToastTask(this));
            }
            else
            {
                show();
                shown = true;
            }
        }

        return shown;
    }
}
