/*
 * Wraps a set of spell configuration entries, one per index, as a shop item and renders their
 * values into HTML-tagged description text. The constructor stores the entries, runs the shared
 * item loading and takes the spell type from the first entry. That type decides how getDescription
 * fills the text and which subclass each getter casts to. Every index-based getter assumes an
 * index inside the array and an entry of the matching SpellConfig subclass, or the cast fails.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.OrcRageSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpardaHeartSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WeakSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WitchViolenceSpellConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

public class SpellItemConfig extends WarItemConfig
{
    public SpellConfig[] spells;
    private SpellConfig.SpellType spellType;

    public SpellItemConfig(JSONObject jsonObject, SpellConfig[] spellConfigEntries, ItemMisc misc)
    {
        spells = spellConfigEntries;
        load(jsonObject, misc);

        // Reading index 0 means an empty array throws ArrayIndexOutOfBoundsException after load
        // has already registered the item.
        spellType = spellConfigEntries[0].spellType;
    }

    public String getDescription(int spellIndex)
    {
        // Element 1 of the item's name string array is the base text; each case below either
        // appends tagged values or passes them to a fill helper.
        String desc = ResourceManager.instance.getStringArray(nameResId)[1];
        // Spell types with no case here return the base text unchanged.
        switch (spellType)
        {
        case banHero:
            // The ban duration is appended with the localized seconds word, both inside the light
            // brown tag.
            desc += com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(getBanDuration(spellIndex)) + UiUtils.getString2(R.string.seconds) + "</font>";
            break;
        case hpForWeak:
            int[] arr = getRangeValues(spellIndex);
            // The two WeakSpellConfig values, hp then hpSec, go to fillArg1 in that order, each
            // wrapped in its own tag.
            desc = UiUtils.fillArg1(desc,  com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(arr[0]) + "</font>", com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(arr[1]) + "</font>");
            break;
        case orc_rage:
            OrcRageSpellConfig config = (OrcRageSpellConfig) spells[spellIndex];
            desc = UiUtils.fillArg0(desc, com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(config.value) + "</font>");
            break;
        case common:
            desc += com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(getCommonAmount(spellIndex)) + "</font>";
            break;
        case sparda_heart:
            SpardaHeartSpellConfig spardaHeartSpellConfig = (SpardaHeartSpellConfig) spells[spellIndex];
            // Five tagged values go to fillArg4: the global WarriorConfig.shieldLife as a percent,
            // then this entry's attack, atkSpeed and speed as percents, and duration2 as a plain
            // number.
            desc = UiUtils.fillArg4(desc,
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + com.brarotra.fantasyland.ui.UiUtils.formatPercent(WarriorConfig.shieldLife) + "</font>",
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + com.brarotra.fantasyland.ui.UiUtils.formatPercent(spardaHeartSpellConfig.attack) + "</font>",
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + com.brarotra.fantasyland.ui.UiUtils.formatPercent(spardaHeartSpellConfig.atkSpeed) + "</font>",
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + com.brarotra.fantasyland.ui.UiUtils.formatPercent(spardaHeartSpellConfig.speed) + "</font>",
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(spardaHeartSpellConfig.duration2) + "</font>"
                            );
            break;
        case witch_voilence:
            WitchViolenceSpellConfig witchViolenceSpellConfig = (WitchViolenceSpellConfig) spells[spellIndex];
            desc = UiUtils.fillArg1(desc,
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + String.valueOf(witchViolenceSpellConfig.duration3) + "</font>",
                    com.brarotra.fantasyland.ui.UiUtils.getLightBrownTag() + com.brarotra.fantasyland.ui.UiUtils.formatPercent(witchViolenceSpellConfig.value) + "</font>"
                            );
            break;

        }
        return desc;
    }

    public int getCommonAmount(int spellIndex)
    {
        SpellCommonConfig config =(SpellCommonConfig) spells[spellIndex];
        // The int cast truncates the skill amount toward zero.
        return (int) config.skill.getAmount();
    }

    public float getBanDuration(int index)
    {
        return ((SpellBanHeroConfig) spells[index]).time;
    }

    public int[] getRangeValues(int index)
    {
        WeakSpellConfig weakSpellConfig = (WeakSpellConfig) spells[index];
        return new int[]{weakSpellConfig.hp, weakSpellConfig.hpSec};
    }

    public float getSpellValue(int index)
    {
        return ((OrcRageSpellConfig) spells[index]).value;
    }

    public SpellConfig.SpellType getSpellType()
    {
        return spellType;
    }

    // One less than the number of configured spell entries.
    public int getSpellCount()
    {
        // An array holding one entry therefore reports 0, the same as a null array.
        return spells == null ? 0 : spells.length - 1;
    }

    public float[] getMultiStats(int index)
    {
        SpardaHeartSpellConfig spardaHeartSpellConfig = (SpardaHeartSpellConfig) spells[index];
        // The order is atkSpeed then attack, the reverse of the order getDescription shows them
        // in.
        return new float[] { spardaHeartSpellConfig.atkSpeed, spardaHeartSpellConfig.attack };
    }

    public float[] getPairStats(int index)
    {
        WitchViolenceSpellConfig witchViolenceSpellConfig = (WitchViolenceSpellConfig) spells[index];
        // duration3 is at index 0 and value at index 1, the same order getDescription passes them
        // in.
        return new float[] { witchViolenceSpellConfig.duration3, witchViolenceSpellConfig.value };
    }

}
