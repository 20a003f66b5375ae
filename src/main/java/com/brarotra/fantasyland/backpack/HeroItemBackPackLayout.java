/*
 * Hero backpack grid: a variant of ItemBackPackLayout that lists all hero-view items page by page.
 * It builds its give, protect and reborn buttons only when reborn mode equals 2. Selection goes
 * through HeroItemSelectListener to onItemSelected, which removes the old buttons and adds those
 * that fit the item's id. The buttons' listeners act on selectedItem and later call refresh or
 * reloadItems. createButtons runs from layoutItems, so the grid must be laid out before a
 * selection can show any button.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.configs.RewardTable;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;

public class HeroItemBackPackLayout extends ItemBackPackLayout
{
    public HeroItemBackPackLayout()
    {
        super(HeroViewType.All);
        setListener(new HeroItemSelectListener(this));
    }

    @Override
    public void refresh()
    {
        final int currentPage = getPageIndex();
        // Loads only the current page, itemsPerPage entries, into the grid starting at slot 0;
        // reloadItems then clears the selection.
        setItems(0, HeroItemHelper.instance.listItems(currentPage, itemsPerPage, viewType));
        reloadItems();
    }

    @Override
    public void layoutItems(float x, float y, float interval, float vertical, int lineBreak)
    {
        super.layoutItems(x, y, interval, vertical, lineBreak);
        createButtons();
    }

    @Override
    protected void onItemSelected(MyItemUI item)
    {
        selectedItem = item;
        // Buttons stay null until createButtons has built them in reborn mode 2, hence these
        // checks.
        if (firstButton != null)
        {
            buttonGroup.removeButton(firstButton);
        }
        if (secondButton != null)
        {
            buttonGroup.removeButton(secondButton);
        }
        if (thirdButton != null)
        {
            buttonGroup.removeButton(thirdButton);
        }

        if (selectedItem != null && !selectedItem.isEmpty())
        {
            final DataManager dataManager = DataManager.instance;
            // Unless protect is unlocked, no action button is added, though the group is still
            // enabled.
            if (dataManager.isProtectUnlocked())
            {
                final int id = selectedItem.getItemId();
                if (GlobalType.isHeroIdRange(id))
                {
                    buttonGroup.addButton(firstButton);
                    // Reborn is offered only when RewardTable has an entry for this hero id.
                    if (RewardTable.instance.getEntry(id) != null)
                        buttonGroup.addButton(thirdButton);
                }
                else if (GlobalType.isEarlyPropRange(id))
                {
                    final CountedRecord patch = (CountedRecord) selectedItem.getItemData();
                    if (patch != null && secondButton != null)
                    {
                        // A positive time left means the item is already protected, so the button
                        // offers to cancel; zero or less offers to protect.
                        if (patch.getTimeLeft() > 0)
                            secondButton.setText(R.string.systext_cancel_protect);
                        else
                            secondButton.setText(R.string.systext_protect);
                        buttonGroup.addButton(secondButton);
                    }
                }
            }
            buttonGroup.enableAll();
        }
    }

    @Override
    protected void createButtons()
    {
        final DataManager dataManager = DataManager.instance;
        if (dataManager.getRebornMode() == 2)
        {
            final float buttonSize = 0.9f * MyItemUI.itemSize;
            final float x = getButtonX();
            final float y = getButtonY();

            firstButton = TextButton.createGiveButton(x, y, buttonSize, new GiveClickListener(this));
            // Each button sits left of the previous one, offset by its width plus half a button
            // size. For example, a first button at x 500 with width 90 and buttonSize 90 puts the
            // second at 500 - 90 - 45 = 365.
            secondButton = TextButton.createTextButton(R.string.systext_protect, firstButton.getX() - firstButton.getWidth() - buttonSize / 2, y, buttonSize, new ProtectClickListener(this));
            thirdButton = TextButton.createTextButton(R.string.reborn, secondButton.getX() - secondButton.getWidth() - buttonSize / 2, y, buttonSize, new RebornClickListener(this));
        }
    }
}
