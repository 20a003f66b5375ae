/*
 * Keeps the hero stat tables loaded from JSON in one shared instance. load reads the level point
 * and kill counts, then builds one AbilityScaling per entry of the ab_l array, keyed by its
 * ability type. The getters look a type up in that map and delegate to it, so load must run before
 * any of them is called.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeroStatConfig
{
    public static HeroStatConfig instance = new HeroStatConfig();

    public static final Ability$Type[] baseAbilityTypes = new Ability$Type[] { Ability$Type.hp, Ability$Type.attack, Ability$Type.armor };

    /**
     * Raw map from Ability$Type to AbilityScaling; a later entry with the same type replaces the
     * earlier one.
     */
    private Map abilityLevels;

    public int levelPoints;
    public int killCount;

    private HeroStatConfig()
    {
        abilityLevels  = new HashMap();
    }

    public int getLevelStep(Ability$Type type)
    {
        // A type with no loaded entry yields null, and the field access then throws
        // NullPointerException; the other lookups below behave the same way.
        AbilityScaling config = (AbilityScaling) abilityLevels.get(type);
        return config.valueStep;
    }

    public int getAbilityValue(Ability$Type type, int level)
    {
        AbilityScaling config = (AbilityScaling) abilityLevels.get(type);
        return config.computeValue(level);
    }

    public void load(JSONObject jsonObject) throws JSONException
    {
        // Both counters default to 0 when their key is absent, while a missing ab_l array throws
        // JSONException.
        killCount = jsonObject.optInt("kill_n", 0);
        levelPoints = jsonObject.optInt("lv_pt", 0);
        JSONArray abilities = jsonObject.getJSONArray("ab_l");
        for (int i = 0; i < abilities.length(); ++i)
        {
            AbilityScaling config = new AbilityScaling(this);
            config.load(abilities.getJSONObject(i));
            abilityLevels.put(config.type, config);
        }
    }

    public boolean meetsAbilityRequirement(Ability$Type type, int level, int requiredLevel)
    {
        AbilityScaling config = (AbilityScaling) abilityLevels.get(type);
        return config.reachesLevel(level, requiredLevel);
    }
}
