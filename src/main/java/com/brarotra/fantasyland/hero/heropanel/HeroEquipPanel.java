/*
 * Shows the hero's stats and equipment and previews how a candidate item would change them. Equip
 * events lead to one of three things: a full refresh from heroData, adding per-bar differences, or
 * a comparison. A comparison builds the current warrior and a preview warrior with the item
 * swapped into its slot, then sets each stat bar's pending value and trend. ShowHeroView events
 * set the suspended flag, which blocks tap toggling and removes labels. refreshLevelLabel rebuilds
 * bars, skeleton equipment and badge from heroData, so it also clears any earlier preview.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.war.AbilityInfo;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

public class HeroEquipPanel extends HeroInfoPanel
{
    private PlayerData2 heroData;

    /**
     * When true, SingleTap events no longer toggle the panel.
     */
    private boolean suspended = false;

    public HeroEquipPanel(PlayerData2 data, float x, float y, float width, float height)
    {
        super(WarriorFactory.createSpine(data.getArmyData().getHeroType(), true, null, null), data.getArmyData().getHeroType(), data.getArmyData().getLevel(), data.getArmyData().getXp(), data.getArmyData().getMedal(), null, x, y,
                width, height);
        heroData = data;
        // Called only after heroData is assigned, because the refresh reads it to build the
        // warrior, skeleton equipment and badge.
        refreshLevelLabel();
    }

    /**
     * Builds a warrior as it would be with the given equipment put on in place of the removed one.
     */
    private AbilityWarrior createPreviewWarrior(int swapId, int swapLevelId, int removeId, int removedLevelId)
    {
        GlobalType armyType = heroData.getArmyData().getHeroType();
        Integer[] skills = heroData.getArmyData().getAddValues();
        Integer[] skillPacks = heroData.getResources().getEquipItemIds();
        Integer[] items = heroData.getResources().getGemPairs();
        int heroLevel = heroData.getArmyData().getLevel();

        // A nonzero removeId replaces the first matching equipped id in place; if nothing matches,
        // the array is left as it is. With no item to remove, the new id is appended.
        if (removeId != 0)
        {
            for (int i = 0; i < skillPacks.length; i++)
            {
                if (skillPacks[i] == removeId)
                {
                    skillPacks[i] = swapId;
                    break;
                }
            }
        }
        else
            skillPacks = appendId(skillPacks, swapId);

        // Items are flat (id, level) pairs. For example, {7,2, 9,1} with removeId 9, swapId 12 and
        // swapLevelId 3 becomes {7,2, 12,3}. A zero swap level with a nonzero removed level drops
        // the removed pair.
        if (swapLevelId != 0)
        {
            if (removedLevelId != 0)
            {
                for (int i = 0; i < items.length; i += 2)
                {
                    if (items[i] == removeId)
                    {
                        items[i] = swapId;
                        items[i + 1] = swapLevelId;
                        break;
                    }
                }
            }
            else
                items = appendIdPair(items, swapLevelId, swapId);
        }
        else
            items = removedLevelId != 0 ? removeIdPair(items, removeId) : items;

        return WarriorFactory.createWarrior(armyType, heroData.createArmy(), skills, skillPacks, items, null, heroLevel, heroData.getPetId(), heroData.getPetPrimaryLevel(), heroData.getPetSkills());
    }

    private void animateStatBar(float target, float current, int textIndex)
    {
        if (current != target)
        {
            // The target is truncated to an int before it becomes pending, so 120.7 shows as 120.
            // Mode 1 marks a rise, -1 a fall and 0 no change.
            abilityBars[textIndex].setPendingValue((float) (int) target);
            abilityBars[textIndex].setMode(target > current ? 1 : -1);
        }
        else
            abilityBars[textIndex].setMode(0);
    }

    private void onHeroDataChanged(HeroDataChangeEvent dataEvent)
    {
        switch (dataEvent.changeType)
        {
        case selfUpdate:
            refreshLevelLabel();
            break;
        case ablityChange:
            // Differences are read by bar index, so the array needs at least as many entries as
            // there are bars. They add to the current pending value rather than replace it.
            int[] diffs = dataEvent.getAbilities();
            for (int i = 0; i < abilityBars.length; i++)
            {
                abilityBars[i].setPendingValue(abilityBars[i].getPendingValue() + diffs[i]);
                // A positive difference is shown as an upward trend and a negative one as a downward trend.
                abilityBars[i].setMode(diffs[i] == 0 ? 0 : (diffs[i] > 0 ? 1 : -1));
            }
            break;
        case compareEquip:
            // The left value is used as the item id and the right as its level id.
            applyEquip(dataEvent.getLeftEquip(), dataEvent.getRightEquip());
            break;

        default:
            break;
        }
    }

    /**
     * Copies into a new array one longer; a null input gives a one-element array.
     */
    private Integer[] appendId(Integer[] ids, int value)
    {
        Integer[] output = null;
        if (ids != null)
        {
            output = new Integer[ids.length + 1];
            for (int i = 0; i < ids.length; i++)
                output[i] = ids[i];
            output[output.length - 1] = value;
        }
        else
            output = new Integer[] {value};
        return output;
    }

    // Entries are stored as (id, level) pairs.
    private Integer[] appendIdPair(Integer[] ids, int level, int value)
    {
        Integer[] output = null;
        if (ids != null)
        {
            output = new Integer[ids.length + 2];
            for (int i = 0; i < ids.length; i++)
                output[i] = ids[i];
            // The id is stored before the level even though level is the earlier parameter, so
            // appendIdPair({7,2}, 3, 12) gives {7,2,12,3}.
            output[output.length - 2] = value;
            output[output.length - 1] = level;
        }
        else
            output = new Integer[] {value, level};
        return output;
    }

    private Integer[] removeIdPair(Integer[] ids, int removeId)
    {
        // A two-entry array holds a single pair, so removing it gives null instead of an empty
        // array.
        if (ids.length == 2)
            return null;

        // The output is sized for exactly one removed pair; {7,2, 9,1} with removeId 9 gives
        // {7,2}.
        Integer[] output = new Integer[ids.length - 2];
        int count = 0;
        for (int i = 0; i < ids.length; i += 2)
        {
            if (removeId != ids[i])
            {
                output[count++] = ids[i];
                output[count++] = ids[i + 1];
            }
        }
        return output;
    }

    protected void applyEquip(int equipId, int equipLevelId)
    {
        // Refreshing first resets the bars to mode 0 and the skeleton to the real equipment, so
        // the last comparison does not linger.
        refreshLevelLabel();

        if (equipId == 0)
            return;

        AbilityInfo equipInfo = WarConfigManager.instance.getUnitConfig(equipId);
        // Skills and props are not compared; the panel stays in its refreshed state.
        if (equipInfo.isSkill() || equipInfo.isProp())
            return;

        ItemMisc.HeroItemUIType itemType = equipInfo.getUiType();

        Integer[] items = heroData.getResources().getEquipItemIds();
        int preveqId = 0;
        int preveqLevelId = 0;
        // Finds the first equipped item with the same UI type. Its rank is read from the equipped
        // items at the same index. If none matches, both values stay 0 and the preview appends the
        // new item.
        if (items != null)
            for (int i = 0; i < items.length; i++)
            {
                if (itemType == WarConfigManager.instance.getUnitConfig(items[i]).getUiType())
                {
                    preveqId = items[i];
                    preveqLevelId = heroData.getResources().getEquippedItems()[i].getRank();
                    break;
                }
            }

        AbilityWarrior warrior = WarriorFactory.createWarrior(heroData);
        AbilityWarrior nextWarrior = createPreviewWarrior(equipId, equipLevelId, preveqId, preveqLevelId);

        // Bars 0, 1 and 2 hold max HP, max hit and armor.
        animateStatBar(nextWarrior.getMaxHp(), warrior.getMaxHp(), 0);
        animateStatBar(nextWarrior.getMaxHit(), warrior.getMaxHit(), 1);
        animateStatBar(nextWarrior.getArmor(), warrior.getArmor(), 2);

        int prefix = equipInfo.getId();
        WarriorFactory.applyItemSkin(prefix, skeleton);
        // The skin is applied by config id. The level tint is added only when the hero already
        // owns this item and the level is positive.
        if (heroData.getResources().getEquipByItemId(equipId) != null && equipLevelId > 0)
            WarriorFactory.applyRangeTint(skeleton, prefix, equipLevelId);
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
        case SingleTap:
            PointEvent pe = (PointEvent) event;
            // A tap toggles the panel only when it lies inside the panel's bounds and the panel is
            // not suspended.
            if (!suspended && this.containsPoint(pe.getX(), pe.getY()))
                toggleTouch();
            break;
        case ShowHeroView:
            // Every ShowHeroView first sets the three ability values to zero.
            setAbilityValues(0, 0, 0);
            ShowHeroViewEvent heroViewEvent = (ShowHeroViewEvent) event;
            switch (heroViewEvent.getViewType())
            {
            // Patch and Prop views suspend the panel in hero-edit mode, while None suspends it
            // outside edit mode; all other views resume it.
            case Patch:
            case Prop:
                if (GameManager.instance.isHeroEdit())
                {
                    suspended = true;
                    removeLabels();
                }
                else
                {
                    suspended = false;
                    scheduleRefresh();
                }
                break;
            case None:
                if (!GameManager.instance.isHeroEdit())
                {
                    suspended = true;
                    removeLabels();
                }
                else
                {
                    suspended = false;
                    scheduleRefresh();
                }
                break;
            default:
                suspended = false;
                scheduleRefresh();
                break;
            }
            break;
        case GraphicsCreated:
            scheduleRefresh();
            break;
        case HeroEquipChange:
            onHeroDataChanged((HeroDataChangeEvent) event);
            break;
        default:
            break;
        }
    }

    @Override
    protected void registerEvents2()
    {
        // The base registrations stay in place; this adds the equip-change and hero-view
        // subscriptions.
        super.registerEvents2();
        subscribe(EventType.HeroEquipChange);
        subscribe(EventType.ShowHeroView);
    }

    public void refreshLevelLabel()
    {
        updateAbilities(WarriorFactory.createWarrior(heroData));
        // Slots are reset before equipment is applied, so preview skins and tints are cleared.
        skeleton.resetSlots();
        WarriorFactory.applyEquipment(skeleton, heroData);
        for (int i = 0; i < abilityBars.length; i++)
            abilityBars[i].setMode(0);

        // The badge shows the medal value and is created on the first refresh, then only updated.
        int level = heroData.getArmyData().getMedal();
        if (heroInfoView != null)
            heroInfoView.setLevel(level);
        else
            heroInfoView = new HeroTypeBadge(this, level, heroType);
    }
}
