/*
 * One slot of the gem combine screen. It shows a source item above a pulsing arrow and a result
 * item, with minus and plus buttons that change how many units to combine. setSelectedItem loads a
 * LevelledItem, and selectItemById clamps the amount and pushes the total requirement to the
 * owner's combinePanel. updateDisplay then recolours the counters and enables or disables the
 * combine button. reset clears everything and disables the button; the constructor calls it once,
 * so a fresh slot starts empty.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.gem.GemInlayUIView;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

class CombineSlot
{
    /**
     * Gives access to combinePanel, whose combine button and requirement this slot drives.
     */
    final GemCombineUI owner;

    private MyItemUI sourceItemUI;
    private MyItemUI resultItemUI;
    private UIGroup borderShape;
    private UIImage textLabel;
    private UIGroup gemIcon;
    private UIImage crossIcon;

    /**
     * Sizes in pixels derived from MyItemUI.itemSize in the constructor and used for the number
     * graphics.
     */
    private int baseSize;
    private int outerSize;
    private int innerSize;
    private int iconSize;
    private int crossSize;
    private int gemSize;

    private UIImage arrowIcon;

    /**
     * Selected amount; between 1 and the item's progress count while an item with enough progress
     * is loaded, and 0 otherwise.
     */
    int level;

    /**
     * Selected item; null after reset, so updateDisplay and selectItemById need setSelectedItem
     * first.
     */
    private LevelledItem item;

    private CombineAmountButton decreaseButton;
    private CombineAmountButton increaseButton;

    public CombineSlot(GemCombineUI owner, float startX, float startY, float width, float height)
    {
        this.owner = owner;

        sourceItemUI = new MyItemUI(R.array.altas9_gemcompose1, R.array.altas9_gemcompose1, MyItemUI.itemSize * 1.3f);
        resultItemUI = new MyItemUI(R.array.altas9_gemcompose2, R.array.altas9_gemcompose2, MyItemUI.itemSize * 1.15f);

        borderShape = new UIGroup();
        textLabel = new UIImage();
        gemIcon = new UIGroup();
        crossIcon = new UIImage();

        // Casts truncate, e.g. itemSize 100 gives base 24, outer 31, inner 19, icon 26, cross 36
        // and gem 24.
        baseSize = (int) (MyItemUI.itemSize * 0.24f);
        outerSize = (int) (baseSize * 1.3f);
        innerSize = (int) (baseSize * 0.8f);
        iconSize = (int) (MyItemUI.itemSize * 0.26f);
        crossSize = (int) (iconSize * 1.4f);
        gemSize = (int) (iconSize * 0.95f);
        arrowIcon = new UIImage();
        level = 0;

        decreaseButton = new CombineAmountButton(owner, false);
        increaseButton = new CombineAmountButton(owner, true);

        // Horizontal centre of the slot; source, arrow and result are all centred on it and
        // stacked downward.
        float X = startX + width / 2;
        sourceItemUI.setPosition(X, startY + TurntableOverlay.paddingX + sourceItemUI.getHeight() * 0.4f);
        // The buttons are children of the source item, so their positions are relative to it, one
        // itemSize to either side.
        decreaseButton.setPosition(-MyItemUI.itemSize, MyItemUI.itemSize * 0.4f);
        sourceItemUI.addChild(decreaseButton);
        increaseButton.setPosition(MyItemUI.itemSize, MyItemUI.itemSize * 0.4f);
        sourceItemUI.addChild(increaseButton);

        arrowIcon.setImage(R.array.altas9_arrow, MyItemUI.itemSize * 0.8f);
        arrowIcon.setPosition(X, sourceItemUI.getTop() + MyItemUI.itemSize);
        arrowIcon.getSprite().setMappingType(SpriteRects.INVERSE_Y);

        // The result is placed from the arrow's top, so the arrow must be positioned first.
        resultItemUI.setPosition(X, arrowIcon.getTop() + resultItemUI.getHeight() * 0.6f);

        crossIcon.setImage(R.array.altas9_cross, crossSize * 0.6f);
        crossIcon.setPosition(resultItemUI.getWidth() * 0.8f, resultItemUI.getHeight() * 0.3f);

        // Number graphic that shows the selected amount times the level count, attached under the
        // cross on the result.
        gemIcon.setContent(UiUtils.createTextGraphic(CityScreen.numberAtlas1.getMesh(), iconSize, crossSize, gemSize, 3, true, false));
        gemIcon.setPosition(gemSize * 0.8f, -crossSize * 0.6f);

        crossIcon.addChild(gemIcon);
        resultItemUI.addChild(crossIcon);

        // Number graphic for the progress value; it is added to textLabel by updateDisplay and
        // removed by reset.
        borderShape.setContent(UiUtils.createTextGraphic(CityScreen.numberAtlas1.getMesh(), baseSize, outerSize, innerSize, 6, false, true));

        textLabel.setImage(R.array.altas9_gemtext, resultItemUI.getWidth(), outerSize * 1.3f);
        textLabel.setPosition(0, 0.8f * resultItemUI.getHeight());
        resultItemUI.addChild(textLabel);

        // The pulse runs continuously, but draw shows the arrow only while combining is enabled.
        arrowIcon.runAction(GemInlayUIView.createPulseAction());
        arrowIcon.startActions();

        reset();
    }

    private void updateDisplay()
    {
        int baseLevelCount = item.getCount();
        gemIcon.setValue(level * ItemMiscManager.instance.getLevelCount(item.getId()));
        // Progress is the count plus the level count divided by ten, e.g. count 12 and level count
        // 5 give 12.5.
        float progress = baseLevelCount + ItemMiscManager.instance.getLevelCount(item.getId()) / 10.0f;

        // The border is offset by half its width: count 12 has 2 digits, so the width is 4 *
        // innerSize.
        int numLength = MathUtils.countDigits(baseLevelCount);
        float borderLength = (numLength + 2) * innerSize;

        // Green counters and an enabled button when the item has enough progress; red and disabled
        // otherwise.
        if (item.hasEnoughProgress())
        {
            gemIcon.setColor(0, 1, 0, 1);
            borderShape.setColor(0, 1, 0, 1);
            owner.combinePanel.combineButton.setEnabled(true);
        }
        else
        {
            gemIcon.setColor(1, 0, 0, 1);
            borderShape.setColor(1, 0, 0, 1);
            owner.combinePanel.combineButton.setEnabled(false);
        }

        borderShape.setValue(progress);
        borderShape.setPosition(borderLength / 2, -outerSize / 2);
        // Called on each update; reset removes the graphic again.
        textLabel.addChild(borderShape);
    }

    /**
     * Returns the result item's bottom edge.
     */
    public float release()
    {
        return resultItemUI.getBottom();
    }

    /**
     * Applies a signed delta to level and clamps it to 1..progressCount, disabling the button at
     * whichever end was reached. For example, with progressCount 3 and level 3, +1 gives 4, which
     * is clamped back to 3 and disables plus.
     */
    public void selectItemById(int increase)
    {
        level += increase;
        increaseButton.setEnabled2(true);
        decreaseButton.setEnabled2(true);

        // The lower bound is checked first, so with progressCount 1 the level stays at 1 and only
        // minus is disabled here.
        if (level <= 1)
        {
            level = 1;
            decreaseButton.setEnabled2(false);
        }

        else if (level >= item.getProgressCount())
        {
            level = item.getProgressCount();
            increaseButton.setEnabled2(false);
        }

        ((LevelledItem) sourceItemUI.getItemData()).setCount(level);
        // The source item's count must be written before refresh for the new amount to appear.
        sourceItemUI.getView().refresh();

        // Requirement is level times the right value of the level stats, e.g. 3 units at 20 each
        // gives 60.
        int mineral = ItemMiscManager.instance.getLevelStats(item.getId()).right;
        int totalMineral = level * mineral;
        owner.combinePanel.setRequirement(totalMineral);
        updateDisplay();
    }

    /**
     * Loads a new item and resets level to 0 first, so the selectItemById call below sets level to
     * the full progress count.
     */
    public void setSelectedItem(MyItemUI selected)
    {
        level = 0;
        item = (LevelledItem) selected.getItemData();

        if (item.hasEnoughProgress())
        {
            LevelledItem tempItem = new LevelledItem();
            // The source shows a new item whose id is GlobalType.floorToHundred of the item id
            // plus its level within the tier plus one.
            tempItem.setId(GlobalType.floorToHundred(item.getId()) + item.getLevelWithinTier() + 1);
            sourceItemUI.setItemData(tempItem);

            int amount = item.getProgressCount();
            selectItemById(amount);

            // Disables plus as well, because with one unit selectItemById only disables minus.
            if (amount == 1)
            {
                increaseButton.setEnabled2(false);
                decreaseButton.setEnabled2(false);
            }
        }
        else
        {
            // Not enough progress: the source is emptied, both buttons are disabled and the
            // requirement is zero.
            level = 0;
            sourceItemUI.setItemData(null);
            updateDisplay();

            increaseButton.setEnabled2(false);
            decreaseButton.setEnabled2(false);
            owner.combinePanel.setRequirement(0);
        }

        // The result always shows a fresh item carrying the selected item's own id.
        LevelledItem currentItem = new LevelledItem();
        currentItem.setId(item.getId());
        resultItemUI.setItemData(currentItem);
    }

    public void draw(GL10 gl, float balance)
    {
        sourceItemUI.draw(gl, balance);
        resultItemUI.draw(gl, balance);

        // The arrow is drawn only while combining is possible.
        if (owner.combinePanel.combineButton.isEnabled())
            arrowIcon.draw(gl, balance);
    }

    /**
     * Handles at most one button per touch and returns whether the amount changed.
     */
    public boolean handleTouch(float x, float y)
    {
        boolean changed = false;

        // Plus is tested before minus, so if both contain the point, only plus fires.
        if (increaseButton.contains(x, y))
        {
            increaseButton.handleTap();
            selectItemById(1);
            changed = true;
        }
        else if (decreaseButton.contains(x, y))
        {
            decreaseButton.handleTap();
            selectItemById(-1);
            changed = true;
        }

        return changed;
    }

    /**
     * Returns the result item's top edge.
     */
    public float resetCombiner()
    {
        return resultItemUI.getTop();
    }

    public void reset()
    {
        // Clears both items, the border and the count, sets the counter colour to yellow and
        // disables both buttons and the combine button.
        owner.combinePanel.combineButton.setEnabled(false);
        sourceItemUI.setItemData(null);
        resultItemUI.setItemData(null);
        textLabel.removeChild(borderShape);
        gemIcon.setNumber(0.0);
        gemIcon.setColor(1, 1, 0, 1);
        item = null;
        level = 0;

        owner.combinePanel.setRequirement(0);
        increaseButton.setEnabled2(false);
        decreaseButton.setEnabled2(false);
    }
}
