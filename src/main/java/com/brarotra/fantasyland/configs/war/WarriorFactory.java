/*
 * Static helpers that build battle warriors and their Spine skeletons. A plain warrior wraps an
 * ArmyUnit for a type and level. A hero is assembled as a HeroUnit from player data (stats,
 * equipment, gems, skills, abilities for its level and pet) and then receives an army slot.
 * Skeleton builders pick the skeleton data for the type and swap attachments to match the upgrade
 * level, equipped item ids or mark variant. They add tints for star level, cache variant or item
 * level, then set facing and scale. getCachedSpine keeps one skeleton per key in a static cache,
 * so repeated calls return the same instance.
 */
package com.brarotra.fantasyland.configs.war;

import android.util.SparseArray;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.HeroOffsetConfig;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.listener.SpineAttachment;
import com.brarotra.framework.spine.effect.SpineTint;

import java.util.ArrayList;
import java.util.List;

public class WarriorFactory
{
    /**
     * Maps a key from computeSpineKey to the Skeleton built for that combination.
     */
    private static SparseArray spineCache = new SparseArray();

    /**
     * Five RGB triples, filled in the static block and indexed by variant - 1.
     */
    private static float[][] tintColors = null;

    public static Warrior createWarrior(GlobalType type, int warriorLevel)
    {
        ArmyUnit unit = ArmyUnit.create(type.getId(), warriorLevel);
        Warrior autoWarrior = new Warrior(0, unit, null);
        // The count map is rebuilt on every call and applied to the new warrior.
        DataManager.instance.rebuildCountMap().applyTo(autoWarrior);
        return autoWarrior;
    }

    public static AbilityWarrior createWarrior(HeroUnit heroUnit, ArmySlot armySlot)
    {
        AbilityWarrior warrior = new AbilityWarrior(0, heroUnit, null);
        // With a null armySlot, the warrior is returned without slot data applied.
        if (armySlot != null)
        {
            armySlot.applyToWarrior(warrior);
        }
        return warrior;
    }

    public static AbilityWarrior createWarrior(PlayerData2 playerData)
    {
        GlobalType type = playerData.getArmyData().getHeroType();
        Integer[] stats = playerData.getArmyData().getAddValues();
        Integer[] unitIds = playerData.getResources().getEquipItemIds();
        Integer[] itemIds = playerData.getResources().getGemPairs();
        Integer[] spellIds = playerData.getResources().getSkillPairs();
        int level = playerData.getArmyData().getLevel();
        int petId = playerData.getPetId();
        int petLevel = playerData.getPetPrimaryLevel();
        Integer[] beastSpells = playerData.getPetSkills();

        // Gem pairs are passed as the positionIds argument and skill pairs as spellIds, and the
        // army built by createArmy is used as the slot.
        return createWarrior(type, playerData.createArmy(), stats, unitIds, itemIds, spellIds, level, petId, petLevel, beastSpells);
    }

    public static AbilityWarrior createWarrior(GlobalType heroType, ArmySlot armySlot, Integer[] stats, Integer[] unitIds, Integer[] positionIds, Integer[] spellIds, int level, int petId, int petLevel, Integer[] beastSpells)
    {
        HeroUnit heroUnit = new HeroUnit(heroType.getId(), 0);
        heroUnit.setStatsFrom(stats);
        heroUnit.setItemIds(unitIds);
        heroUnit.setPositionIds(positionIds);
        heroUnit.setSpellIds(spellIds);
        // Abilities are looked up for the hero type at the given level.
        heroUnit.setAbilities(GameConfig.INSTANCE.getAbilities(heroType.getId(), level));
        heroUnit.setOffsetAndSecondSpells(petId, petLevel, beastSpells);

        return createWarrior(heroUnit, armySlot);
    }

    public static Skeleton createSpineDisplay(PlayerData2 playerData, boolean flip)
    {
        // Equipment ids are passed as the stats argument and gem pairs as itemIds of the
        // four-argument createSpine.
        return createSpine(playerData.getArmyData().getHeroType(), flip, playerData.getResources().getEquipItemIds(), playerData.getResources().getGemPairs());
    }

