/*
 * Holds one ability's scaling rule read from JSON and turns a level into a value by multiplying
 * basePoints by multiplier once per full valueStep. HeroStatConfig creates one per ability entry
 * and looks it up by type.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

import org.json.JSONException;
import org.json.JSONObject;

class AbilityScaling
{
    final HeroStatConfig owner;

    public Ability$Type type;
    public int basePoints;
    public int valueStep;
    public float multiplier;

    AbilityScaling(HeroStatConfig owner)
    {
        this.owner = owner;
    }

    // Base points scaled by the multiplier once for every full step reached.
    public int computeValue(int level)
    {
        // Integer division counts whole steps: level 25 with valueStep 10 gives 2, so factor is
        // multiplier squared. A valueStep of 0 throws ArithmeticException.
        int times = level / valueStep;
        float factor = 1;
        for (int i = 0; i < times; ++i)
            factor *= multiplier;

        return (int) (basePoints * factor);
    }

    public void load(JSONObject jsonObject) throws JSONException
    {
        String typeName = jsonObject.getString("ab_tp");
        type = Ability$Type.valueOf(typeName);
        basePoints = jsonObject.getInt("bs_pt");
        valueStep = jsonObject.getInt("bs_vl");
        multiplier = (float) jsonObject.getDouble("radis");
    }

    public boolean reachesLevel(int level, int requiredLevel)
    {
        // The level is compared against the scaled value for requiredLevel, not against
        // requiredLevel itself.
        return level >= computeValue(requiredLevel);
    }
}
