/*
 * Screen overlay where the player picks inventory items into a decompose slot panel and sends them
 * off. start() builds the left slot panel with its button, then the right inventory grid, and the
 * other methods rely on those fields existing. Taps and touches feed the inventory group unless
 * the panel is busy. Item picks toggle slots and gate the button, and the button's listener chain
 * ends in onDecomposeDone or resetDecompose.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.herodecompose.DecomposeLayer;
import com.brarotra.fantasyland.herodecompose.DecomposeSlotPanel;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public class DecomposePanel extends TurntableOverlay
{
    DecomposeSlotPanel heroDecompose;

    private UIImage background;
    private MyItemUIGroupWithPage itemGroup;
    DecomposeLayer composer;

    ButtonGroup buttonManager;
    private TextButton decomposeButton;

    private LayeredPanel inventoryBar = new LayeredPanel(R.array.altas15_bk_bottom1);
    private LayeredPanel decomposeBar = new LayeredPanel(R.array.altas15_bk_bottom1);

    public DecomposePanel()
    {
        subscribe(EventType.Cancel);
        subscribe(EventType.SingleTap);
    }

    private void handleTap(float x, float y)
    {
        if (isBusy())
            return;
        // Taps over the button group are left to it; any other tap is a release on the inventory
        // group.
        if (buttonManager.contains(x, y))
            return;

        itemGroup.onRelease(x, y);
    }

    /**
     * Called for each picked item: toggling adds or removes it from the slots, and the button
     * stays enabled only while a selection exists.
     */
    void decomposeItem(MyItemUI item)
    {
        heroDecompose.toggleItem(item);
        decomposeButton.setEnabled(heroDecompose.hasSelection());
    }

    private void layoutDecompose(float left, float top, float width, float height)
    {
        // The slot panel loses two item heights at the bottom for the button; with itemSize 100
        // that is 200, and the button centre sits 65 above the bottom edge.
        heroDecompose = new DecomposeSlotPanel(left, top, width, height - MyItemUI.itemSize * 2);
        decomposeBar.setImage(R.array.altas15_bk_bottom2_9, width, height);
        decomposeBar.setCenter(left + width / 2, top + height / 2);

        background = createGemPanel(left, top, width, height);

        buttonManager = new ButtonGroup();
        decomposeButton = new TextButton(R.string.systext_decompose, itemSize);
        decomposeButton.setCenter(left + width / 2, top + height - MyItemUI.itemSize * 0.65f);
        decomposeButton.setReleaseListener(new DecomposeClickListener(this));
        // Disabled until decomposeItem sees a selection.
        decomposeButton.setEnabled(false);
        buttonManager.add(decomposeButton);
    }

    private void layoutInventory(float left, float top, float width, float height)
    {
        inventoryBar.setImage(R.array.altas15_bk_bottom2_9, width, height);
        inventoryBar.setCenter(left + width / 2, top + height / 2);

        // Built from heroDecompose, so layoutDecompose must run first; clicked items animate
        // toward the slot panel's skeleton position.
        composer = new DecomposeLayer(heroDecompose);
        float blockWidth = columnWidth(width, composer.getGridColumns());
        composer.layoutItems(left + paddingX, top + paddingX, blockWidth, blockWidth / 2, composer.getGridColumns() * 4);
        composer.setAnimationParams(new ItemClickListener(this), heroDecompose.getSkeletonX(), heroDecompose.getSkeletonY());

        itemGroup = new MyItemUIGroupWithPage();
        itemGroup.setLayout(left + paddingX, top + paddingX, paddingY, MyItemUI.itemSize, R.string.systext_inventory, composer);
        itemGroup.setPageChangeListener(new InventoryButtonListener(this));
    }

    /**
     * Success path from the server callback: stores the title and reward counts before posting
     * dialog 374, then queues the refresh instead of resetting here.
     */
    final void onDecomposeDone()
    {
        HandlerActivity.putValue("title", UiUtils.getString(R.string.hero_material_done));
        HandlerActivity.putValue("data", heroDecompose.getRewardCounts());
        HandlerActivity.postDialog(374);
        EventManager.instance.enqueue(new RefreshDecomposeTask(this));
    }

    /**
     * Shared by the error and refresh paths; leaves no selection and a disabled button.
     */
    final void resetDecompose()
    {
        composer.reset();
        heroDecompose.clearSelection();
        decomposeButton.setEnabled(false);
    }

    /**
     * True while a button is held or an item is being dragged; taps and new drags are ignored
     * then.
     */
    private boolean isBusy()
    {
        return buttonManager.isPressed() || itemGroup.isDragging();
    }

    @Override
    public void start()
    {
        super.start();

        // Left margin 2.8% of width, slot panel 30.3%, gap 1.5%, inventory 62.6%, ending at 97.2%
        // for an equal right margin; both areas end at 94% of screen height.
        layoutDecompose(WarManager.screenWidth * 0.028f, titleHeight + WarManager.screenHeight * 0.06f, WarManager.screenWidth * 0.303f, WarManager.screenHeight * 0.88f - titleHeight);
        layoutInventory(WarManager.screenWidth * 0.346f, titleHeight + WarManager.screenHeight * 0.06f, WarManager.screenWidth * 0.62600005f, WarManager.screenHeight * 0.88f - titleHeight);
    }

    @Override
    public void onTouchDown(float x, float y, long deltaTime)
    {
        // A touch down starts an inventory drag unless the panel is busy.
        if (isBusy())
            return;
        itemGroup.onDrag(x, y);
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
            case Cancel:
                GameManager.instance.onStart();
                break;
            case SingleTap:
                PointEvent pointEvent = (PointEvent)event;
                handleTap(pointEvent.getX(), pointEvent.getY());
                break;
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        // Base overlay first, then the panel's pieces in a fixed order, with the inventory group
        // last.
        super.draw(gl, deltaTime);
        decomposeBar.draw(gl, deltaTime);
        background.draw(gl, deltaTime);
        inventoryBar.draw(gl, deltaTime);
        decomposeButton.draw(gl, deltaTime);
        heroDecompose.draw(gl, deltaTime);
        itemGroup.draw(gl, deltaTime);
    }
}