    public static Skeleton createLookSpine(GlobalType type)
    {
        // Every trap type uses the ice trap skeleton. The skin index is the id's offset from
        // frozentrap, so frozentrap itself shows index 0 on both look bones, and the next id shows
        // index 1.
        int skinIndex = type.getId() - GlobalType.frozentrap.getId();
        Skeleton sp = new Skeleton(SpineCache.shared.getSpineData(SkeletonData.iceTrapSkeletonJson));
        float scale = 0.85f * SpineCache.unitScale;
        sp.setScale(scale);

        sp.findBone("look1").setAttachmentIndex(skinIndex);
        sp.findBone("look2").setAttachmentIndex(skinIndex);

        return sp;
    }

    /**
     * Level goes in bits 8 and up, type id in the low bits, and variant in bits 16 and up, with
     * the sign marking flip. Type 5, level 3, variant 2 gives 768 + 5 + 131072 = 131845 when
     * flipped and -131845 when not. Keys stay distinct only while the type id and level each fit
     * in 8 bits.
     */
    private static int computeSpineKey(GlobalType type, int warriorLevel, boolean flip, int variant)
    {
        int key = 0;
        key += (warriorLevel << 8);
        key += type.getId();
        key += (variant << 16);
        if (!flip)
            key = -key;

        return key;
    }

    public static Skeleton getCachedSpine(GlobalType type, int warriorLevel, boolean flip, int variant)
    {
        int key = computeSpineKey(type, warriorLevel, flip, variant);
        Skeleton skeleton = (Skeleton) spineCache.get(key);
        if (skeleton == null)
        {
            // The tint is added only when a skeleton is first built, so a cached skeleton is never
            // tinted twice. variant must be 0 to 5, because tintColors holds five entries indexed
            // by variant - 1.
            skeleton = createSpine(type, flip, warriorLevel);
            spineCache.put(key, skeleton);
            if (variant != 0)
            {
                float[] color = tintColors[variant - 1];
                SpineTint tint = new SpineTint();
                tint.setColor(color[0], color[1], color[2], 0.5f);
                tint.setStrength(0.5f);
                tint.setAlpha(0.3f);

                skeleton.addTint(tint);
            }
        }

        return skeleton;
    }

    public static Skeleton createSpine(GlobalType type, boolean flip)
    {
        return createSpine(type, flip, null, null);
    }

    public static Skeleton createSpine(GlobalType type, boolean flip, int warriorLevel)
    {
        // Traps ignore flip and level and get the look skeleton.
        if (type.isTrap())
        {
            return createLookSpine(type);
        }

        Skeleton sp = new Skeleton(SpineCache.shared.getSpineByType(type));
        Bone[] bones = sp.visibleBones;
        // warriorLevel packs both the upgrade level and the star count, which ArmyUnit splits
        // apart.
        int upgradeLevel = ArmyUnit.lowPart(warriorLevel);
        int star = ArmyUnit.highPart(warriorLevel);
        if (upgradeLevel > 0)
        {
            // With upgradeLevel 2, a slot named "arm_lv1" tries "arm_lv3", then "arm_lv2", then
            // "arm_lv1".
            for (Bone b : bones)
            {
                String attachment = b.data.slots[0].name;
                if (attachment.contains("lv"))
                {
                    // step down until an atlas region exists for that level
                    for (int i = upgradeLevel; i >= 0; i--)
                    {
                        String tmp = attachment.replace("lv1", "lv" + (i + 1));
                        if (AtlasManager.getInstance().findRegion(tmp, true) != null)
                        {
                            b.setAttachmentByName(tmp);
                            break;
                        }
                    }
                }
            }
        }

        // Star is capped at 8. Star 4 gives ratio 0.5, alpha 0.35 and strength 0.6, while star 8
        // or more gives alpha 0.4 and strength 0.8. Monster types get no star tint.
        if (star > 0 && !GlobalType.isMonsterType(type.getId()))
        {
            SpineTint tint = new SpineTint();
            if (star > 8)
                star = 8;
            float ratio = (float) star / 8;
            float alpha = 0.3f + 0.1f * ratio;
            float f = 0.4f + 0.4f * ratio;

            tint.setColor(defaultTint[0], defaultTint[1], defaultTint[2], defaultTint[3]);
            tint.setStrength(f);
            tint.setAlpha(alpha);

            sp.addTint(tint);
        }

        // Unflipped skeletons switch their "mark1" attachments to "mark2".
        if (!flip)
            markVariant2(sp);

        // The listed types take flip as given, and every other type takes the inverse.
        if (usesFlippedFacing(type))
            sp.setFlipX(flip);
        else
            sp.setFlipX(!flip);

        sp.setScale(getSpineScale(type) * SpineCache.unitScale);
        return sp;
    }

