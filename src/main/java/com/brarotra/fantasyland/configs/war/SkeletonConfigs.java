package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

/**
 * Builds hero skeletons for pictures: the hero at its display size, dressed in one skin and one
 * weapon item.
 */
public class SkeletonConfigs
{
    /**
     * With flip false the skeleton faces the other way, as WarriorFactory's display variant does.
     * Ids that are not hero items leave the default look.
     */
    public static Skeleton createSkeleton(GlobalType type, boolean flip, int skinId, int weaponId)
    {
        Skeleton sp = new Skeleton(SpineCache.shared.getSpineByType(type));
        if (!flip)
            sp.setFlipX(true);
        sp.setScale(1.15f * SpineCache.unitScale);
        WarriorFactory.applyItemSkin(skinId, sp);
        WarriorFactory.applyItemSkin(weaponId, sp);
        return sp;
    }

    /**
     * The witch is drawn without her eye mask.
     */
    public static void setupWitch(Skeleton skeleton)
    {
        Bone eye = skeleton.findBoneByName("witch_eye_mask");
        if (eye != null)
            eye.setVisble(false);
    }
}
