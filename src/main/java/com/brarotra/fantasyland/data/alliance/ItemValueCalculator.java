/*
 * Overrides BaseTechData's bonus lookup so the bonus for an item at a level is the effect value
 * that ItemConfigs gives for that item and level.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.BaseTechData;
import com.brarotra.fantasyland.items.GlobalType;

public class ItemValueCalculator extends BaseTechData {
    @Override
    protected float calcTechBonus(GlobalType item, int level) {
        return ItemConfigs.INSTANCE.getEffectAt(item, level);
    }
}
