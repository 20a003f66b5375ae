/*
 * Holds one Ability for each type in TYPES, always in that fixed order, and converts them to and
 * from a flat Integer array of float bits. applyAbilities resets every value to 0 and then copies
 * in the values whose type matches, so types missing from the input end at 0.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

public class AbilitySet implements Codec {
    private Ability[] abilities;

    /**
     * The order here fixes each ability's slot and its position in the saved array, so load
     * matches values to types only by this order.
     */
    public final static Ability$Type[] TYPES = { Ability$Type.hp, Ability$Type.attack, Ability$Type.armor, Ability$Type.resist, Ability$Type.miss, Ability$Type.critical,
            Ability$Type.faint, Ability$Type.weak, Ability$Type.attackSpeed, Ability$Type.coolDown };

    public AbilitySet() {
        abilities = new Ability[TYPES.length];
        for (int i = 0; i < abilities.length; i++) {
            abilities[i] = new Ability(TYPES[i], 0);
        }
    }

    // Each value is stored as the int bits of a float.
    @Override
    public Integer[] save() {
        Integer[] ret = new Integer[abilities.length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Float.floatToIntBits(abilities[i].getValue());
        }
        return ret;
    }

    // Always reads from the start of ret; missing values become 0.
    @Override
    public int load(Integer[] ret, int version) {
        int index = 0;
        for (int i = 0; i < abilities.length; i++, index++) {
            abilities[i].setValue(readFloat(ret, index));
        }

        // Returns the number of slots, 10, even when ret held fewer values.
        return index;
    }

    private float readFloat(Integer[] ret, int index) {
        return ret.length > index ? Float.intBitsToFloat(ret[index]) : 0;
    }

    public void applyAbilities(Ability[] newAbilities) {
        for (Ability ability : abilities) {
            ability.setValue(0);
        }

        if (newAbilities != null) {
            for (Ability newAbility : newAbilities) {
                for (Ability ability : abilities) {
                    // With a repeated type in newAbilities, the later one overwrites the earlier
                    // value.
                    if (ability.getType().equals(newAbility.getType())) {
                        ability.setValue(newAbility.getValue());
                        break;
                    }
                }
            }
        }
    }

    public Ability[] getAbilities() {
        return abilities;
    }
}
