/*
 * Holds one level per technology type and turns those levels into battle bonuses. loadTech
 * replaces the whole level map from a server JSON object, and the other methods read that map
 * afterwards. createArmy builds a TechBonuses set with two rules. Ordinary techs use the bonus
 * that a subclass computes in calcTechBonus. Advanced techs use per-level effect lists from
 * AdvTechConfig.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.configs.AdvTechConfig;
import com.brarotra.fantasyland.configs.IntFloatPair;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseTechData
{
    /**
     * Filled only by loadTech; a type that is absent reads as level 0 through getTechLevel.
     */
    protected HashMap<GlobalType, Integer> techLevels = new HashMap<GlobalType, Integer>();

    protected abstract float calcTechBonus(GlobalType id, int level);

    public int getTechLevel(GlobalType id)
    {
        Integer level = techLevels.get(id);
        return level == null ? 0 : level.intValue();
    }

    /**
     * The result is built fresh on each call from the current map, so it reflects whatever
     * loadTech last stored.
     */
    public TechBonuses createArmy(int players)
    {
        TechBonuses rst = new TechBonuses(players);
        for (Map.Entry<GlobalType, Integer> entry : techLevels.entrySet())
        {
            GlobalType id = entry.getKey();
            if (!id.isAdvTech())
            {
                // Ordinary techs pass through calcTechBonus even at level 0, so the subclass
                // decides what a zero level yields.
                float bonus = getTechBonus(id);
                rst.addValue(id, bonus);
            }
            else // advanced tech
            {
                int level = getTechLevel(id);
                // Advanced techs at level 0 contribute nothing, and a null effect list from the
                // config is skipped in the same way.
                if (level > 0)
                {
                    ArrayList<IntFloatPair> effects = AdvTechConfig.instance.getEffectLevels(id, level);
                    if (effects != null)
                    {
                        for (IntFloatPair pair : effects)
                        {
                            // Each effect pair names a target type by numeric id in count and its
                            // amount in ratio. For example, a pair (count=N, ratio=0.1) adds 0.1
                            // to GlobalType.fromId(N), not to the advanced tech itself.
                            rst.addValue(GlobalType.fromId(pair.count), pair.ratio);
                        }
                    }
                }
            }
        }

        return rst;
    }

    public void loadTech(JSONObject jsonData)
    {
        // The map is cleared first, so levels from an earlier load never survive. optInt yields 0
        // for a missing key, so every one of the 22 types gets an entry.
        techLevels.clear();
        techLevels.put(GlobalType.tech_gold, jsonData.optInt("te_g"));
        techLevels.put(GlobalType.tech_crystal, jsonData.optInt("te_cr"));
        techLevels.put(GlobalType.tech_recruit, jsonData.optInt("te_r"));
        techLevels.put(GlobalType.tech_miss, jsonData.optInt("te_mi"));

        techLevels.put(GlobalType.tech_hp, jsonData.optInt("te_h"));
        techLevels.put(GlobalType.tech_move, jsonData.optInt("te_m"));
        techLevels.put(GlobalType.tech_attackspeed, jsonData.optInt("te_as"));
        techLevels.put(GlobalType.tech_normalattack, jsonData.optInt("te_na"));
        techLevels.put(GlobalType.tech_stingattack, jsonData.optInt("te_sa"));
        techLevels.put(GlobalType.tech_magicattack, jsonData.optInt("te_ma"));

        techLevels.put(GlobalType.tech_wallhp, jsonData.optInt("te_wh"));
        techLevels.put(GlobalType.tech_critical, jsonData.optInt("te_cri"));
        techLevels.put(GlobalType.tech_faint, jsonData.optInt("te_f"));
        techLevels.put(GlobalType.tech_resist, jsonData.optInt("te_re"));
        techLevels.put(GlobalType.tech_shoot, jsonData.optInt("te_sh"));

        techLevels.put(GlobalType.tech_herohp, jsonData.optInt("te_hh"));
        techLevels.put(GlobalType.tech_heroresistspell, jsonData.optInt("te_hr"));
        techLevels.put(GlobalType.tech_resistspell, jsonData.optInt("te_rs"));
        techLevels.put(GlobalType.tech_block, jsonData.optInt("te_bk"));
        techLevels.put(GlobalType.tech_real, jsonData.optInt("te_real"));

        techLevels.put(GlobalType.tech_violence, jsonData.optInt("te_vio"));
        techLevels.put(GlobalType.tech_walldamage, jsonData.optInt("te_wd"));
    }

    public boolean isTechMaxed(GlobalType id)
    {
        int level = getTechLevel(id);
        // The limit is the number of levels configured for tech_lab, whichever tech is asked
        // about. If that array has 10 entries, level 10 or higher counts as maxed.
        return ItemConfigs.INSTANCE.getConfigOf(GlobalType.tech_lab).levels.length <= level;
    }

    public float getTechBonus(GlobalType id)
    {
        return calcTechBonus(id, getTechLevel(id));
    }
}
