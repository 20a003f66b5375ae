/*
 * Builds the small vertical display used while inlaying: an equipment slot on top, an arrow below
 * it, a gem slot at the bottom, and a backdrop image that scales in and out over the gem slot. The
 * constructor lays these out from a top y and a width, and reset clears both slots, shows the
 * backdrop and hides the arrow. setShown attaches the backdrop and plays a 0.2 s grow, or plays a
 * 0.2 s shrink whose end callback, BackdropHideListener, detaches it again. draw renders the
 * equipment slot, gem slot and arrow; the backdrop is never drawn here directly but hangs off the
 * gem slot as a child.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

class GemInlayItemPanel
{
    final GemInlayUIView view;
    private UIImage arrow;
    private Action idleAction;
    private MyItemUI equipItem;
    MyItemUI gemItem;
    private boolean shown;
    UIImage backdrop;
    private ScaleAction hideAction;
    private ScaleAction showAction;

    public GemInlayItemPanel(GemInlayUIView view, float x, float y, float arrowX, float arrowY)
    {
        this.view = view;
        arrow = new UIImage();
        idleAction = GemInlayUIView.createPulseAction();
        // Everything is centred in the given width; slot size is half that width, capped at 1.4
        // times the standard item size, e.g. arrowX 200 with a standard size of 60 gives 100,
        // capped to 84.
        float centerX = x + arrowX / 2f;
        float itemSize = 0.5f * arrowX;
        if (itemSize > MyItemUI.itemSize * 1.4f)
            itemSize = MyItemUI.itemSize * 1.4f;
        equipItem = new MyItemUI(R.array.altas9_equipback, R.array.altas9_equipback, itemSize);
        // Stacked down from y: equipment at y + size, arrow at y + 1.8 * size, gem at y + 2.8 *
        // size.
        equipItem.setPosition(centerX, y + itemSize);
        arrow.setImage(R.array.altas9_arrow, MyItemUI.itemSize * 0.8f);
        arrow.setPosition(centerX, y + itemSize * 1.8f);
        gemItem = new MyItemUI(R.array.altas9_gemback, R.array.altas9_gemback, itemSize);
        gemItem.setPosition(centerX, y + itemSize * 2.8f);

        backdrop = new UIImage();
        backdrop.setImage(R.array.altas9_back, itemSize * 0.9f);

        hideAction = new ScaleAction();
        hideAction.setRange(1, 0);
        hideAction.setDuration(0.2f);
        // The backdrop is detached only when the shrink finishes, so it stays visible while
        // scaling down.
        hideAction.setCallback(new BackdropHideListener(this));

        showAction = new ScaleAction();
        showAction.setRange(0, 1);
        showAction.setDuration(0.2f);
    }

    public void reset()
    {
        setEquipItem(null);
        setGemId(0);
        // setShown acts only on a change and shown starts false, so the first reset attaches the
        // backdrop and plays its grow.
        setShown(true);
        hideArrow();
    }

    public void setGemId(int gemId)
    {
        // A gem id of 0 means an empty gem slot.
        if (gemId != 0)
        {
            LevelledItem item = new LevelledItem();
            // Wraps the id in a new LevelledItem with key 0 and position 0 so the slot can take it
            // as item data.
            item.setKeyIdPos(0L, gemId, 0);
            gemItem.setItemData(item);
        }
        else
            gemItem.setItemData(null);
    }

    public void setEquipItem(MyItemUI equipItem)
    {
        // Copies only the item data from the given tile into this panel's own slot; null empties
        // the slot.
        this.equipItem.setItemData(equipItem != null ? equipItem.getItemData() : null);
    }

    public void draw(GL10 gl, float elapsedTime)
    {
        equipItem.draw(gl, elapsedTime);
        gemItem.draw(gl, elapsedTime);
        arrow.draw(gl, elapsedTime);
    }

    public void setShown(boolean shown)
    {
        // Acts only on a change, so repeated calls neither restart the animation nor attach the
        // backdrop twice.
        if (this.shown != shown)
        {
            this.shown = shown;
            if (this.shown)
            {
                gemItem.addChild(backdrop);
                backdrop.setAction(showAction);
                backdrop.startActions();
            }
            else
            {
                backdrop.resetState();
                backdrop.setAction(hideAction);
                backdrop.startActions();
            }
        }
    }

    public float getGemX()
    {
        return gemItem.getX();
    }

    public void showArrow(boolean inverseY)
    {
        if (arrow != null)
        {
            arrow.setVisible(true);
            arrow.setImage(R.array.altas9_arrow, MyItemUI.itemSize * 0.8f);
            // Flips the arrow image vertically when inverseY is set, so one image can point either
            // way.
            arrow.getSprite().setRects(inverseY ? SpriteRects.INVERSE_Y : SpriteRects.NO_INVERSE);
            arrow.setAction(idleAction);
            arrow.startActions();
        }
    }

    public float getGemY()
    {
        return gemItem.getY();
    }

    public float getEquipX()
    {
        return equipItem.getX();
    }

    public float getEquipY()
    {
        return equipItem.getY();
    }

    public void hideArrow()
    {
        if (arrow != null)
        {
            arrow.setVisible(false);
            // Clearing the state and the pulse action means the next showArrow starts the pulse
            // afresh.
            arrow.resetState();
            arrow.setAction(null);
        }
    }
}