    public static Skeleton createSpine(GlobalType type, boolean flip, Integer[] stats, Integer[] itemIds)
    {
        Skeleton sp = new Skeleton(SpineCache.shared.getSpineByType(type));
        if (!flip)
        {
            sp.setFlipX(true);
        }
        float scale = 1.15f * SpineCache.unitScale;
        sp.setScale(scale);

        return applyEquipment(sp, stats, itemIds);
    }

    public static Skeleton applyEquipment(Skeleton sp, PlayerData2 playerData)
    {
        return applyEquipment(sp, playerData.getResources().getEquipItemIds(), playerData.getResources().getGemPairs());
    }

    public static Skeleton applyEquipment(Skeleton sp, Integer[] stats, Integer[] itemIds)
    {
        // The witch_eye_mask bone, when present, is hidden even if no items are given.
        Bone eye = sp.findBoneByName("witch_eye_mask");
        if (eye != null)
            eye.setVisble(false);

        if (stats == null)
            return sp;

        // Each id in stats is applied as an item skin before any range tint. This order is needed
        // because applyItemSkin clears every bone's slot listener, which is where the range tints
        // are stored.
        for (int id : stats)
        {
            applyItemSkin(id, sp);
        }

        if (itemIds == null)
            return sp;

        // itemIds is read as (itemId, level) pairs and an odd trailing element is ignored, so a
        // length of 5 gives two pairs.
        int count = itemIds.length / 2;
        for (int i = 0; i < count; i++)
            applyRangeTint(sp, itemIds[i * 2], itemIds[i * 2 + 1]);
        return sp;
    }

    private static final float[] defaultTint = new float[]{0.43137255f, 0.078431375f, 0.3137255f, 0.5f};

    /**
     * Collects visible bones whose first slot name contains the item's UI type name.
     */
    public static List findSlotsByItem(Skeleton sp, int itemId)
    {
        Bone[] bones = sp.visibleBones;
        List found = new ArrayList();

        String type = ItemMiscManager.instance.getItem(itemId).getUiType().toString();
        for (Bone b : bones)
        {
            String attachment = b.data.slots[0].name;
            if (!attachment.contains(type))
                continue;
            found.add(b);
        }

        return found;
    }

    public static void applyRangeTint(Skeleton sp, int itemId, int level)
    {
        List slots = findSlotsByItem(sp, itemId);
        HeroOffsetConfig offsetConfig = HeroOffsetConfig.instance;
        for (Bone b : (List<Bone>) slots)
        {
            int slotIndex = b.getSlot().imageId;
            // Each matching bone gets a tint listener from HeroOffsetConfig, built from its slot's
            // imageId and the given level.
            b.setSlotListener(offsetConfig.createSpineTint(slotIndex, level));
        }
    }

