/*
 * Backpack item grid drawn with OpenGL: a ten-column MyItemUIListGroup over a layered background,
 * with a ButtonGroup of up to three action buttons for the selected item. Taps reach the grid only
 * when no dialog is busy and the tap misses the buttons. A selection calls onItemSelected, which
 * clears the buttons and re-adds those the item's id allows. ReloadEvent later refreshes the grid,
 * re-enables the buttons and reselects the item whose id was stored in pendingItemId.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIListGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public class ItemBackPackLayout extends MyItemUIListGroup 
{
    protected TextButton firstButton;
    protected TextButton secondButton;
    protected TextButton thirdButton;
    protected MyItemUI selectedItem;
    /**
     * Id of the item to reselect on the next ReloadEvent; that event resets it to -1.
     */
    protected long pendingItemId;

    UICommandEvent reloadEvent = new ReloadEvent(this);
    protected ButtonGroup buttonGroup = new ButtonGroup();

    private LayeredPanel background = new LayeredPanel(R.array.altas15_bk_bottom1);

    public ItemBackPackLayout(HeroViewType viewType) 
    {
        super(viewType);
        gridColumns = 10;
        setListener(new BackPackItemSelectListener(this));
    }

    @Override
    public void refresh()
    {
        super.refresh();
        reloadItems();
    }

    @Override
    public void onTap(float x, float y)
    {
        // While DialogFlags.busy is set, taps are dropped so a second action cannot start; taps
        // inside the button group are left to the buttons.
        if (!DialogFlags.busy && !buttonGroup.contains(x, y))
        {
            super.onTap(x, y);
        }
    }

    public void layoutItemButtons(float x, float y, float offsetX, float offsetY, float width, float height, int lineBreak)
    {
        // The background is centred on the rectangle: origin x, y plus half its width and height.
        background.setImage(R.array.altas15_bk_bottom2_9, width, height);
        background.setPosition(width / 2 + x, height / 2 + y);
        layoutItems(x + offsetX, y + offsetY, .18f, .18f, lineBreak);
        createButtons();
    }

    @Override
    public void draw(GL10 gl, float timeElapsed)
    {
        // Drawing background, then grid, then buttons keeps the buttons on top.
        background.draw(gl, timeElapsed);
        super.draw(gl, timeElapsed);
        buttonGroup.draw(gl, timeElapsed);
    }

    protected void onItemSelected(MyItemUI element)
    {
        selectedItem = element;
        buttonGroup.removeButton(firstButton);
        buttonGroup.removeButton(secondButton);
        buttonGroup.removeButton(thirdButton);
        // All buttons were removed first, so a null or empty selection leaves none shown.
        if (selectedItem == null || selectedItem.isEmpty())
        {
            return;
        }

        final int id = selectedItem.getItemId();
        // The use button appears only in the Prop view: for props only when their view reports a
        // change, and always for gift packages and buildings.
        if (viewType == HeroViewType.Prop)
        {
            if (GlobalType.isPropId(id))
            {
                final MyItemUIBase item = selectedItem.getView();
                if (item != null && item.isChanged())
                {
                    buttonGroup.addButton(secondButton);
                }
            }
            else if (GlobalType.isGiftPackageId(id))
            {
                buttonGroup.addButton(secondButton);
            }
            else if (GlobalType.isBuildingId(id))
            {
                buttonGroup.addButton(secondButton);
            }
        }

        if (ItemActionHelper.isChestUsable(element))
        {
            buttonGroup.addButton(thirdButton);
        }

        // Gift packages and buildings get no first button; every other id does, in any view.
        if (!GlobalType.isGiftPackageId(id) && !GlobalType.isBuildingId(id))
        {
            buttonGroup.addButton(firstButton);
        }
        buttonGroup.enableAll();
    }

    protected void createButtons()
    {
        final float buttonSize = 0.9f * MyItemUI.itemSize;
        final float x = getButtonX();
        final float y = getButtonY();

        firstButton = TextButton.createSellButton(x, y, buttonSize, new UseItemListener(this));
        secondButton = TextButton.createUseButton(firstButton.getX() - firstButton.getWidth() - buttonSize / 2, y, buttonSize, new EquipItemListener(this));
        thirdButton = TextButton.createContinueUseButton(secondButton.getX() - secondButton.getWidth() - buttonSize / 2, y, buttonSize, new EquipItemForceListener(this));
    }

    protected void reloadItems()
    {
        // Clearing the selection first removes buttons tied to an item the refresh may drop.
        onItemSelected(null);
        resetDriftItems();
        HandlerActivity.postTask(new BackPackRefreshRunnable(this));
    }

    public float getButtonX()
    {
        float buttonSize = .9f * MyItemUI.itemSize;
        // Buttons anchor to the last grid slot, and with no items array the position is 0; an
        // empty array would throw on index -1.
        return items != null ? items[items.length - 1].getX() - buttonSize / 2 : 0;
    }

    public float getButtonY()
    {
        float y = 0;
        if (items != null)
        {
            MyItemUI item = items[items.length - 1];
            // For example, a last item at y 200 with height 100 puts the button row at 200 + 115 =
            // 315.
            y = item.getY() + item.getHeight() * 1.15f;
        }
        return y;
    }

    public TextButton getSecondButton()
    {
        return secondButton;
    }

    public UIImage getSelectedItem()
    {
        return selectedItem;
    }
}
