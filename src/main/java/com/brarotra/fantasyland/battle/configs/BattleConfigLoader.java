/*
 * Reads one JSON battle configuration into keyed lookup tables and hands them all to
 * GameConfig.INSTANCE: warriors with their per-level variants, spells, weapon specs, projectiles,
 * hero equipment units, skill lists, ability effects, armies, level stats and growth tables. load
 * is the entry point. It runs the section loaders in a fixed order because later sections look up
 * entries built by earlier ones: spells need weapon specs, warriors need spells and projectiles,
 * and level upgrades need the base warrior entries. Most loaders clear their own table before
 * filling it. Protected on* hooks let a subclass read extra fields from the same JSON objects as
 * they are parsed.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.battle.configs.spellConfig.CallSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.OrcRageSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpardaHeartSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WeakSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WitchViolenceSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.weapon.BattleWeaponConfig.HitType;
import com.brarotra.fantasyland.battle.weapon.WeaponSpec;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattleConfigLoader {
    private int sideId;
    /**
     * Field scale given to load; loadProjectiles multiplies projectile speed by it, so it must be
     * set before that loader runs.
     */
    private int scale;

    /**
     * Config id to WarriorConfig[]; index 0 is the base config and index n is level n once
     * loadWarriorLevelUpgrades has run.
     */
    private Map warriorConfigs = new HashMap();
    /**
     * Spell id (the spell's "t") to its SpellConfig[] per level; lookups elsewhere in this class
     * take element 0.
     */
    private Map spellConfigs = new HashMap();
    private Map unitConfigs = new HashMap();
    /**
     * AttackType to a Map of ArmorType to Float rate; this is filled by position, see
     * loadAttackArmorRates.
     */
    private Map attackArmorRates = new HashMap();
    /**
     * Hero GlobalType id to a Map of group id ("g_id") to a List of unit ids.
     */
    private Map typeGroups = new HashMap();
    /**
     * Effect id to AbilityEntry; one source record fills a run of consecutive ids.
     */
    private Map abilityEffects = new HashMap();
    /**
     * Index 0 is always an empty default FormationEntry; parsed armies follow in JSON order.
     */
    private List armyConfigs = new ArrayList();
    private Map skillLists = new HashMap();
    private Map levelStats = new HashMap();
    private Map magicConfigs = new HashMap();
    /**
     * Level to int[] of values from "warrior_l"; unlike the other tables it is not cleared before
     * loading, so a reload overwrites keys but keeps the old ones.
     */
    private Map warriorLevelTables = new HashMap();

    private Map weaponConfigs = new HashMap();
    /**
     * Projectiles are keyed by weaponType, while weaponConfigs is keyed by WeaponSpec.weaponId;
     * both are looked up through a record's "wea_t".
     */
    private Map projectileConfigs = new HashMap();

    /**
     * Maps the hero, block and trap categories one to one. Every other category becomes Soldier,
     * except the single type armywall, which becomes Wall.
     */
    public static WarriorConfig.Category toWarriorCategory(GlobalType t) {
        WarriorConfig.Category c;
        switch (t.getCategory()) {
            case hero:
                c = WarriorConfig.Category.Hero;
                break;
            case block:
                c = WarriorConfig.Category.Block;
                break;
            case trap:
                c = WarriorConfig.Category.Trap;
                break;
            default: {
                if (t.equals(GlobalType.armywall))
                    c = WarriorConfig.Category.Wall;
                else
                    c = WarriorConfig.Category.Soldier;
            }
        }
        return c;
    }

    /**
     * Creates the nested map and list the first time they are needed. Ids are appended with no
     * duplicate check, so loading the same unit twice lists it twice.
     */
    private void addTypeGroupEntry(int category, int typeGroup, int id) {
        if (!typeGroups.containsKey(category))
            typeGroups.put(category, new HashMap());

        Map group = (Map) typeGroups.get(category);
        if (!group.containsKey(typeGroup))
            group.put(typeGroup, new ArrayList());

        List l = (List) group.get(typeGroup);
        l.add(id);
    }

    /**
     * A debuff ability goes only into the shared debuffs list and never becomes a target. Any
     * other ability is registered under the target type named by "tg".
     */
    private void parseSkill(SkillConfig config, List debuffs, JSONObject obj) throws JSONException {
        Ability ability = parseAbility(obj.getJSONObject("abili"));
        if (ability.isDebuff())
            debuffs.add(ability);
        else {
            SkillConfig.TargetType tt = SkillConfig.TargetType.valueOf(obj.getString("tg"));
            config.setTarget(tt, ability);
        }
    }

    /**
     * Builds an array one longer than the level list. Each level i+1 is a fresh copy of the base,
     * not of the previous level, plus that level's ability bonuses. So base attack 10 with level
     * entries of +2 and +5 gives 12 and 15, not 12 and 17. The resulting array replaces the
     * one-element array stored by loadWarriors.
     */
    private void buildWarriorLevels(WarriorConfig baseConfig, JSONArray levels, JSONArray dynamicSkill, JSONArray dynamicHeroSkill) throws JSONException {
        WarriorConfig[] leveledConfigs = new WarriorConfig[levels.length() + 1];
        leveledConfigs[0] = baseConfig;

        // "Key" is a warrior level and "Value" is a skill object; these override targeting only on
        // the levels they name.
        Map targetings = null;
        if (dynamicSkill != null && dynamicSkill.length() > 0) {
            targetings = new HashMap();
            int dynamicSkillLength = dynamicSkill.length();
            for (int i = 0; i < dynamicSkillLength; i++) {
                JSONObject obj = dynamicSkill.getJSONObject(i);
                targetings.put(obj.getInt("Key"), parseSkills(obj.getJSONObject("Value")));
            }
        }

        // "Key" is a warrior level and "Value" is a spell id; that spell's first config replaces
        // the level's spells.
        Map heroSpells = null;
        if (dynamicHeroSkill != null && dynamicHeroSkill.length() > 0) {
            heroSpells = new HashMap();
            int dynamicHeroSkillLength = dynamicHeroSkill.length();
            for (int i = 0; i < dynamicHeroSkillLength; i++) {
                JSONObject obj = dynamicHeroSkill.getJSONObject(i);
                heroSpells.put(obj.getInt("Key"), obj.getInt("Value"));
            }
        }

        SpellConfig[] myConfigs = null;
        // Only applies when the base targeting came from a "spid" reference. Its getLevel value is
        // the spell id key that loadSpells used, so this fetches that spell's per-level configs.
        if (baseConfig.targeting instanceof SpellConfig) {
            int level = ((SpellConfig) baseConfig.targeting).getLevel();
            myConfigs = (SpellConfig[]) spellConfigs.get(level);
        }
        int levelLength = levels.length();
        for (int i = 0; i < levelLength; i++) {
            WarriorConfig config = baseConfig.copy();
            Ability[] abilities = parseAbilities(levels.getJSONObject(i));
            applyAbilityBonuses(config, abilities);
            config.level = i + 1;

            if (targetings != null) {
                SkillEffect t = (SkillEffect) targetings.get(config.level);
                if (t != null)
                    config.targeting = t;
            }

            if (heroSpells != null) {
                Integer id = (Integer) heroSpells.get(config.level);
                if (id != null)
                    config.spells = new SpellConfig[]{(((SpellConfig[]) spellConfigs.get(id)))[0]};
            }

            leveledConfigs[i + 1] = config;

            // Runs after the dynamic skill override, so for a level it covers, the spell's own
            // per-level config wins. This is the same object already stored in the array, so the
            // assignment still takes effect. Example: with myConfigs of length 3, levels 1 and 2
            // get myConfigs[1] and myConfigs[2], and level 3 keeps its earlier targeting.
            if (myConfigs != null && myConfigs.length > config.level) {
                config.targeting = myConfigs[config.level];
            }
        }

        warriorConfigs.put(baseConfig.configId, leveledConfigs);
        // Passes the raw level array, so a subclass can read per-level fields this method ignores.
        onSkillsLoaded(baseConfig.configId, levels);
    }

    /**
     * Adds only hp, armor and attack abilities to the copied config; every other ability type
     * passes through without effect here.
     */
    private void applyAbilityBonuses(WarriorConfig wc, Ability[] abilities) {
        for (Ability ability : abilities) {
            switch (ability.getType()) {
                case hp:
                    wc.life += ability.getValue();
                    break;
                case armor:
                    wc.armor += ability.getValue();
                    break;
                case attack:
                    wc.attack += ability.getValue();
                    break;
            }
        }
    }

    /**
     * Art units load first, then decoration, then equipment, all into the same unitConfigs map, so
     * a later entry with a repeated id replaces the earlier one.
     */
    private void loadUnits(JSONArray equipUnits, JSONArray decoUnits, JSONArray artUnits) throws JSONException {
        unitConfigs.clear();
        typeGroups.clear();

        int length = artUnits.length();
        for (int i = 0; i < length; i++) {
            loadUnit(artUnits.getJSONObject(i));
        }

        length = decoUnits.length();
        for (int i = 0; i < length; i++) {
            loadUnit(decoUnits.getJSONObject(i));
        }

        // Equipment comes as an array of columns; empty slots have id 0.
        length = equipUnits.length();
        // Each column is an array of unit objects.
        for (int i = 0; i < length; i++) {
            JSONArray column = equipUnits.getJSONArray(i);
            int innerLength = column.length();
            for (int j = 0; j < innerLength; j++) {
                JSONObject obj = column.getJSONObject(j);
                int id = obj.getInt("t");
                if (id == 0)
                    continue;
                loadUnit(obj);
            }
        }
    }

    /**
     * Returns null, not an empty array, when an element is not numeric; parseArmy then throws a
     * JSONException.
     */
    public static float[] toFloatArray(JSONArray array) {
        try {
            int length = array.length();
            float[] values = new float[length];
            for (int i = 0; i < length; i++) {
                values[i] = (float) array.getDouble(i);
            }
            return values;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Registers each projectile before setting its fields; this is the same object, so the map
     * entry sees the values.
     */
    private void loadProjectiles(JSONArray pws) throws JSONException {
        projectileConfigs.clear();

        int length = pws.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = pws.getJSONObject(i);
            WeaponStats wp = new WeaponStats(obj.getInt("t"));
            projectileConfigs.put(wp.weaponType, wp);
            // "speed" defaults to 0.5 and is scaled by the field scale, so with scale 100 the
            // default speed becomes 50.
            wp.speed = (float) obj.optDouble("speed", 0.5) * scale;
            // "angle" is in multiples of pi, so 0.5 gives pi/2 radians.
            wp.spinSpeed = (float) (obj.optDouble("angle", 0) * Math.PI);
            wp.hitLimit = obj.optInt("count", 1);
            wp.scale = (float) obj.optDouble("pw_fac", 1);
            wp.offsetX = (float) obj.optDouble("x", 0);
            wp.offsetY = (float) obj.optDouble("y", 0);

            // The projectile types 19, 20 and 26 are also published as WarriorConfig's static
            // weapons. A later entry of the same type replaces the earlier one.
            switch (wp.weaponType) {
                case 19:
                    WarriorConfig.defaultWeapon = wp;
                    break;
                case 20:
                    WarriorConfig.secondWeapon = wp;
                    break;
                case 26:
                    WarriorConfig.thirdWeapon = wp;
                    break;
            }
        }
    }

    /**
     * Must run before loadSpells, because common spells resolve their weapon through this table.
     */
    private void loadWeapons(JSONArray wps) throws JSONException {
        weaponConfigs.clear();

        int length = wps.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = wps.getJSONObject(i);
            WeaponSpec wp = new WeaponSpec(obj.getInt("t"));
            weaponConfigs.put(wp.weaponId, wp);
            wp.speed = (float) obj.optDouble("speed", 0);
            wp.arcing = obj.optBoolean("gravity", false);
            // "hit_t" has no usable default. When it is absent, hitType is left unset.
            String hitType = obj.optString("hit_t", null);
            // HitType.valueOf throws IllegalArgumentException for an unknown name; that exception
            // is not a JSONException.
            if (hitType != null)
                wp.hitType = HitType.valueOf(hitType);
            wp.delay = (float) obj.optDouble("time", 0);
        }
    }

    /**
     * One record with id t and n values produces entries t to t+n-1, each carrying the same
     * ability type with its own value. Example: t = 500 with three values fills 500, 501 and 502.
     * A record whose range overlaps an earlier one overwrites the shared ids.
     */
    private void loadAbilityEffect(JSONObject obj) throws JSONException {
        Ability$Type t = Ability$Type.valueOf(obj.getString("abili"));
        JSONArray values = obj.getJSONArray("v");
        int length = values.length();
        int id = obj.getInt("t");
        AbilityEntry[] entries = new AbilityEntry[length];
        for (int i = 0; i < length; i++) {
            float value = (float) values.getJSONObject(i).getDouble("v");
            entries[i] = new AbilityEntry(id + i);
            entries[i].setAbility(t, value);
            abilityEffects.put(id + i, entries[i]);
        }

        onAbilityEffect(id, obj, entries);
    }

    /**
     * The "t" read below is the spell id used as the map key, though it is held in a variable
     * named level. Must run after loadWeapons and before loadWarriors, which resolves spell ids.
     */
    private void loadSpells(JSONArray spells) throws JSONException {
        spellConfigs.clear();

        int spellLength = spells.length();
        for (int i = 0; i < spellLength; i++) {
            JSONObject spell = spells.getJSONObject(i);
            int level = spell.getInt("t");
            // The cooldown defaults to 5 when "cd" is absent; orc_rage, sparda_heart and
            // witch_voilence do not receive it.
            float cd = (float) spell.optDouble("cd", 5);
            SpellConfig.SpellType st = SpellConfig.SpellType.valueOf(spell.getString("spt"));
            JSONArray lvs = spell.getJSONArray("lvData");
            SpellConfig[] configs = null;

            switch (st) {
                case hpForWeak:
                    configs = WeakSpellConfig.parseAll(level, cd, lvs);
                    break;
                case banHero:
                    configs = SpellBanHeroConfig.loadConfigs(level, cd, lvs);
                    break;
                case common:
                    JSONObject base = spell.getJSONObject("common");
                    configs = SpellCommonConfig.loadConfigs(level, cd, base, lvs, findWeaponConfig(base));
                    break;
                case orc_rage:
                    configs = OrcRageSpellConfig.parseAll(level, (float) spell.getDouble("atk_t"), (float) spell.getDouble("atk_d_t"), lvs);
                    break;
                case sparda_heart:
                    configs = SpardaHeartSpellConfig.parseAll(level, (float) spell.getDouble("atk_t"), lvs);
                    break;
                case witch_voilence:
                    configs = WitchViolenceSpellConfig.parseAll(level, lvs);
                    break;
                case call:
                    configs = CallSpellConfig.parseAll(level, cd, lvs);
                    break;
                // A spell type without a case leaves configs null. It is not stored, but the hook
                // still runs with null.
                default:
                    break;
            }

            if (configs != null)
                spellConfigs.put(level, configs);

            onSpellLoaded(spell, lvs, level, configs);
        }
    }

    /**
     * A level repeated in "lvs" keeps only its last entry. "miss" becomes accuracy and "resist"
     * becomes reduction, both defaulting to 0.
     */
    private void loadLevelStats(JSONObject stats) throws JSONException {
        levelStats.clear();

        JSONArray levels = stats.getJSONArray("lvs");
        int length = levels.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = levels.getJSONObject(i);
            int level = entry.getInt("level");
            float hp = (float) entry.getDouble("hp");
            float attack = (float) entry.getDouble("attack");
            float defence = (float) entry.getDouble("defence");
            float accuracy = (float) entry.optDouble("miss", 0);
            float reduction = (float) entry.optDouble("resist", 0);

            LevelBonus bonus = new LevelBonus(level, hp, attack, defence, accuracy, reduction);
            levelStats.put(level, bonus);
        }
    }

    private void loadAbilityEffects(JSONArray efs) throws JSONException {
        abilityEffects.clear();

        int length = efs.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = efs.getJSONObject(i);
            loadAbilityEffect(obj);
        }
    }

    /**
     * Reads a "magic" child of the object it is given, plus "warrior_l" and "levels" from that
     * same object. Keys must be integer strings; Integer.parseInt throws NumberFormatException
     * otherwise, and load does not catch that exception.
     */
    private void loadMagic(JSONObject root) throws JSONException {
        magicConfigs.clear();
        JSONObject magic = root.getJSONObject("magic");
        Iterator<String> iterator = magic.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            GrowthEntry entry = new GrowthEntry();
            entry.level = Integer.parseInt(key);
            JSONArray array = magic.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                // optDouble(i) yields NaN for an element that is not numeric, so the growth list
                // keeps one slot per element.
                float growth = (float) array.optDouble(i);
                entry.values.add(growth);
            }
            magicConfigs.put(entry.level, entry);
        }

        JSONObject levelTables = root.getJSONObject("warrior_l");
        iterator = levelTables.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            int level = Integer.parseInt(key);
            JSONArray array = levelTables.getJSONArray(key);
            int[] values = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // optInt(i) yields 0 for an element that is not numeric.
                int exp = array.optInt(i);
                values[i] = exp;
            }
            warriorLevelTables.put(level, values);
        }

        JSONObject levels = root.getJSONObject("levels");
        onLevelsLoaded(levels);
    }

    /**
     * Fields read with get* are required and throw JSONException when absent. life, attack, armor
     * and cri_odds use optDouble with no default, so they become NaN when missing. The "_r" scale
     * factors default to 1.
     */
    private WarriorConfig parseWarriorConfig(JSONObject obj) throws JSONException {
        WarriorConfig config = new WarriorConfig();

        config.configId = obj.getInt("t");
        config.globalType = GlobalType.fromId(config.configId);
        config.category = toWarriorCategory(config.globalType);
        config.setGridSize(obj.getInt("wid"), obj.getInt("hei"));

        config.rangeX = (float) obj.getDouble("ran_x");
        config.rangeY = (float) obj.getDouble("ran_y");
        // attackTime and hitTime are only set when present; otherwise they keep whatever
        // WarriorConfig starts with.
        if (obj.has("atk_t"))
            config.attackTime = (float) obj.getDouble("atk_t");
        if (obj.has("atk_d_t"))
            config.hitTime = (float) obj.getDouble("atk_d_t");


        config.speed = (float) obj.getDouble("speed");
        config.armorType = ArmorType.valueOf(obj.getString("armor_t"));
        config.attackType = AttackType.valueOf(obj.getString("attack_t"));
        config.life = (float) obj.optDouble("life");
        config.attack = (float) obj.optDouble("attack");
        config.armor = (float) obj.optDouble("armor");
        config.critChance = (float) obj.optDouble("cri_odds");
        // Evasion and accuracy are read from keys spelled like the shoot and miss ability type
        // names, so renaming those enum constants changes the JSON keys.
        config.evasion = (float) obj.optDouble(Ability$Type.shoot.toString(), 0);
        config.accuracy = (float) obj.optDouble(Ability$Type.miss.toString(), 0);
        config.criticalScale = (float) obj.optDouble("cri_r", 1);
        config.missScale = (float) obj.optDouble("mis_r", 1);
        config.shootScale = (float) obj.optDouble("sho_r", 1);
        config.frozenScale = (float) obj.optDouble("fro_r", 1);
        config.faintScale = (float) obj.optDouble("fai_r", 1);
        config.stoneScale = (float) obj.optDouble("sto_r", 1);
        config.weakScale = (float) obj.optDouble("wea_r", 1);
        config.resistScale = (float) obj.optDouble("res_r", 1);
        config.violenceScale = (float) obj.optDouble("vlec_r", 1);
        config.blockScale = (float) obj.optDouble("blk_r", 1);
        config.realScale = (float) obj.optDouble("real_r", 1);
        config.spellTime = (float) obj.optDouble("spell_t", WarriorConfig.magnitude);
        // parseSkills and parseSpellConfigs depend on spellConfigs and projectileConfigs, so the
        // spell and projectile loaders must run before warriors.
        if (obj.has("skills"))
            config.targeting = parseSkills(obj.getJSONObject("skills"));
        if (obj.has("heroSkill_l"))
            config.spells = parseSpellConfigs(obj.getJSONArray("heroSkill_l"));
        return config;
    }

    /**
     * Clears the table here and leaves the parsing of each list to the overridable loadSkillList.
     */
    private void loadSkillLists(JSONArray skillLists) throws JSONException {
        this.skillLists.clear();

        int length = skillLists.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = skillLists.getJSONObject(i);
            int id = obj.getInt("t");
            JSONArray skills = obj.getJSONArray("v");

            loadSkillList(id, skills);
        }
    }

    /**
     * Stores every warrior as a one-element array holding only its base config; warriors with
     * upgrade data are expanded later.
     */
    private void loadWarriors(JSONArray warriorList) throws JSONException {
        warriorConfigs.clear();

        int length = warriorList.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = warriorList.getJSONObject(i);
            WarriorConfig config = parseWarriorConfig(obj);
            warriorConfigs.put(config.configId, new WarriorConfig[]{config});

            onWarriorLoaded(obj, config);
        }
    }

    /**
     * Rejects the empty id 0 itself, so callers other than loadUnits are covered too.
     */
    private void loadUnit(JSONObject obj) throws JSONException {
        int id = obj.getInt("t");
        if (id == 0)
            return;
        AbilityLevel config = new AbilityLevel(id);
        int typeGroup = obj.getInt("g_id");
        config.setAbilities(parseAbilities(obj.getJSONObject("v")), typeGroup);
        unitConfigs.put(id, config);

        // A unit joins a type group only when its level resolves to a hero type; other units are
        // still stored in unitConfigs.
        GlobalType t = GlobalType.getHeroType(config.getLevel());
        if (t != null)
            addTypeGroupEntry(t.getId(), typeGroup, id);

        onUnitLoaded(obj, config);
    }

    /**
     * Returns null when "wea_t" is absent or names no loaded weapon spec.
     */
    private WeaponSpec findWeaponConfig(JSONObject obj) throws JSONException {
        WeaponSpec wp = null;
        if (obj.has("wea_t")) {
            int weaponId = obj.getInt("wea_t");
            wp = (WeaponSpec) weaponConfigs.get(weaponId);
        }
        return wp;
    }

    /**
     * Each upgrade names a warrior that loadWarriors must already have stored; an unknown id makes
     * the lookup null, and reading element 0 then throws NullPointerException. The levels are
     * always rebuilt from element 0, so a repeated upgrade for the same warrior replaces the
     * earlier levels.
     */
    private void loadWarriorLevelUpgrades(JSONArray upgrades) throws JSONException {
        int length = upgrades.length();
        for (int i = 0; i < length; i++) {
            JSONObject upgrade = upgrades.getJSONObject(i);
            int warriorId = upgrade.getInt("t");
            JSONArray levels = upgrade.getJSONArray("v");
            JSONArray dynamicSkills = upgrade.has("skills") ? upgrade.getJSONArray("skills") : null;
            JSONArray heroSpells = upgrade.has("heroSkill_l") ? upgrade.getJSONArray("heroSkill_l") : null;

            WarriorConfig[] warriorLevels = (WarriorConfig[]) warriorConfigs.get(warriorId);
            WarriorConfig base = warriorLevels[0];

            buildWarriorLevels(base, levels, dynamicSkills, heroSpells);
        }
    }

    /**
     * Returns null when "wea_t" is absent or names no loaded projectile.
     */
    private WeaponStats findProjectileConfig(JSONObject obj) throws JSONException {
        WeaponStats wp = null;
        if (obj.has("wea_t")) {
            int weaponId = obj.getInt("wea_t");
            wp = (WeaponStats) projectileConfigs.get(weaponId);
        }
        return wp;
    }

    /**
     * Takes the first level config of each referenced spell; an id missing from spellConfigs
     * throws NullPointerException.
     */
    private SpellConfig[] parseSpellConfigs(JSONArray ids) throws JSONException {
        SpellConfig[] configs = new SpellConfig[ids.length()];
        int length = configs.length;
        for (int i = 0; i < length; i++)
            configs[i] = ((SpellConfig[]) spellConfigs.get(ids.getInt(i)))[0];
        return configs;
    }

    /**
     * A skill object either reuses a spell through "spid", taking its first level config, or
     * describes an executor. An executor takes "spots_c" targets (default 1), a splash radius
     * "spl_r" (default 0) and an optional projectile.
     */
    private SkillEffect parseSkills(JSONObject obj) throws JSONException {
        SkillEffect effect;
        if (obj.has("spid")) {
            int id = obj.getInt("spid");
            effect = ((SpellConfig[]) spellConfigs.get(id))[0];
        } else {
            SkillExecutor executor = new SkillExecutor();
            effect = executor;
            int targetCount = obj.optInt("spots_c", 1);
            float splashRange = (float) obj.optDouble("spl_r", 0);

            SkillConfig config = new SkillConfig();
            List debuffs = new ArrayList();
            WeaponStats wp = findProjectileConfig(obj);

            JSONArray skills = obj.getJSONArray("skills");
            int length = skills.length();
            // With several skills, debuffs are split off by parseSkill. With exactly one skill,
            // its ability becomes the target even when it is a debuff.
            if (length != 1) {
                for (int i = 0; i < length; i++) {
                    parseSkill(config, debuffs, skills.getJSONObject(i));
                }
            } else {
                JSONObject skill = skills.getJSONObject(0);
                Ability ability = parseAbility(skill.getJSONObject("abili"));
                SkillConfig.TargetType tt = SkillConfig.TargetType.valueOf(skill.getString("tg"));
                config.setTarget(tt, ability);
            }

            // In the single-skill case this also copies a debuff target into the debuff array, so
            // it acts both as target and as debuff.
            if (config.getAbility().isDebuff())
                debuffs.add(config.getAbility());
            Ability[] debuff = new Ability[debuffs.size()];
            debuffs.toArray(debuff);
            executor.configure(config, debuff, wp, targetCount, splashRange);
        }

        return effect;
    }

    /**
     * Rows and columns are matched by position to AttackType.values() and ArmorType.values(), so
     * the JSON must follow enum declaration order. Example: rates[1][0] is the second attack
     * type's rate against the first armor type. More rows or columns than enum constants throw
     * ArrayIndexOutOfBoundsException. The map is not cleared, so a reload overwrites row by row.
     */
    private void loadAttackArmorRates(JSONArray rates) throws JSONException {
        int length = rates.length();
        for (int i = 0; i < length; i++) {
            Map rateMap = new HashMap();
            JSONArray rateList = rates.getJSONArray(i);
            int rateListLength = rateList.length();
            for (int j = 0; j < rateListLength; j++)
                rateMap.put(ArmorType.values()[j], (float) rateList.getDouble(j));
            attackArmorRates.put(AttackType.values()[i], rateMap);
        }
    }

    /**
     * The list is cleared first, so calling load again rebuilds the default entry and all the
     * armies after it.
     */
    private void loadArmies(JSONArray rep_l) throws JSONException {
        armyConfigs.clear();
        // Index 0 holds an empty default entry.
        armyConfigs.add(new FormationEntry());

        int length = rep_l.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = rep_l.getJSONObject(i);
            FormationEntry config = parseArmy(obj);
            armyConfigs.add(config);
        }
    }

    private Ability[] parseAbilities(JSONObject obj) throws JSONException {
        JSONArray abilities = obj.getJSONArray("abili");
        int count = abilities.length();
        Ability[] result = new Ability[count];
        for (int i = 0; i < count; i++)
            result[i] = parseAbility(abilities.getJSONObject(i));

        return result;
    }

    private Ability parseAbility(JSONObject obj) throws JSONException {
        Ability$Type type = Ability$Type.valueOf(obj.getString("t"));
        float v = (float) obj.getDouble("v");
        return new Ability(type, v);
    }

    /**
     * Only the first level entry is read. Its "v" array needs at least two numbers: index 0
     * becomes the hp tech bonus and index 1 the attack bonus. A missing "t" gives id 0.
     */
    private FormationEntry parseArmy(JSONObject obj) throws JSONException {
        int id = obj.optInt("t");
        JSONArray warriorLevels = obj.getJSONArray("v");
        JSONObject state = warriorLevels.getJSONObject(0);
        JSONArray abilities = state.getJSONArray("v");

        float[] values = toFloatArray(abilities);
        if (values == null)
            throw new JSONException("army values are not numeric");

        TechBonuses bonuses = new TechBonuses(900);
        bonuses.setValue(GlobalType.tech_hp, values[0]);
        bonuses.setAttackBonus(values[1]);

        return new FormationEntry(id, bonuses);
    }

    /**
     * Each element of the skill array yields one Ability[], and the list keeps the JSON order.
     */
    protected void loadSkillList(int id, JSONArray skills) throws JSONException {
        int length = skills.length();
        List list = new ArrayList();
        for (int i = 0; i < length; i++)
            list.add(parseAbilities(skills.getJSONObject(i)));
        skillLists.put(id, list);
    }

    // Hooks for subclasses; no-op by default.
    protected void onWarriorLoaded(JSONObject obj, WarriorConfig warriorConfig) throws JSONException {

    }

    protected void onUnitLoaded(JSONObject unitObj, AbilityLevel unit) throws JSONException {

    }

    protected void onSpellLoaded(JSONObject spellObj, JSONArray spellLevels, int spellId, SpellConfig[] configs) throws JSONException {

    }

    protected void onAbilityEffect(int effectId, JSONObject obj, AbilityEntry[] entries) throws JSONException {

    }

    protected void onSkillsLoaded(int typeIndex, JSONArray skills) {

    }

    protected void onLevelsLoaded(JSONObject levels) throws JSONException {

    }

    /**
     * Writes static fields, so the values are shared by every WarriorConfig and replaced on each
     * load. Each missing key falls back to its default, for example a missing "fai_d" gives a
     * faint duration of 2.
     */
    protected void loadGlobalParams(JSONObject global) {
        WarriorConfig.soldierOnHeroRate = (float) global.optDouble("solh_e", 0.3);
        WarriorConfig.faintDuration = (float) global.optDouble("fai_d", 2);
        WarriorConfig.weakDuration = (float) global.optDouble("wea_d", 1.5);
        WarriorConfig.frozenDuration = (float) global.optDouble("fro_d", 0.5);
        WarriorConfig.poisonDuration = (float) global.optDouble("poi_d", 3);
        WarriorConfig.stoneDuration = (float) global.optDouble("sto_d", 1);
        WarriorConfig.weakEffect = (float) global.optDouble("wea_e", 0.7);
        WarriorConfig.frozenEffect = (float) global.optDouble("fro_e", 0.5);
        WarriorConfig.frozenHeroRate = (float) global.optDouble("fro_hr_r", 0.5);
        WarriorConfig.zombieDuration = (float) global.optDouble("zb_d", 2);
        WarriorConfig.rushDuration = (float) global.optDouble("ru_d", 0.6);
        WarriorConfig.boltCooldown = (float) global.optDouble("bolt_cd", 12);
        WarriorConfig.shieldCooldown = (float) global.optDouble("shield_cd", 10.5);
        WarriorConfig.throughArrowRate = (float) global.optDouble("tharrow_r", 0.15);
        WarriorConfig.multipleAttackRate = (float) global.optDouble("nj_mt_r", 0.3);
        WarriorConfig.groupHealRate = (float) global.optDouble("prgh_r", 0.2);
        WarriorConfig.shieldLife = (float) global.optDouble("sh_life", 0.3);
        WarriorConfig.firegunScale = (float) global.optDouble("gun_sc", 3);
        WarriorConfig.damageShieldLife = (float) global.optDouble("dgsh_lf", 0.3);
        WarriorConfig.attackDelay = (float) global.optDouble("fv_t", 3);
        WarriorConfig.curseRate = (float) global.optDouble("curse_r", 0.2);
        WarriorConfig.curseDuration = (float) global.optDouble("curse_d", 2);
    }

    /**
     * Runs the loaders in the dependency order described above. Only JSONException is caught and
     * printed. After such a failure the tables hold a partial rebuild and GameConfig is not
     * loaded. Other runtime exceptions, such as enum lookup or number parsing failures, propagate
     * to the caller.
     */
    public void load(JSONObject root, int id, int fieldScale) {
        try {
            // "vt" defaults to 1 and is only forwarded to GameConfig.
            int version = root.optInt("vt", 1);
            sideId = id;
            scale = fieldScale;

            loadGlobalParams(root.getJSONObject("para"));
            loadProjectiles(root.getJSONArray("wp_l"));
            loadWeapons(root.getJSONArray("spwp_l"));
            loadSpells(root.getJSONArray("heroSkill_l"));
            loadWarriors(root.getJSONArray("warrior_l"));
            loadWarriorLevelUpgrades(root.getJSONArray("warlv_l"));
            loadAttackArmorRates(root.getJSONArray("waraa_l"));
            loadUnits(root.getJSONArray("heroEquip_l"), root.getJSONArray("heroDeco_l"), root.getJSONArray("heroArt_l"));
            loadSkillLists(root.getJSONArray("heromet_l"));
            loadAbilityEffects(root.getJSONArray("stone_l"));
            loadArmies(root.getJSONArray("rep_l"));
            loadLevelStats(root.getJSONObject("soldierMagic"));
            loadMagic(root.getJSONObject("magic"));
            GameConfig.INSTANCE.load(version, warriorConfigs, spellConfigs, unitConfigs,
                    typeGroups, attackArmorRates, abilityEffects, armyConfigs, skillLists, levelStats, magicConfigs, warriorLevelTables);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
