/*
 * Skill slot holding the item store's special skill. It can't be moved or swapped, never reports
 * full or empty, and draws nothing when no special skill was found.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.equip.HeroItemSwapUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

import javax.microedition.khronos.opengles.GL10;

public class HeroSkillSlot extends HeroEquipItemUI {

    public HeroSkillSlot(HeroItemSwapUI handler) {
        super(HeroItemHelper.instance.getItemStore().findSpecialSkill(), handler, ItemMisc.HeroItemUIType.skill);
    }

    /**
     * Left empty, so drag moves are ignored.
     */
    @Override
    public void onMove(float xOffset, float yOffset) {
    }

    @Override
    public void draw(GL10 gl, float elapsedTime) {
        if (itemData != null)
            super.draw(gl, elapsedTime);
    }

    /**
     * Editing state is shown by marking the item view as equipped.
     */
    @Override
    public void setEditing(boolean value) {
        itemView.setEquiped(value);
    }

    /**
     * Never swappable with any other item UI.
     */
    @Override
    protected boolean isSwappable(MyItemUI another) {
        return false;
    }

    @Override
    public boolean isFull() {
        return false;
    }

    @Override
    public boolean isEmpty2() {
        return false;
    }
}
