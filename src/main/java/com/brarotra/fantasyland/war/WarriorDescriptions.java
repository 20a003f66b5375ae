/*
 * Builds HTML-style text that describes warrior types for the UI: stat lines for life, armor,
 * attack and range, before-and-after upgrade changes, special skills and spells. The public
 * describe methods either create a Warrior or take one in, read its stats, and pass them to
 * private append helpers. Those helpers all write into one StringBuilder and return it, so calls
 * can be chained. Labels come from Android string resources through UiUtils; shaman and priest
 * types get their own attack label, and shamans get a percentage format. The singleton also caches
 * a sorted list of base soldier types together with their build levels, and typeLevels is filled
 * only once getSortedTypes has run.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.configs.SkillExecutor;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

public class WarriorDescriptions
{
    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * so the name maps and the sorted-type cache are shared by every caller.
     */
    public static WarriorDescriptions instance = new WarriorDescriptions();
    private WarriorDescriptions()
    {
        // The maps are filled here, so both name lookups work as soon as instance exists.
        initNameMaps();
    }

    /**
     * Maps an AttackType to the Integer id of its string resource.
     */
    private HashMap attackTypeNames = new HashMap();
    private HashMap armorTypeNames = new HashMap();

    /**
     * Stays null until the first getSortedTypes call. After that, the same array is returned to
     * every caller.
     */
    private GlobalType[] sortedTypes = null;

    /**
     * Maps each base soldier type to its build level. It stays null until getSortedTypes fills it,
     * so read it only after that call.
     */
    HashMap typeLevels = null;

    private void initNameMaps()
    {
        attackTypeNames.put(AttackType.normal, R.string.ATTACKTYPE_normal);
        attackTypeNames.put(AttackType.sting, R.string.ATTACKTYPE_sting);
        attackTypeNames.put(AttackType.magic, R.string.ATTACKTYPE_magic);
        attackTypeNames.put(AttackType.hero, R.string.ATTACKTYPE_hero);

        armorTypeNames.put(ArmorType.none, R.string.ARMORTYPE_none);
        armorTypeNames.put(ArmorType.heavy, R.string.ARMORTYPE_heavy);
        armorTypeNames.put(ArmorType.light, R.string.ARMORTYPE_light);
        armorTypeNames.put(ArmorType.hero, R.string.ARMORTYPE_hero);   
    }

    public int getArmorTypeName(ArmorType type)
    {
        // Only the four types put in initNameMaps are keys. Any other type gives null, and
        // unboxing that null throws NullPointerException.
        return (Integer) armorTypeNames.get(type);
    }

    public int getAttackTypeName(AttackType type)
    {
        return (Integer) attackTypeNames.get(type);
    }

    public String describeAbilities(Warrior warrior)
    {
        StringBuilder builder = new StringBuilder();
        SkillExecutor skillExecutor = warrior.getConfig().getSkillTargeting();
        // A config without skill targeting counts as having no abilities, so the method returns an
        // empty string.
        Ability[] abilities = skillExecutor != null ? skillExecutor.getAbilities() : null;        
        if (abilities != null)
            for (int i = 0; i < abilities.length; i++)
            {
                String[] texts = WarItemConfig.getAbilityNames(abilities[i].getType());
                // An ability is listed only if it has both a name and a description text, that is,
                // at least two strings.
                if (texts == null || texts.length <= 1)
                    continue;
                String name = texts[0];
                String text = UiUtils.wrapColor(name, R.color.text_light_purple);
                builder.append(text);
                builder.append(":");
                builder.append(texts[1]);
                builder.append("<br/>");
            }
        return builder.toString();
    }

    public String describeChange(Warrior lastUpgraded, Warrior upgraded)
    {
        StringBuilder builder = new StringBuilder(); 
        // The type comes from the old warrior's config id. It only decides the attack label and
        // the number format below.
        GlobalType type = GlobalType.fromId(lastUpgraded.getConfigId());
        // The life, armor and attack lines are skipped when nothing changed. If nothing changed at
        // all, only skills and spells appear.
        appendLifeChange(lastUpgraded.getMaxHp(), upgraded.getMaxHp(), type, builder);
        appendArmorChange(lastUpgraded.getArmor(), upgraded.getArmor(), lastUpgraded.getArmorType(), builder);
        appendAttackChange(lastUpgraded.getMaxHit(), upgraded.getMaxHit(), lastUpgraded.getAttackType(), type, builder);
        // Skills and spells are taken from the upgraded warrior, so new ones gained by the upgrade
        // are shown.
        appendSpecialSkills(upgraded, builder, true, true);
        appendSpells(upgraded, builder);
        return builder.toString();
    }
    
    public String describeType(GlobalType type)
    {
        AbilityWarrior warrior = WarriorFactory.createWarrior(type, null, null, null, null, null, -1, 0, 0, null);
        // Each bonus value is 0.0f, so the stat helpers print only the base values and never add a
        // "+" bonus.
        return buildStatsHtml(type, warrior.getMaxHp(), 0.0f, warrior.getArmor(), 0.0f, warrior.getArmorType(), warrior.getMaxHit(), 0.0f, warrior.getAttackType(), warrior.getConfig().rangeX);
    }
    
    public String describeTypeAtLevel(GlobalType type, int level)
    {
        Warrior warrior = WarriorFactory.createWarrior(type, level);
        StringBuilder builder = new StringBuilder();
        
        // Lines here are separated by breaks instead of the non-breaking spaces buildStatsHtml
        // uses, and no range is shown.
        appendLifeStat(warrior.getMaxHp(), 0.0f, builder);
        builder.append("<br/>");

        appendArmorStat(warrior.getArmor(), 0.0f, warrior.getArmorType(), builder);
        builder.append("<br/>");

        appendAttackStat(warrior.getMaxHit(), 0.0f, warrior.getAttackType(), type, builder);

        appendSpecialSkills(warrior, builder, true, true);
        appendSpells(warrior, builder);
        return builder.toString();
    }
    
    public String describeBase(GlobalType type)
    {
        Warrior warrior = WarriorFactory.createWarriorByType(type);
        // Uses the same stat line as describeType but adds special skills and spells after it.
        StringBuilder builder = new StringBuilder(buildStatsHtml(type, warrior.getMaxHp(), 0.0f, warrior.getArmor(), 0.0f, warrior.getArmorType(), warrior.getMaxHit(), 0.0f, warrior.getAttackType(), warrior.getConfig().rangeX));
        appendSpecialSkills(warrior, builder, true, true);
        appendSpells(warrior, builder);
        return builder.toString();
    }
    
    private String buildStatsHtml(GlobalType type, float defaultLife, float life, float defaultArmor, float armor, ArmorType armorType, float defaultAttack, float attack, AttackType attackType, float attackRange)
    {
        StringBuilder builder = new StringBuilder();
        // The leading break puts the stats on a new line. The four items then sit on one line,
        // separated by non-breaking spaces.
        builder.append("<br/>");

        appendLifeStat(defaultLife, life, builder);
        builder.append("&nbsp;");
        
        appendArmorStat(defaultArmor, armor, armorType, builder);
        builder.append("&nbsp;");
        
        appendAttackStat(defaultAttack, attack, attackType, type, builder);
        builder.append("&nbsp;");
        
        appendRange(attackRange, builder);
        return builder.toString();
    }
    
    private StringBuilder appendArmorChange(float defaultArmor, float armor, ArmorType armorType, StringBuilder builder)
    {
        // A new value of 0 or an unchanged value adds nothing. For example, 5 to 8 adds the
        // armor-type name, ":5&rarr;8<br/>".
        if (armor == 0 || defaultArmor == armor)
            return builder;
        appendArmorValue(defaultArmor, armorType, builder).append("&rarr;").append((int)armor).append("<br/>");
        return builder;
    }
    
    private StringBuilder appendArmorValue(float defaultArmor, ArmorType armorType, StringBuilder builder)
    {
        // The float armor value is cut to int, so 7.9 shows as 7.
        builder.append(UiUtils.getString(getArmorTypeName(armorType))).append(":").append((int)defaultArmor);
        return builder;
    }
    
    private StringBuilder appendArmorStat(float defaultArmor, float armor, ArmorType armorType, StringBuilder builder)
    {
        appendArmorValue(defaultArmor, armorType, builder);
        // A bonus is shown only when armor is nonzero and differs from the default. For example, a
        // default of 5 with armor 8 gives ":5+3".
        if (armor != 0 && armor != defaultArmor)
            builder.append("+").append((int)(armor - defaultArmor));
        return builder;
    }
    
    private StringBuilder appendAttackValue(float defaultAttack, AttackType attackType, GlobalType type, StringBuilder builder)
    {
        // Shaman and priest types show a speed-boost or heal label instead of their attack-type
        // name, so their attack value reads as that effect.
        switch (type)
        {
        case shaman:
        case shaman2:
            builder.append(UiUtils.getString(R.string.skill_addSpeed)).append(":");
            break;
        case priest:
        case priest2:
            builder.append(UiUtils.getString(R.string.skill_addHp)).append(":");
            break;
        default:
            builder.append(UiUtils.getString(getAttackTypeName(attackType))).append(":");
        }     
        return appendFormattedValue(defaultAttack, type, builder);
    }
    
    private StringBuilder appendFormattedValue(float value, GlobalType type, StringBuilder builder)
    {
        switch (type)
        {
        case shaman:
        case shaman2:
            // A shaman's value is a fraction shown as a percentage, so 0.25 gives "25.00%".
            // String.format uses the default locale, which sets the decimal separator.
            builder.append(String.format("%.2f%%", 100.0f * value));
            break;
        default:
            // Other types show one decimal place, so 12.345 gives "12.3".
            builder.append(String.format("%.1f", value));
        }     
        return builder;
    }

    private StringBuilder appendAttackStat(float defaultAttack, float attack, AttackType attackType, GlobalType type, StringBuilder builder)
    {
        appendAttackValue(defaultAttack, attackType, type, builder);
        // Unlike the armor stat, a bonus is shown only when attack is above the default. A lower
        // value adds nothing.
        if (attack != 0 && attack > defaultAttack)
            builder.append("+").append((int)(attack - defaultAttack));
        return builder;
    }

    private StringBuilder appendAttackChange(float defaultAttack, float attack, AttackType attackType, GlobalType type, StringBuilder builder)
    {
        // The same skip rule applies as for life and armor changes: a new value of 0 or an
        // unchanged value adds nothing.
        if (attack == 0 || defaultAttack == attack)
            return builder;
        appendAttackValue(defaultAttack, attackType, type, builder).append("&rarr;");
        // This repeats the percentage rule of appendFormattedValue for the new value, so 0.1 to
        // 0.15 reads "10.00%&rarr;15.00%". It adds no trailing line break, unlike the life and
        // armor changes.
        switch (type)
        {
        case shaman:
         case shaman2:
            builder.append(String.format("%.2f%%", 100.0f * attack));
            break;
        default:
            builder.append(String.format("%.1f", attack));
        }
        return builder;
    }

    private StringBuilder appendLifeChange(float defaultLife, float life, GlobalType type, StringBuilder builder)
    {
        // For example, 100 to 120 gives "life:100&rarr;120<br/>" with the localized label. Both
        // numbers are cut to int.
        if (life == 0 || defaultLife == life)
            return builder;
        appendLifeValue(defaultLife, builder).append("&rarr;").append((int)life).append("<br/>");
        return builder;
    }

    private StringBuilder appendLifeValue(float defaultLife, StringBuilder builder)
    {
        builder.append(UiUtils.getString(R.string.life)).append(":").append((int)defaultLife);
        return builder;
    }

    private StringBuilder appendLifeStat(float defaultLife, float life, StringBuilder builder)
    {
        appendLifeValue(defaultLife, builder);
        // A bonus is shown only when life is nonzero and above the default. A default of 100 with
        // life 130 gives "+30".
        if (life != 0 && life > defaultLife)
            builder.append("+").append((int)(life - defaultLife));
        return builder;
    }

    private StringBuilder appendRange(float attackRange, StringBuilder builder)
    {
        // The shown range is rangeX + 1 cut to int, so a rangeX of 0 shows as 1 and 2.5 shows as
        // 3.
        return builder.append(UiUtils.getString(R.string.attack_range)).append(":").append((int)(attackRange + 1));
    }

    private StringBuilder appendSpells(Warrior warrior, StringBuilder builder)
    {
        // A null spell array adds nothing. An empty array still adds the line break but no spell
        // entries.
        SpellConfig[] spells = warrior.getConfig().spells;
        if (spells == null)
            return builder;

        builder.append("<br/>");
        for (int i = 0; i < spells.length; i++)
            builder.append(UiUtils.formatResource(R.string.warrior_spell, ItemConfigs.INSTANCE.getItemConfig(spells[i].getLevel()).getName()));
        return builder;
    }

    public StringBuilder appendSpecialSkills(Warrior warrior, StringBuilder builder, boolean nextLine, boolean paddingBlankInNextLine)
    {
        SkillExecutor executor = warrior.getConfig().getSkillTargeting();
        Ability[] abilities = executor != null ? executor.getAbilities() : null;
        if (abilities == null || abilities.length <= 0)
            return builder;

        // With nextLine true the flag starts false, so one break is added before the first listed
        // skill. With false, no break is added. paddingBlankInNextLine works the same way for the
        // "special skill:" prefix.
        boolean lineWrapped = nextLine ? false : true;
        boolean blankPadded = paddingBlankInNextLine ? false : true;
        
        // the warrior's built-in ability is not listed as a special skill
        Ability$Type baseType = getAbilityTypeFor(warrior.getConfigId());
        
        for (int i = 0; i < abilities.length; i++)    
        {
            // The ability that getAbilityTypeFor gives for this warrior's type is left out. A
            // warrior whose only ability is that one adds no text at all.
            if (baseType == abilities[i].getType())
                continue;
            
            if (!lineWrapped)
            {
                builder.append("<br/>");
                lineWrapped = true;
            }
            if (!blankPadded)
            {
                builder.append(UiUtils.getString(R.string.special_skill));
                builder.append(":");
                builder.append("&nbsp;");
                blankPadded = true;
            }
            
            // The prefix has already been written at this point, so it stays even if the name
            // lookup fails and this ability is skipped.
            String[] texts = WarItemConfig.getAbilityNames(abilities[i].getType());
            if (texts == null || texts.length <= 0)
                continue;

            String name = texts[0];
            String text = UiUtils.wrapColor(name, R.color.text_light_purple);
            // Names are appended one after another, each wrapped in the light purple color.
            builder.append(text);
        }
        return builder;
    }   
    
    private Ability$Type getAbilityTypeFor(int id)
    {
        // Types not tested below keep unknown, so for them only abilities whose type is unknown
        // are filtered out.
        Ability$Type baseType = Ability$Type.unknown;
        if (id == GlobalType.shaman.getId())
            baseType = Ability$Type.attackSpeed;
        else if (id == GlobalType.priest.getId())
            baseType = Ability$Type.autoHp;
        else if (id == GlobalType.prophet.getId())
            baseType = Ability$Type.reduceSpeed;
        else if (id == GlobalType.shaman2.getId())
            baseType = Ability$Type.attackSpeed;
        else if (id == GlobalType.priest2.getId())
            baseType = Ability$Type.autoHp;
        return baseType;
    }

    public LinkedList getTypesUpToLevel(int baseLevel)
    {
        LinkedList<GlobalType> availableTypes = new LinkedList<GlobalType>();
        // This call also fills typeLevels, which the loop reads, so it must come first.
        GlobalType[] sortedTypes = getSortedTypes();
        for (int i = 0; i < sortedTypes.length; i++)
        {
            // The loop stops at the first type above baseLevel. The result is the leading run of
            // the sorted array, not every type at or below that level.
            if (((Integer) typeLevels.get(sortedTypes[i])) > baseLevel)
                break;
            availableTypes.add(sortedTypes[i]);
        }
        return availableTypes;
    }
    
    public GlobalType[] getSortedTypes()
    {
        // After the first call, the cached array and typeLevels are reused without being rebuilt.
        if (sortedTypes != null)
            return sortedTypes;
        
        sortedTypes = GlobalType.baseSoldiers();
        typeLevels = new HashMap();
        for (GlobalType type : sortedTypes)
        {
            int typeLevel = ItemConfigs.INSTANCE.getBuildLevel(type);
            // A build level of -1 means the type has no level of its own, so it takes the build
            // level of its upgraded type.
            if (typeLevel == -1)
                typeLevel = ItemConfigs.INSTANCE.getBuildLevel(type.getUpgraded());
            typeLevels.put(type, typeLevel);
        }            
        // GlobalTypeComparator is given this instance and sorts sortedTypes in place. The sorted
        // array is then cached.
        Arrays.sort(sortedTypes, new GlobalTypeComparator(this));
        return sortedTypes;
    }
}