    public static void applyItemSkin(int itemId, Skeleton sp)
    {
        // Ids outside the hero id range leave the skeleton unchanged.
        if (!GlobalType.isHeroIdRange(itemId))
            return;
        ItemMisc.HeroItemUIType uiType = WarConfigManager.instance.getEntry(itemId).getUiType();
        Bone[] bones = sp.updateBones;
        // The UI type is read with the original id, but kind-B ids are shifted down by 5 before
        // the name matching below, so id 27 is matched as 22.
        if (GlobalType.isConfigKindB(itemId))
            itemId -= 5;
        String skinPartName = uiType.toString();
        String skinSuffix = "_" + itemId;
        String numberName = String.valueOf(itemId);
        for (Bone b : bones)
        {
            String attachment = b.data.slots[0].name;
            // Listeners are cleared on every bone in updateBones, including bones this item does
            // not change.
            b.setSlotListener((SpineAttachment) null);

            boolean selected = false;
            // The first slot whose name contains the id's digits is selected, and the bone is kept
            // from resetting to its setup attachment.
            for (int i = 0; i < b.data.slots.length; i++)
            {
                String defAttachment = b.data.slots[i].name;
                if (!defAttachment.contains(numberName))
                    continue;
                b.selectAttachment(i);
                b.setResetAttachmentOnSetup(false);
                b.setVisble(true);
                b.setDirty(true);
                selected = true;
                break;
            }

            // The fallback applies only to bones whose first slot name contains the UI type name.
            // The name from the first '_' onward, plus "_" and the id, is looked up as a region,
            // so "body_armor" with id 7 gives "_armor_7".
            if (!selected && attachment.contains(skinPartName))
            {
                String tmp = attachment.substring(attachment.indexOf('_'));

                tmp += skinSuffix;

                AtlasRegion region = AtlasManager.getInstance().findRegion(tmp, false);
                if (region != null)
                {
                    b.setAttachmentById(region.getId());
                    b.setVisble(true);
                    b.setDirty(true);
                }
                else if (b.data.name.contains("default"))
                {
                    b.selectAttachment(0);
                    b.setVisble(true);
                    b.setDirty(true);
                }
                else
                {
                    b.selectAttachment(-1);
                    b.setVisble(false);
                    b.setDirty(false);
                }
            }

        }
    }

    public static void markVariant2(Skeleton sp)
    {
        Bone[] bones = sp.visibleBones;
        for (Bone b : bones)
        {
            String name = b.data.slots[0].name;
            if (!name.contains("mark1"))
                continue;
            String newName = name.replace("mark1", "mark2");
            b.setAttachmentByName(newName);
        }
    }

    /**
     * Looks up the bones "sp_voilence_1" to "sp_voilence_8" in order, hides each one, and returns
     * them.
     */
    public static Bone[] getVoiceSlots(Skeleton sp)
    {
        Bone[] bones = new Bone[8];
        for (int i = 0; i < bones.length; i++)
        {
            bones[i] = sp.findBoneByName("sp_voilence_" + (i + 1));
            bones[i].setVisble(false);
        }
        return bones;
    }

    public static Warrior createWarriorByType(GlobalType type)
    {
        // The level comes from the saved army data for this type.
        int level = DataManager.instance.getArmyData().getSoldierLevel(type);
        return createWarrior(type, level);
    }

    private static float getSpineScale(GlobalType type)
    {
        if (type == GlobalType.dololo)
            return 0.8f;
        else if (type == GlobalType.fire_dragon || type == GlobalType.fire_gui)
            return 1.15f;
        return 1f;
    }

    private static boolean usesFlippedFacing(GlobalType type)
    {
        return type.equals(GlobalType.captain) || type.equals(GlobalType.dololo)
                || type.equals(GlobalType.fire_dragon) || type.equals(GlobalType.fire_gui)
                || type.equals(GlobalType.fire_gaint);
    }

    static
    {
        // These colors are used by getCachedSpine for variants 1 to 5.
        tintColors = new float[5][];
        tintColors[0] = new float[]{1f, 1f, 0f};
        tintColors[1] = new float[]{1f, 1f, 1f};
        tintColors[2] = new float[]{0.78039217f, 0.14117648f, 0.21568628f};
        tintColors[3] = new float[]{0.74509805f, 0.09411765f, 0.85882354f};
        tintColors[4] = new float[]{0.09411765f, 0.09411765f, 0.85882354f};
    }
}
