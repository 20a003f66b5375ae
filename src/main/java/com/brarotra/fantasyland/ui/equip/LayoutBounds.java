/*
 * Equipment slot view that ties a Record to an EquipItemInfo delegate and decides whether two
 * slots may swap items. Setting data refreshes the delegate's repair progress and equipped marker
 * from the LifeRecord's hours and HeroItemHelper. The swap rules combine the base check with the
 * slots' UI types and the HeroItemSwapUI container's placement test. Several boolean queries read
 * the delegate's equipped, broken and repair states and return false when there is no delegate.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.edit.HeroEquipItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

/**
 * equipment layout slot
 */
public class LayoutBounds extends MyItemUI
{
    /**
     * Null whenever the slot holds no data; every method below checks for that.
     */
    protected EquipItemInfo itemView;

    public LayoutBounds(Record item, HeroItemSwapUI container)
    {
        // container is also kept by the base class and later cast back to HeroItemSwapUI in
        // isSwappable.
        super(item, container);
    }

    @Override
    public void setItemData(Record data)
    {
        super.setItemData(data);
        // After super.setItemData, viewDelegate is expected to be an EquipItemInfo for non-null
        // data, or the cast throws.
        if (data != null)
            itemView = (EquipItemInfo) viewDelegate;
        else
            itemView = null;
        if (itemData instanceof LifeRecord)
        {
            setProgress(((LifeRecord) itemData).getLifeHours());
            // Marks the slot as editing when HeroItemHelper has a hero for this record's key.
            setEditing(HeroItemHelper.instance.hasHero(itemData.getKey()));
        }
    }

    public void setEditing(boolean editing)
    {
        // Slots that count as equip items never change the equipped marker.
        if (itemView != null && !HeroEquipItemUI.isEquipItem(this))
            itemView.setEquiped(editing);
    }

    public void setProgress(float timeInHour)
    {
        if (itemView != null)
            itemView.setRepairProgress(timeInHour);
    }

    @Override
    protected boolean isSwappable(MyItemUI other)
    {
        // Starts from the base answer; each rule below can only turn a true into false.
        boolean changable = super.isSwappable(other);
        if (changable)
        {
            // other must be a LayoutBounds or null, or the cast throws. A HeroEquipItemUI target
            // never accepts a swap.
            if (HeroEquipItemUI.class.isInstance((LayoutBounds) other))
                changable = false;
            else if (HeroEquipItemUI.isEquipItem(this))
            {
                // Both slots must show the same UI type when this is an equip item. The container
                // placement test below runs even after that and returns false directly.
                if (getUIType() != other.getUIType())
                    changable = false;
                if (!((HeroItemSwapUI) container).canPlaceAt((LayoutBounds) other))
                    return false;
            }
            else if (HeroEquipItemUI.isEquipItem((LayoutBounds) other) && getUIType() != ItemMisc.HeroItemUIType.noitem && getUIType() != other.getUIType())
            {
                changable = false;
            }
        }
        return changable;
    }

    public boolean isMaxLevel()
    {
        // True when the delegate shows the item as equipped.
        return itemView != null ? itemView.isEquiped() : false;
    }

    public boolean isFull()
    {
        // True when the delegate reports the item as broken.
        return itemView != null ? itemView.isBroken() : false;
    }

    public boolean isEmpty2()
    {
        // True when the delegate reports the item as repairable.
        return itemView != null ? itemView.canRepair() : false;
    }

    /**
     * A spell shown without its equipped state is one switched off; an empty slot is not.
     */
    public boolean isSpellDisabled()
    {
        return itemView != null ? !itemView.isEquiped() : false;
    }
}
