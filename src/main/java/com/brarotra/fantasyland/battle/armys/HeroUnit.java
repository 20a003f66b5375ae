/*
 * Extends a placed unit with hero progress (level, star, rank), a display offset, id lists for
 * spells, items, positions and second spells, and an AbilitySet. save appends the scalars after
 * the base values and then each list followed by a -1 terminator. load reads them back in the same
 * order, and version checks decide which parts exist. The get methods turn stored ids into config
 * objects through GameConfig and skip any lookup that returns null.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.configs.ConfigPair;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;

import java.util.ArrayList;

public class HeroUnit extends ArmyUnit {
    private int level;
    private int star;
    private int rank;
    private int offsetX;
    private int offsetY;
    /**
     * The lists start empty, so a new hero saves just a terminator for each.
     */
    private Integer[] spellIds = new Integer[0];
    private Integer[] itemIds = new Integer[0];
    private Integer[] positionIds = new Integer[0];
    private Integer[] secondSpellIds = new Integer[0];

    private AbilitySet abilities;

    /**
     * Abilities start at 0 for every type until setAbilities or loadAbilities fills them.
     */
    public HeroUnit(int configId, int kindId) {
        super(configId, kindId);
        abilities = new AbilitySet();
    }

    public HeroUnit(int configId, int kindId, int gridX, int gridY) {
        super(configId, kindId, gridX, gridY);
        abilities = new AbilitySet();
    }

    public int getLevel() {
        return level;
    }

    public int getStar() {
        return star;
    }

    public int getRank() {
        return rank;
    }

    public void setStats(int level, int star, int rank) {
        this.level = level;
        this.star = star;
        this.rank = rank;
    }

    public void setStatsFrom(Integer[] info) {
        // An array shorter than three values leaves the stats unchanged, and extra values are
        // ignored.
        if (info != null && info.length >= 3) {
            level = info[0];
            star = info[1];
            rank = info[2];
        }
    }

    public void setSpellIds(Integer[] spellIds) {
        if (spellIds != null) {
            this.spellIds = spellIds;
        } else {
            this.spellIds = new Integer[0];
        }
    }

    public void setItemIds(Integer[] itemIds) {
        if (itemIds != null) {
            this.itemIds = itemIds;
        } else {
            this.itemIds = new Integer[0];
        }
    }

    public void setPositionIds(Integer[] positionIds) {
        if (positionIds != null) {
            this.positionIds = positionIds;
        } else {
            this.positionIds = new Integer[0];
        }
    }

    public Integer[] getItemIds() {
        return itemIds;
    }

    public Integer[] getPositionIds() {
        return positionIds;
    }

    // Spell ids are stored as (id, level) pairs.
    public SpellConfig[] getSpells() {
        SpellConfig[] spells;
        if (spellIds != null) {
            ArrayList<SpellConfig> list = new ArrayList<SpellConfig>();
            // Reads spellIds[i + 1], so the array must hold complete pairs.
            for (int i = 0, len = spellIds.length; i < len; i += 2) {
                SpellConfig spell = GameConfig.INSTANCE.getSpell(spellIds[i], spellIds[i + 1]);
                if (spell != null) {
                    list.add(spell);
                }
            }

            spells = new SpellConfig[list.size()];
            list.toArray(spells);
        } else {
            spells = new SpellConfig[0];
        }
        return spells;
    }

    public SpellConfig[] getSecondSpells() {
        SpellConfig[] spells;
        if (secondSpellIds != null) {
            ArrayList<SpellConfig> list = new ArrayList<SpellConfig>();
            for (int i = 0, len = secondSpellIds.length; i < len; i += 2) {
                SpellConfig spell = GameConfig.INSTANCE.getSpell(secondSpellIds[i], secondSpellIds[i + 1]);
                if (spell != null) {
                    list.add(spell);
                }
            }

            spells = new SpellConfig[list.size()];
            list.toArray(spells);
        } else {
            spells = new SpellConfig[0];
        }
        return spells;
    }

    public AbilityLevel[] getItems() {
        AbilityLevel[] items;
        if (itemIds != null) {
            ArrayList<AbilityLevel> list = new ArrayList<AbilityLevel>();
            for (int i = 0, len = itemIds.length; i < len; i++) {
                // Item ids are single values, unlike the paired spell ids.
                AbilityLevel item = GameConfig.INSTANCE.getAbilityLevel(itemIds[i]);
                if (item != null) {
                    list.add(item);
                }
            }

            items = new AbilityLevel[list.size()];
            list.toArray(items);
        } else {
            items = new AbilityLevel[0];
        }
        return items;
    }

    public ConfigPair[] getPositions() {
        ConfigPair[] positions;
        if (positionIds != null) {
            ArrayList<ConfigPair> list = new ArrayList<ConfigPair>();
            // Pairs are stored y first and then x, while ConfigPair takes (x, y); an unpaired last
            // value is dropped by the integer division.
            for (int i = 0, len = positionIds.length / 2; i < len; i++) {
                int gridY = positionIds[i * 2];
                int gridX = positionIds[i * 2 + 1];
                list.add(new ConfigPair(gridX, gridY));
            }

            positions = new ConfigPair[list.size()];
            list.toArray(positions);
        } else {
            positions = new ConfigPair[0];
        }
        return positions;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetAndSecondSpells(int offsetX, int offsetY, Integer[] secondSpellIds) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The given array is stored as it is, and save later writes its contents.
        this.secondSpellIds = secondSpellIds;
    }

    public AbilitySet getAbilities() {
        return abilities;
    }

    public void setAbilities(Ability[] abilities) {
        this.abilities.applyAbilities(abilities);
    }

    @Override
    public Integer[] save() {
        Integer[] retBase = super.save();
        Integer[] abilityIds = abilities.save();

        // Room for the base values, five scalars, and five lists, each followed by a -1
        // terminator.
        Integer[] ret = new Integer[retBase.length + 5 + spellIds.length + 1 + itemIds.length + 1 + positionIds.length
                + 1 + abilityIds.length + 1 + secondSpellIds.length + 1];

        System.arraycopy(retBase, 0, ret, 0, retBase.length);
        int index = retBase.length;
        ret[index++] = this.level;
        ret[index++] = this.star;
        ret[index++] = this.rank;
        ret[index++] = this.offsetX;
        ret[index++] = this.offsetY;
        index = appendArray(ret, index, spellIds);
        index = appendArray(ret, index, itemIds);
        index = appendArray(ret, index, positionIds);
        index = appendArray(ret, index, abilityIds);
        // A list holding -1 would end early in readArray and shift every later part on load.
        index = appendArray(ret, index, secondSpellIds);

        return ret;
    }

    @Override
    public int load(Integer[] ret, int version) {
        int index = super.load(ret, version);
        // index now points just past the base values that ArmyUnit.load read for this version.
        this.level = ret[index++];
        this.star = ret[index++];
        this.rank = ret[index++];

        // Offsets exist only from version 7, so older saves keep the current values, which are 0
        // for a new hero.
        if (version >= 7) {
            this.offsetX = ret[index++];
            this.offsetY = ret[index++];
        }

        spellIds = readArray(ret, index);
        // Steps over the saved length, so this must come before spellIds are expanded.
        index += spellIds.length + 1;
        if (version < 3) {
            // Saves before version 3 hold bare spell ids; {4, 9} becomes {4, 0, 9, 0}.
            this.spellIds = expandSpellIds();
        }

        itemIds = readArray(ret, index);
        index += itemIds.length + 1;
        positionIds = readArray(ret, index);
        index += positionIds.length + 1;

        // The ability block is copied into its own array so that AbilitySet.load can read it from
        // index 0.
        if (version >= 3) {
            Integer[] abilityIds = readArray(ret, index);
            abilities.load(abilityIds, version);
            index += abilityIds.length + 1;
        }

        // Second spells exist only from version 8, so older saves keep the current list.
        if (version >= 8) {
            secondSpellIds = readArray(ret, index);
            index += secondSpellIds.length + 1;
        }
        // Returns the full array length rather than index.
        return ret.length;
    }

    // Turns a plain list of spell ids into (id, 0) pairs.
    private Integer[] expandSpellIds() {
        Integer[] ret;
        if (this.spellIds.length > 0) {
            ret = new Integer[spellIds.length * 2];
            int index = 0;
            for (int spellId : spellIds) {
                ret[index++] = spellId;
                ret[index++] = 0;
            }
        } else {
            ret = spellIds;
        }

        return ret;
    }

    public void loadAbilities(int rank) {
        // Replaces every ability with the table values for this config id and rank; applyAbilities
        // resets any type missing from the result to 0.
        Ability[] abilities = GameConfig.INSTANCE.getAbilities(getId(), rank);
        this.abilities.applyAbilities(abilities);
    }
}
