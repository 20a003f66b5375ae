/*
 * Draws and drives the gem inlay screen: a paged equipment list, a paged gem list, a slot panel
 * showing the chosen item and gem, and a button group with jewel-on and jewel-off buttons.
 * onItemSelected moves actionState to TakeOffGem or TakeOnGem according to the item's rank; in
 * TakeOnGem, a non-empty target from onTargetItemSelected shows jewel-on. Touches reach the lists
 * only while nothing reports a press. initControls must run before initGemPages, which reads the
 * slot panel's coordinates.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.gem.edit.GemEquipSelector;
import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public class GemInlayUIView
{
    /**
     * None hides the buttons; startTakeOnGem and startTakeOffGem set the other two states.
     */
    public enum ActionState
    {
        TakeOnGem,
        TakeOffGem,
        None,
    }

    /**
     * Both backdrops start from the same array; initControls and initGemPages give each its own
     * size and position.
     */
    private LayeredPanel frameBackdrop = new LayeredPanel(R.array.altas15_bk_bottom1);
    private LayeredPanel frameBackdropAlt = new LayeredPanel(R.array.altas15_bk_bottom1);
    private UIImage background;

    public GemEquipSelector equipmentPanel;
    public MyItemUIGroupWithPage equipmentGroup;
    /**
     * The paged gem list, a different class from the same-named slot panel type in this package.
     */
    public com.brarotra.fantasyland.gem.edit.GemInlayItemPanel gemPanel;
    public MyItemUIGroupWithPage gemGroup;
    private GemInlayItemPanel gemSlotPanel;
    private TextButton jewelOnButton;
    private TextButton jewelOffButton;

    /**
     * Its children change with the state, and it is drawn only in TakeOnGem or TakeOffGem.
     */
    ButtonGroup buttonGroup;

    ActionState actionState = ActionState.None;
    MyItemUI selectedItem;
    MyItemUI clickedItem;

    /**
     * Scales from 1 to 1.2 and back, with two 0.6 durations between the three keys, wrapped in a
     * RepeatAction with count -1.
     */
    public static Action createPulseAction()
    {
        ScaleFramesAction scale = new ScaleFramesAction();
        scale.setup(new float[]{1f, 1.2f, 1f}, new float[]{0.6f, 0.6f});

        RepeatAction action = new RepeatAction();
        action.init(scale, -1);
        return action;
    }

    /**
     * An empty item resets the whole screen. Otherwise a non-zero rank starts removal and rank 0
     * starts inlaying, and the gem list selection is cleared either way.
     */
    final void onItemSelected(MyItemUI item)
    {
        LifeRecord record = (LifeRecord) item.getItemData();
        gemPanel.clearSelection();

        if (!item.isEmpty())
        {
            if (record.getRank() != 0)
                startTakeOffGem(item);
            else
                startTakeOnGem(item);

            selectedItem = item;
        }
        else
            reset();
    }

    final void onTargetItemSelected(MyItemUI item)
    {
        // Target picks are ignored while a gem is being removed.
        if (actionState == ActionState.TakeOffGem)
            return;

        if (item != null)
        {
            gemSlotPanel.setGemId(item.getItemId());
            clickedItem = item;
            // A non-empty target shows the jewel-on button and the slot arrow; an empty one
            // removes the button.
            if (!clickedItem.isEmpty())
            {
                buttonGroup.addChild(jewelOnButton);
                gemSlotPanel.showArrow(true);
            }
            else
                buttonGroup.removeChild(jewelOnButton);
        }
        else
        {
            gemSlotPanel.setGemId(0);
            buttonGroup.removeChild(jewelOnButton);
            clickedItem = null;
        }

    }

    /**
     * Shows only the jewel-off button and puts the record's rank into the slot as its gem id.
     */
    final void startTakeOffGem(MyItemUI item)
    {
        actionState = ActionState.TakeOffGem;
        selectedItem = item;
        gemSlotPanel.setEquipItem(selectedItem);
        LifeRecord record = (LifeRecord) item.getItemData();
        gemSlotPanel.setGemId(record.getRank());
        gemSlotPanel.setShown(false);

        buttonGroup.addChild(jewelOffButton);
        buttonGroup.removeChild(jewelOnButton);

        gemPanel.clearSelection();
        gemSlotPanel.showArrow(false);
    }

    /**
     * Clears the slot gem and removes both buttons; jewel-on returns only when
     * onTargetItemSelected gets a non-empty target.
     */
    final void startTakeOnGem(MyItemUI item)
    {
        actionState = ActionState.TakeOnGem;
        selectedItem = item;
        gemSlotPanel.setEquipItem(selectedItem);
        gemSlotPanel.setGemId(0);

        buttonGroup.removeChild(jewelOnButton);
        buttonGroup.removeChild(jewelOffButton);

        gemSlotPanel.setShown(false);
        gemSlotPanel.hideArrow();
    }

    /**
     * True while the button group or either list reports a pressed button.
     */
    private boolean isBlocked()
    {
        return buttonGroup.isPressed() || equipmentGroup.isButtonPressed() || gemGroup.isButtonPressed();
    }

    public void onPress(float x, float y)
    {
        if (isBlocked())
            return;

        equipmentGroup.onDrag(x, y);
        gemGroup.onDrag(x, y);
    }

    /**
     * Centres the backdrop in the box and gives the slot panel its top 70%. Both buttons share one
     * spot, centred horizontally and 85% down; example: y 0 and h 400 put them at 340.
     */
    public void initControls(final float x, final float y, final float w, final float h)
    {
        frameBackdrop.setImage(R.array.altas15_bk_bottom2_9, w, h);
        frameBackdrop.setPosition(w / 2 + x, h / 2 + y);

        background = TurntableOverlay.createGemPanel(x, y, w, h);
        gemSlotPanel = new GemInlayItemPanel(this, x, y, w, h * 0.7f);

        buttonGroup = new ButtonGroup();
        final float jewelOnX = x + w / 2;
        final float jewelY = y + h * 0.85f;

        jewelOnButton = new TextButton(R.string.systext_jewelon, TurntableOverlay.itemSize);
        jewelOnButton.setPosition(jewelOnX, jewelY);
        jewelOnButton.setReleaseListener(new GemInlayClickListener(this));
        buttonGroup.addChild(jewelOnButton);

        jewelOffButton = new TextButton(R.string.systext_jeweloff, TurntableOverlay.itemSize);
        jewelOffButton.setPosition(jewelOnX, jewelY);
        jewelOffButton.setReleaseListener(new GemInlayConfirmListener(this));
        buttonGroup.addChild(jewelOffButton);
    }

    /**
     * Needs gemSlotPanel from initControls for the drag-target coordinates. Equipment is laid out
     * from startY, and gems start half the height lower.
     */
    public void initGemPages(final float x, final float y, final float w, final float h, final float width, final float height)
    {
        frameBackdropAlt.setImage(R.array.altas15_bk_bottom2_9, width, height);
        frameBackdropAlt.setPosition(width / 2 + w, height / 2 + h);
        final float startX = x + w;
        final float startY = y + h;

        equipmentPanel = new GemEquipSelector();
        equipmentPanel.layoutItems(startX, startY, 0.1f, 0.1f, equipmentPanel.getGridColumns() * 2);
        equipmentPanel.setDragTarget(new GemInlaySelectListener(this), gemSlotPanel.getEquipX(), gemSlotPanel.getEquipY());

        equipmentGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        equipmentGroup.setLayout(startX, startY, TurntableOverlay.paddingY, MyItemUI.itemSize * 0.85f, R.string.systext_equipment, equipmentPanel);
        equipmentGroup.setPageChangeListener(new GemInlayCancelListener(this));

        final float gemY = startY + height / 2;
        gemPanel = new com.brarotra.fantasyland.gem.edit.GemInlayItemPanel(this);
        gemPanel.layoutItems(startX, gemY, 0.1f, 0.1f, gemPanel.getGridColumns() * 2);
        gemPanel.setCallback(new GemInlayTakeListener(this), gemSlotPanel.getGemX(), gemSlotPanel.getGemY());

        gemGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        gemGroup.setLayout(startX, gemY, TurntableOverlay.paddingY, MyItemUI.itemSize * 0.85f, R.string.systext_gem, gemPanel);
        gemGroup.setPageChangeListener(new GemInlayResetListener(this));
    }

    /**
     * The order sets the layering, with the buttons drawn last so they sit on top.
     */
    public void draw(GL10 gl, float dt)
    {
        frameBackdrop.draw(gl, dt);
        background.draw(gl, dt);
        frameBackdropAlt.draw(gl, dt);

        gemSlotPanel.draw(gl, dt);
        gemGroup.draw(gl, dt);
        equipmentGroup.draw(gl, dt);

        switch (actionState)
        {
            case TakeOffGem:
            case TakeOnGem:
                buttonGroup.draw(gl, dt);
                break;
        }
    }

    public void reset()
    {
        actionState = ActionState.None;
        clickedItem = null;
        selectedItem = null;

        gemSlotPanel.reset();
        buttonGroup.removeChild(jewelOnButton);
        buttonGroup.removeChild(jewelOffButton);

        equipmentPanel.clearSelection();
        gemPanel.clearSelection();
    }

    public void onRelease(float x, float y)
    {
        if (isBlocked())
            return;

        // Releases inside the button group are left to the buttons and not passed to the lists.
        if (buttonGroup.contains(x, y))
            return;

        gemGroup.onRelease(x, y);
        equipmentGroup.onRelease(x, y);
    }

    public boolean isTakingOnGem()
    {
        return actionState == ActionState.TakeOnGem;
    }

    public void release()
    {
        this.reset();
        gemPanel.recycle();
        equipmentPanel.recycle();
    }
}
