/*
 * Base for war shop items. It binds an item's misc record to its name string array and icon, and
 * answers sale and level questions by delegating to that record and to player data. The static
 * helpers turn an Ability into a localized label plus a dark green value, and map skill ability
 * types to their string arrays. Subclasses call load once, which fills the resource ids and
 * registers the item with WarConfigManager; the getters read itemMisc, so load must have run
 * first.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

public abstract class WarItemConfig
{
    /**
     * String array resource id; SpellItemConfig reads element 1 of this array as description text.
     */
    protected int nameResId;
    /**
     * Atlas id of the icon; it stays at the int default of 0 when no icon name exists for the
     * item.
     */
    protected int textureId;
    protected ItemMisc itemMisc;

    protected static String colorize(String text)
    {
        // Wraps text in the dark green font tag; callers add a leading " +" themselves where a
        // sign is wanted.
        return com.brarotra.fantasyland.ui.UiUtils.getDarkGreenTag() + text + "</font>";
    }

    /**
     * Appends a localized label and the colorized value for the ability's type, then returns the
     * same builder for chaining. Flat stats (attack, armor, hp) show the value truncated to an
     * int, and rate stats go through formatPercent, some with a " +" prefix and some without.
     * Types with no case append nothing.
     */
    public static StringBuilder appendAbilityDescription(StringBuilder stringBuilder, Ability ability , boolean isArmy)
    {
        float value = ability.getValue();
        Ability$Type type = ability.getType();

        switch (type)
        {
        case attack:
            stringBuilder.append(UiUtils.getString2(R.string.attack));
            // A value of 12.7 is shown as " +12".
            stringBuilder.append(colorize(" +" + String.valueOf((int) value)));
            break;
        case armor:
            stringBuilder.append(UiUtils.getString2(R.string.defence));
            stringBuilder.append(colorize(" +" + String.valueOf((int) value)));
            break;
        case hp:
            stringBuilder.append(UiUtils.getString2(R.string.life));
            stringBuilder.append(colorize(" +" + String.valueOf((int) value)));
            break;
        case miss:
            stringBuilder.append(UiUtils.getString2(R.string.miss));
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case critical:
            stringBuilder.append(UiUtils.getString2(R.string.addcritical));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case coolDown:
            stringBuilder.append(UiUtils.getString2(R.string.cooldownfast));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case attackToHp:
            String percent = colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value));
            // Here the percent is inserted into the attacktolife format string instead of
            // following a label.
            stringBuilder.append(UiUtils.formatResource(R.string.attacktolife, percent));
            break;
        case attackSpeed:
            stringBuilder.append(UiUtils.getString2(R.string.addattackspeed));
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case moveSpeed:
            stringBuilder.append(UiUtils.getString2(R.string.addmovespeed));
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case frozen:
            stringBuilder.append(UiUtils.getString2(R.string.frozen));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case faint:
            stringBuilder.append(UiUtils.getString2(R.string.faint));
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case weak:
            stringBuilder.append(UiUtils.getString2(R.string.weak));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case resist:
            // For army units the resist type uses the strong label and a " +" prefix; otherwise it
            // uses the resist label without a sign.
            stringBuilder.append(isArmy ? UiUtils.getString2(R.string.strong) : UiUtils.getString2(R.string.resist));
            stringBuilder.append(isArmy ? colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)) : colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case autoHp:
            // The sign picks gain or loss wording and the number shows the magnitude: -5.6 gives
            // the lose-life label followed by 5. A value of 0 also takes the loss label.
            stringBuilder.append(value > 0 ? UiUtils.getString2(R.string.autoaddlife) : UiUtils.getString2(R.string.autoloselife));
            stringBuilder.append(colorizeNumber(Math.abs((int) value)));
            break;
        case reputation:
            stringBuilder.append(UiUtils.getString2(R.string.reputation_add));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case heroxp:
            stringBuilder.append(UiUtils.getString2(R.string.hero_xp_add));
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case shoot:
            // This label is element 0 of a string array rather than a single string, as for
            // violence and block below.
            stringBuilder.append(UiUtils.getStringArray(R.array.str_tech_heroshoots)[0]);
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case reduceBad:
            stringBuilder.append(UiUtils.getString2(R.string.ab_reducebad));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case zombie:
            stringBuilder.append(UiUtils.getString2(R.string.ab_zombie));
            stringBuilder.append(colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case violence:
            stringBuilder.append(UiUtils.getStringArray(R.array.str_tech_heroviolence)[0]);
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        case block:
            stringBuilder.append(UiUtils.getStringArray(R.array.warrior_magic_block)[0]);
            stringBuilder.append(colorize(" +" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value)));
            break;
        }

        return stringBuilder;
    }

    /**
     * Returns the localized string array for a skill-type ability, or null for any type not
     * listed.
     */
    public static String[] getAbilityNames(Ability$Type type)
    {
        String[] names = null;
        switch (type)
        {
        case runatt:
            names = UiUtils.getStringArray(R.array.runatt);
            break;
        case explosion:
            names = UiUtils.getStringArray(R.array.explosion);
            break;
        case antimagic:
            names = UiUtils.getStringArray(R.array.antimagic);
            break;
        case antinormal:
            names = UiUtils.getStringArray(R.array.antinormal);
            break;
        case antisting:
            names = UiUtils.getStringArray(R.array.antisting);
            break;
        case antihero:
            names = UiUtils.getStringArray(R.array.antihero);
            break;
        case crazy:
            names = UiUtils.getStringArray(R.array.crazy);
            break;
        case boltArrow:
            names = UiUtils.getStringArray(R.array.boltArrow);
            break;
        case iceBomb:
            names = UiUtils.getStringArray(R.array.iceBomb);
            break;
        case firegun:
            names = UiUtils.getStringArray(R.array.firegun);
            break;
        case multipleAttack:
            names = UiUtils.getStringArray(R.array.multipleAttack);
            break;
        case doubleAttack:
            names = UiUtils.getStringArray(R.array.doubleAttack);
            break;
        case poisonAttack:
            names = UiUtils.getStringArray(R.array.poisonAttack);
            break;
        case angelShield:
            names = UiUtils.getStringArray(R.array.angelShield);
            break;
        case throughAttack:
            names = UiUtils.getStringArray(R.array.throughAttack);
            break;
        case damageShield:
            names = UiUtils.getStringArray(R.array.damageShield);
            break;
        case groupheal:
            names = UiUtils.getStringArray(R.array.groupheal);
            break;
        case fever:
            names = UiUtils.getStringArray(R.array.fever);
            break;
        case curse:
            names = UiUtils.getStringArray(R.array.curse);
            break;
        }
        return names;
    }

    protected static String colorizeNumber(int value)
    {
        return colorize(String.valueOf(value));
    }

    // Resolves the name array and icon for the item id, then registers this entry.
    public void load(JSONObject jsonObject, ItemMisc misc)
    {
        itemMisc = misc;
        int id = misc.getId();
        try
        {
            // Ids inside the map-object range take their name from the map slot and all others
            // from the id itself, both with the str_ prefix.
            String name = GlobalType.isMapObjectRange(id) ? "str_" + GlobalType.getMapSlot(id) : "str_" + id;
            nameResId = ResourceManager.instance.getArrayResId(name);

            // A null icon name skips the atlas lookup and leaves textureId unchanged.
            String iconName = ItemWeaponConfigs.instance.getItem(id);
            if (iconName != null)
                textureId = ResourceManager.instance.getAtlasId(iconName);
        }
        catch (Exception e)
        {
            // Any lookup failure is only printed, so the fields keep whatever was set before the
            // failure.
            e.printStackTrace();
        }

        // Registration happens on every call, whether or not the resource lookups succeeded.
        WarConfigManager.instance.registerEntry(this);
    }

    public int getLevel()
    {
        return itemMisc.getLevel();
    }

    public ItemMisc.HeroItemUIType getUiType()
    {
        return itemMisc.getUiType();
    }

    public boolean isSkill()
    {
        // Skill and prop are distinct UI types, so an item is never both.
        return getUiType() == ItemMisc.HeroItemUIType.skill;
    }

    public boolean isProp()
    {
        return getUiType() == ItemMisc.HeroItemUIType.prop;
    }

    public int getId()
    {
        return itemMisc.getId();
    }

    public int getCost()
    {
        // The cost is the mojo value from the item's misc record.
        return itemMisc.getMojo();
    }

    public boolean isLocked()
    {
        // Items marked no-sale count as locked.
        return itemMisc.isNoSale();
    }

    public boolean isAvailable()
    {
        // Available only when the item is for sale, not already in the inventory, and not above
        // the player's level; a level 5 item shows for a level 5 player but not for a level 4 one.
        return !isLocked() && !DataManager.instance.getInventory().hasItem(getId()) && getLevel() <= DataManager.instance.getPlayerLevel();
    }

    /**
     * True for the last item of its upgrade chain, which has no next item.
     */
    public boolean isMaxLevel()
    {
        return ItemMiscManager.instance.getNextItem(getId()) == -1;
    }

    public int getIconId()
    {
        return textureId;
    }

    public int getNameId()
    {
        return nameResId;
    }
}
