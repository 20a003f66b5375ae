/*
 * Skill slot for the bless item: it holds an item only once the data source level reaches
 * GameConfig.blessOpenLevel, and otherwise holds null and draws nothing. Like the special skill
 * slot it ignores moves and swaps and never reports full or empty, but it also ignores editing.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.equip.HeroItemSwapUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

import javax.microedition.khronos.opengles.GL10;

public class LockedHeroSkillSlot extends HeroEquipItemUI {

    public LockedHeroSkillSlot(HeroItemSwapUI handler) {
        // Example: with a level below blessOpenLevel, null is passed and createBlessItem is not
        // called at all.
        super(HeroItemHelper.instance.getDataSource().getLevel() >= GameConfig.blessOpenLevel ?
                HeroItemHelper.instance.getItemStore().createBlessItem() : null, handler,
                ItemMisc.HeroItemUIType.skill);
    }

    @Override
    public void onMove(float xOffset, float yOffset) {
    }

    @Override
    public void draw(GL10 gl, float elapsedTime) {
        if (itemData != null)
            super.draw(gl, elapsedTime);
    }

    @Override
    public void setEditing(boolean value) {
    }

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
