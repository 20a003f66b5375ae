/*
 * Adds a facing direction and attached hero data to a placed unit; save appends the direction
 * after the base values, and load reads it back from the same place.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.data.HeroData;

public class WallUnit extends ArmyUnit {
    /**
     * The owner's hero data carried by the commander wall; the battle layout reads it back.
     */
    public HeroData data;

    public WallUnit(int direction) {
        // Uses the wall config id from GameConfig with kind id 0, so level and sub-index are both
        // 0.
        this(GameConfig.INSTANCE.getWallId(), 0);
        setDirection(direction);
    }

    public WallUnit(int configId, int kindId) {
        super(configId, kindId);
    }

    public void applyHeroData(HeroData heroData) {
        this.data = heroData;
    }

    @Override
    public Integer[] save() {
        Integer[] retBase = super.save();
        Integer[] ret = new Integer[retBase.length + 1];

        System.arraycopy(retBase, 0, ret, 0, retBase.length);
        ret[retBase.length + 0] = direction;

        return ret;
    }

    @Override
    public int load(Integer[] ret, int index) {
        index = super.load(ret, index);
        this.setDirection(ret[index++]);
        return ret.length;
    }
}
