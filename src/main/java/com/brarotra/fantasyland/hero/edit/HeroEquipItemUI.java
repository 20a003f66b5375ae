/*
 * A slot view for an item the hero has equipped; its class tells hero slots apart from other items
 * in the grid's drag, tap and arrow logic.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.equip.HeroItemSwapUI;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.actions.MoveAction;

public class HeroEquipItemUI extends LayoutBounds
{
    public HeroEquipItemUI(Record r, HeroItemSwapUI contentGroup, ItemMisc.HeroItemUIType uiType)
    {
        super(r, contentGroup);
        setUIType(uiType);
    }

    public static boolean isEquipItem(MyItemUI item)
    {
        return item instanceof HeroEquipItemUI;
    }

    /**
     * Unequips with an animation. The container takes the slot's sprite, the store drops the
     * record from its slot, and the content group moves to the record's storage position.
     * EquipResultCallback resets the slot when the move ends.
     */
    protected void returnToStorage()
    {
        container.setSprite(contentGroup.getSprite(), 0);
        resetState();
        Record r = getItemData();
        HeroItemHelper.instance.updateItemSlots(r, null);
        
        Vector2 position = container.getTargetPosition(r, r.getPos());
        MoveAction moveAction = createMoveAction(position.x, position.y);
        LayoutBounds swapItem = (LayoutBounds) container.findSameItem(this);
        moveAction.setCallback(new EquipResultCallback(this, swapItem, r));        
        contentGroup.addAction(moveAction);
        contentGroup.show();
    }
}
