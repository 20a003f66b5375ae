/*
 * A drag-and-drop row that shows either the hero's equipment slots or skill slots, together with
 * the action buttons for the tapped item. The constructor fixes the slot count, layoutItems builds
 * the slot views from stored records, and refresh later rewrites their data in place.
 * SlotTapCallback sets selectedItem and calls updateButtons. SlotSelectCallback equips an item
 * that is tapped again through placeInSlot. Dropping a hero slot far from its place unequips it.
 * Pulsing arrows mark the hero slots whose type matches a focused non-slot item.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.RewardTable;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.AbilityInfo;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.equip.HeroItemDragUI;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public class HeroEquipGrid extends HeroItemDragUI
{
    /**
     * Created by layoutButtons, which must run before updateButtons or resetSelection, because
     * both of those touch these fields without null checks.
     */
    protected TextButton sellButton;
    protected TextButton enhanceButton;
    protected TextButton unlockButton;
    
    protected TextButton toggleButton;
    protected TextButton rebornButton;
    protected TextButton returnButton;
    
    /**
     * The item last tapped, set by SlotTapCallback; null or empty means no buttons are shown.
     */
    protected LayoutBounds selectedItem;
    
    /**
     * Slot type for each equip index, used to fill indices that buildEquipSlots left without a
     * record. It holds two decorate entries for the two side-by-side decoration slots, with
     * artifact last.
     */
    private final ItemMisc.HeroItemUIType[] slotTypes = {ItemMisc.HeroItemUIType.helmet,
                                              ItemMisc.HeroItemUIType.weapon,
                                              ItemMisc.HeroItemUIType.cloth,
                                              ItemMisc.HeroItemUIType.pants,
                                              ItemMisc.HeroItemUIType.shoe,
                                              ItemMisc.HeroItemUIType.decorate,
                                              ItemMisc.HeroItemUIType.decorate,
                                              ItemMisc.HeroItemUIType.artifact};
    /**
     * Only the first arrowCount icons are drawn, so resetting the count is enough to hide them
     * all.
     */
    protected UIImage[] arrowIcons;
    protected int arrowCount = 0;
    protected boolean dirty = false;
    
    protected ButtonGroup buttonGroup = new ButtonGroup();
    private int scrollOffset = 0;

    /**
     * Round-robin index used when every decoration or skill slot is full; it is reset to 0
     * whenever an empty slot is found.
     */
    private int decorCursor = 0;
    
    /**
     * In the equip view, one slot per equip index, less the last (artifact) slot while artifacts
     * are locked. In the skill view, the ordinary skill slots plus the special and bless slots.
     */
    private static int slotCount(final HeroItemHelper.HeroViewType viewType)
    {
        return viewType == HeroItemHelper.HeroViewType.EquipDecoArtf ? (DataManager.instance.isArtifactUnlocked() ? GlobalType.equipSlotCount : GlobalType.equipSlotCount - 1) : GlobalType.skillSlotCount + 2 ;
    }
    
    public HeroEquipGrid(final HeroItemHelper.HeroViewType viewType)
    {
        super(viewType, slotCount(viewType));
        
        // Three arrows, the most showArrowsFor ever lights (skill view). Each one scales 1 → 1.3 →
        // 1 in two steps of 0.3 and repeats.
        arrowIcons = new UIImage[3];
        for (int i = 0; i < arrowIcons.length; i++)
        {
            arrowIcons[i] = new UIImage();
            arrowIcons[i].setImage(R.array.altas9_icon_arrow, MyItemUI.itemSize / 2.0f);
            ScaleFramesAction sca = new ScaleFramesAction();
            sca.setup(new float[]{1, 1.3f, 1}, new float[]{0.3f, 0.3f});
            RepeatAction repeat = new RepeatAction();
            repeat.setAction(sca);
            repeat.setRepeatCount(-1);
            arrowIcons[i].addAction(repeat);
        }
        
        setListener(new SlotSelectCallback(this));
    }

    /**
     * Unequips a dropped hero slot only when isFarFrom holds and it holds a normal item; empty
     * slots, special-flag skills and bless items stay where they are. Returning true makes endDrag
     * clear the focus.
     */
    private boolean tryEquip(final HeroEquipItemUI equipSlot, final float x, final float y)
    {
        if (equipSlot.isEmpty() || GlobalType.isSpecialFlagId(equipSlot.getItemId()) || GlobalType.isBlessRange(equipSlot.getItemId()) || !equipSlot.isFarFrom(x, y))
            return false;

        equipSlot.returnToStorage();
        clearArrows();
        return true;
    }

    void placeInSlot(final LayoutBounds target)
    {
        if (target.isEmpty())
            return;

        // Skills, pets and map objects the hero already has are not equipped a second time.
        final int id = target.getItemId();
        if ((GlobalType.isSkillIdRange(id) || GlobalType.isPetIdRange(id) || GlobalType.isMapObjectRange(id)) && HeroItemHelper.instance.hasItem(id))
            return;

        final ItemMisc.HeroItemUIType type = target.getItemUIType();
        int itemSlotIndex = 0;

        // Takes the first hero slot of the item's type; if no slot matches, index 0 is used.
        for (int i = 0; i < items.length; i++)
        {
            if (!HeroEquipItemUI.isEquipItem(items[i]) || items[i].getItemUIType() != type)
                continue;

            itemSlotIndex = i;
            break;
        }
        
        LayoutBounds itemSlot = null;
        // Decoration and skill types own a run of consecutive slots starting at itemSlotIndex, and
        // the first empty one wins. Example, with two decoration slots both full: the cursor at 0
        // replaces the first slot, the next call replaces the second, and the third call wraps
        // back to the first.
        if (type == ItemMisc.HeroItemUIType.decorate || type == ItemMisc.HeroItemUIType.skill)
        {
            final int decorSlotCount = type == ItemMisc.HeroItemUIType.decorate ? GlobalType.decorateSlotCount : GlobalType.skillSlotCount;
            boolean inSlot = false;
            for (int i = 0; i < decorSlotCount; i++)
            {
                if (items[itemSlotIndex + i].isEmpty())
                {
                    itemSlot = (LayoutBounds) items[itemSlotIndex + i];
                    decorCursor = 0;
                    inSlot = true;
                    break;
                }
            }
            
            // All slots of this type are taken: replace them in turn
            if (!inSlot)
            {
                if (decorCursor == decorSlotCount)
                    decorCursor = 0;
                
                itemSlot = (LayoutBounds) items[itemSlotIndex + decorCursor];
                decorCursor++;
            }
        }
        else if (type == ItemMisc.HeroItemUIType.artifact)
            itemSlot = (LayoutBounds) items[GlobalType.equipSlotCount - 1];
        else
            itemSlot = (LayoutBounds) items[itemSlotIndex];
        
        if (itemSlot != null)
            swapItems(target, itemSlot);
    }

    /**
     * Lays slots left to right, 1.1 item widths apart: one per stored skill, then empty skill
     * slots up to skillSlotCount, then the special slot and the locked bless slot.
     */
    private void buildSkillSlots(final float x, final float y)
    {
        int i = 0;
        LifeRecord[] skillRecords = HeroItemHelper.instance.getItemStore().getSkillItems();
        int dataSize = skillRecords == null ? 0 : skillRecords.length;
        for (; i < dataSize; i++)
        {
            items[i] = new HeroEquipItemUI(skillRecords[i], this, ItemMisc.HeroItemUIType.skill);
            items[i].moveTo(x + i * MyItemUI.itemSize * 1.1f, y);
        }
        
        for (; i < GlobalType.skillSlotCount; i++)
        {
            items[i] = new HeroEquipItemUI(null, this, ItemMisc.HeroItemUIType.skill);
            items[i].moveTo(x + i * MyItemUI.itemSize * 1.1f, y);
        }
        
        // refreshSlots fills this slot only while the army is at max level.
        items[GlobalType.skillSlotCount] = new HeroSkillSlot(this);
        items[GlobalType.skillSlotCount].moveTo(x + GlobalType.skillSlotCount * MyItemUI.itemSize * 1.1f, y);
        
        // refreshSlots fills this last slot with a bless item from blessOpenLevel on.
        items[GlobalType.skillSlotCount + 1] = new LockedHeroSkillSlot(this);
        items[GlobalType.skillSlotCount + 1].moveTo(x + (GlobalType.skillSlotCount + 1) * MyItemUI.itemSize * 1.2f, y);
    }

    /**
     * Each equipped record goes to the index given by its type's ordinal. A decoration moves one
     * index right when the first decoration slot is already built, and the artifact always takes
     * the last index. Any index still null below count then gets an empty slot of slotTypes[i].
     */
    private void buildEquipSlots(final float x, final float y)
    {
        int i = 0;
        LifeRecord[] equipRecords = DataManager.instance.getStorage().getEquippedItems();
        if (equipRecords != null)
        {
            for (LifeRecord r : equipRecords)
            {
                AbilityInfo info = WarConfigManager.instance.getUnitConfig(r.getId());
                int index = info.getUiType().ordinal();
                if (info.getUiType() == ItemMisc.HeroItemUIType.decorate)
                {
                    if (items[index] != null)
                        index++;
                }
                else if (info.getUiType() == ItemMisc.HeroItemUIType.artifact)
                    index = GlobalType.equipSlotCount - 1;

                items[index] = new HeroEquipSlot(r, this, info.getUiType());
                items[index].moveTo(x + index * MyItemUI.itemSize * 1.08f, y);
            }
        }

        // Matches slotCount, so the locked artifact index is never built.
        int count = DataManager.instance.isArtifactUnlocked() ? GlobalType.equipSlotCount : GlobalType.equipSlotCount - 1;
        for (i = 0; i < count; i++)
        {
            if (items[i] == null)
            {
                items[i] = new HeroEquipSlot(null, this, this.slotTypes[i]);
                items[i].moveTo(x + i * MyItemUI.itemSize * 1.08f, y);
            }
        }
    }

    private void refreshSlots()
    {
        // The first refresh comes from MyItemUIGroup.layoutItems, before build*Slots made the slots.
        if (items[0] == null)
            return;
        // Empties every equip slot, then puts each record back by the same index rule as
        // buildEquipSlots. The slots now exist, so the decoration check tests isEmpty instead of
        // null.
        if (viewType == HeroItemHelper.HeroViewType.EquipDecoArtf)
        {
            LifeRecord[] equipRecords = HeroItemHelper.instance.getItemStore().getEquippedItems();
            int count = Math.min(GlobalType.equipSlotCount, items.length);
            for (int i = 0; i < count; i++)
            {
                if (items[i] != null)
                    items[i].setItemData(null);
            }
            
            if (equipRecords != null)
            {
                for (LifeRecord r : equipRecords)
                {
                    AbilityInfo info = WarConfigManager.instance.getUnitConfig(r.getId());
                    int index = info.getUiType().ordinal();
                    if (info.getUiType() == ItemMisc.HeroItemUIType.decorate)
                    {
                        if (!items[index].isEmpty())
                            index++;
                    }
                    else if (info.getUiType() == ItemMisc.HeroItemUIType.artifact)
                        index = GlobalType.equipSlotCount - 1;
                        
                    items[index].setItemData(r);
                }
            }
        }
        else
        {
            // Ordinary skills fill indices from 0 in store order after all ordinary slots are
            // emptied.
            LifeRecord[] ordinarySkills = HeroItemHelper.instance.getItemStore().getSkillItems();
            int skillCount = GlobalType.skillSlotCount;
            for (int i = 0; i < skillCount; i++)
            {
                if (items[i] != null)
                    items[i].setItemData(null);
            }
            
            if (ordinarySkills != null)
            {
                for (int i = 0; i < ordinarySkills.length; i++)
                {
                    items[i].setItemData(ordinarySkills[i]);
                }
            }
            
            // The special slot shows the store's special skill only at max army level; otherwise
            // it is emptied.
            if (HeroItemHelper.instance.getArmy().isMaxLevel())
                items[GlobalType.skillSlotCount].setItemData(HeroItemHelper.instance.getItemStore().findSpecialSkill());
            else
                items[GlobalType.skillSlotCount].setItemData(null);
            
            // The bless slot gets a new bless item from the store once the hero reaches
            // blessOpenLevel.
            if (HeroItemHelper.instance.getDataSource().getLevel() >= GameConfig.blessOpenLevel)
                items[GlobalType.skillSlotCount + 1].setItemData(HeroItemHelper.instance.getItemStore().createBlessItem());
            else
                items[GlobalType.skillSlotCount + 1].setItemData(null);
        }
    }
    
    /**
     * All six buttons are removed first, so no button from an earlier selection stays. The unlock
     * button's disabled style is reset because only one branch sets it.
     */
    final void updateButtons()
    {
        buttonGroup.removeButton(sellButton);
        buttonGroup.removeButton(enhanceButton);
        buttonGroup.removeButton(unlockButton);
        buttonGroup.removeButton(returnButton);
        buttonGroup.removeButton(toggleButton);
        buttonGroup.removeButton(rebornButton);
        
        unlockButton.setDisabledStyle(false);
        
        if (selectedItem == null || selectedItem.isEmpty())
            return;
        
        int id = selectedItem.getItemId();
        LifeRecord r = (LifeRecord) selectedItem.getItemData();
        // Bless items offer only unlock, and only from the player's bless open level.
        if (GlobalType.isBlessRange(id))
        {
            if (DataManager.instance.getPlayerLevel() >= GameConfig.blessOpenLevel)
                buttonGroup.addButton(unlockButton);
        }
        else if (GlobalType.isSkillIdRange(id))
        {
            // Special-flag skills get unlock while below max level, plus a toggle whose label
            // follows isMaxLevel.
            if (GlobalType.isSpecialFlagId(id))
            {
                if (r.getLevel() < WarConfigManager.instance.getMaxLevel(r.getId()))
                    buttonGroup.addButton(unlockButton);

                toggleButton.setText(selectedItem.isMaxLevel() ? R.string.systext_disable : R.string.systext_active);                
                buttonGroup.addButton(toggleButton);
            }
            else
            {
                // sell button
                buttonGroup.addButton(sellButton);
                // When isEmpty2 holds, the item offers enhance; otherwise it offers unlock below
                // max level. The unlock button is greyed, though still added, while the player is
                // under the alchemy lab's level-0 minimum.
                if (selectedItem.isEmpty2())
                    buttonGroup.addButton(enhanceButton);
                else
                {
                    if (r.getLevel() < WarConfigManager.instance.getMaxLevel(r.getId()))
                    {
                        buttonGroup.addButton(unlockButton);
                        if (DataManager.instance.getPlayerLevel() < ItemConfigs.INSTANCE.getConfigOf(GlobalType.alchemy_lab).getMinLevel(0))
                            unlockButton.setDisabledStyle(true);
                    }
                }
            }
        }
        else if (GlobalType.isConfigKindA(id))
        {
            // Items in the isConfigKindA range get only the return button.
            buttonGroup.addButton(returnButton);
        }
        else
        {
            // sell button
            buttonGroup.addButton(sellButton);
            // Other items offer enhance when isEmpty2 holds; otherwise reborn if RewardTable has
            // an entry. Failing both, they offer upgrade only when the item is unlocked and its
            // next item exists (not -1), is not owned and needs no more than the player's level.
            if (selectedItem.isEmpty2())
                buttonGroup.addButton(enhanceButton);
            else if (RewardTable.instance.getEntry(id) != null)
                buttonGroup.addButton(rebornButton);
            else
            {
                if (!WarConfigManager.instance.getEntry(id).isLocked())
                {
                    // unlocked, upgrade button
                    int nextItem = ItemMiscManager.instance.getNextItem(id);
                    if (nextItem != -1 && !HeroItemHelper.instance.getItemStore().hasItem(nextItem)
                            && WarConfigManager.instance.getEntry(nextItem).getLevel() <= DataManager.instance.getPlayerLevel())
                        buttonGroup.addButton(unlockButton);
                }
            }
        }
    }
    
    @Override
    public int getItemIndex(MyItemUI item)
    {
        return super.getItemIndex(item) - scrollOffset;
    }

    /**
     * All buttons share column x. Sell, return and toggle sit 0.6 item widths above the first
     * slot; enhance, unlock and reborn sit 0.6 below it. updateButtons never adds two buttons that
     * share a position.
     */
    public void layoutButtons(float x)
    {
        float topY = items[0].getY() - MyItemUI.itemSize * 0.6f;
        float bottomY = items[0].getY() + MyItemUI.itemSize * 0.6f;
        
        sellButton = TextButton.createSellButton(x, topY, HeroStoreBase.itemSize, new SellClickCallback(this));       
        enhanceButton = TextButton.createChargeOrFixButton( viewType.equals(HeroItemHelper.HeroViewType.Skill), x, bottomY, HeroStoreBase.itemSize, new MojoCheckListener(this));
        unlockButton = TextButton.createUpgradeButton(viewType.equals(HeroItemHelper.HeroViewType.Skill), x, bottomY, HeroStoreBase.itemSize, new AlchemyLabListener(this));
        
        rebornButton = TextButton.createTextButton(R.string.reborn, x, bottomY, HeroStoreBase.itemSize, new SpendConfirmListener(this));
        
        returnButton = TextButton.createTextButton(R.string.systext_equip_return, x, topY, HeroStoreBase.itemSize, new UnequipListener(this));
        toggleButton = TextButton.createActiveButton(x, topY, HeroStoreBase.itemSize, new SpellToggleListener(this));
    }
    
    /**
     * A touch on a visible button is left to that button and does not move the item focus.
     */
    @Override
    public void focusAt(float pointerX, float pointerY)
    {
        if (buttonGroup.contains(pointerX, pointerY))
            return;
        
        super.focusAt(pointerX, pointerY);
    }

    /**
     * Builds the hero row after the base layout, then gives each slot a SlotTapCallback.
     * refreshSlots returns early until this has run.
     */
    @Override
    public void layoutItems(float x, float y, float unitSize, float gap, int unitXCount)
    {
        super.layoutItems(x, unitSize, gap, gap, unitXCount);
        if (viewType == HeroItemHelper.HeroViewType.EquipDecoArtf)
            buildEquipSlots(x, y);
        else
            buildSkillSlots(x, y);
        
        for (int i = 0; i < items.length; i++)
        {
            SlotTapCallback callback = new SlotTapCallback(this);
            items[i].setFocusListener(callback);
        }
    }

    /**
     * Lights up to showCount hero slots of the focused item's type: 3 in the skill view, 2 for
     * decorations, otherwise 1. Items at max level or full get none. Example: a decoration in the
     * equip view lights both decoration slots and stops there.
     */
    public void showArrowsFor(final LayoutBounds focusItem)
    {
        if (arrowIcons == null)
            return;

        if (focusItem.isMaxLevel() || focusItem.isFull())
        {
            clearArrows();
            return;
        }

        arrowCount = 0;
        int showCount = 1;
        if (viewType == HeroItemHelper.HeroViewType.Skill)
            showCount = 3;
        else if (focusItem.getItemUIType() == ItemMisc.HeroItemUIType.decorate)
            showCount = 2;

        MyItemUI item;
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] == focusItem || !HeroEquipItemUI.isEquipItem(items[i]))
                continue;

            item = items[i];
            if (item.getItemUIType() != focusItem.getItemUIType())
                continue;

            arrowIcons[arrowCount].setPosition(item.getX(), item.getTop());
            arrowIcons[arrowCount].show();
            arrowCount++;
            if (arrowCount == showCount)
                return;
        }
    }

    /**
     * Arrows and buttons are drawn after the base grid.
     */
    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        super.draw(gl, deltaTime);

        for (int i = 0; i < arrowCount; i++)
            arrowIcons[i].render(gl, deltaTime);
        
        buttonGroup.render(gl, deltaTime);
    }

    @Override
    public void clearSelection()
    {
        super.clearSelection();
        clearArrows();
    }

    @Override
    public void onDrag(float x, float y)
    {
        super.onDrag(x, y);
    }

    /**
     * Before removal, it empties the first other item with the same key and sets it idle, so no
     * stale copy stays shown.
     */
    @Override
    public void removeItem(MyItemUI item)
    {
        for (int i = 0; i < items.length; i++)
        {
            MyItemUI myItem = items[i];
            if (myItem.getItemKey() == item.getItemKey() && myItem != item)
            {
                myItem.setItemData(null);
                myItem.setState(MyItemUI$UIState.idle);
                break;
            }
        }
        
        clearArrows();
        super.removeItem(item);
    }

    @Override
    public void refresh()
    {
        super.refresh();
        refreshSlots();
        updatePageCount();
    }

    /**
     * Selection is simply the item's focus state; null counts as not selected.
     */
    boolean isSelected(final MyItemUI item)
    {
        return item != null && item.isFocused();
    }

    /**
     * Unsaved slot changes are the dirty flags of the hero's item store.
     */
    public boolean hasChanges()
    {
        return HeroItemHelper.instance.hasDecoItems();
    }

    public LayoutBounds getBounds()
    {
        return cancelDrag();
    }

    /**
     * Returns the first focused item that is not a hero slot, or null; null entries are skipped.
     */
    public LayoutBounds cancelDrag()
    {
        for (int i = 0; i < items.length; i++)
        {
            LayoutBounds item = (LayoutBounds) items[i];
            if (item == null)
                continue;

            if (HeroEquipItemUI.isEquipItem(item))
                continue;

            if (isSelected(item))
                return item;
        }

        return null;
    }

    /**
     * When tryEquip unequips the dragged hero slot, the focus is cleared before the base endDrag
     * runs.
     */
    @Override
    public void endDrag(float finalX, float finalY)
    {
        if (focusedItem != null && HeroEquipItemUI.isEquipItem(focusedItem) && tryEquip((HeroEquipItemUI) focusedItem, finalX, finalY))
            focusedItem = null;
        
        super.endDrag(finalX, finalY);
    }

    /**
     * Updates the UI type of the first other item with the same key and runs the base hint. It
     * equips the item right away when storage has no entry for its key.
     */
    @Override
    public void showEquipHint(MyItemUI item)
    {
        for (int i = 0; i < items.length; i++)
        {
            MyItemUI myItem = items[i];
            if (myItem.getItemKey() == item.getItemKey() && myItem != item)
            {
                myItem.updateUIType();
                break;
            }
        }
        
        super.showEquipHint(item);
        
        if (!DataManager.instance.getStorage().hasId(item.getItemKey()))
            placeInSlot((LayoutBounds) item);
    }

    @Override
    protected void updateSpacing()
    {
        final int spacing = 160 / screenDensity;
        setItemSpacing(spacing);
    }

    /**
     * Setting arrowCount to 0 alone keeps draw from rendering any arrow.
     */
    public void clearArrows()
    {
        if (arrowIcons == null)
            return;
        
        arrowCount = 0;
        arrowIcons[0].hide();
        arrowIcons[1].hide();
    }

    /**
     * Clears focus, arrows and selectedItem, so updateButtons leaves the button group empty.
     */
    public void resetSelection()
    {
        clearSelection();
        selectedItem = null;
        updateButtons();
    }
}
