/*
 * Keeps the pets on each side of a battle in one static list, with two slot flags per side that
 * record which screen positions are taken. spawnPet reuses a pet already present for that item
 * type and side, or builds a skeleton, claims a free slot and places it there. findPetAt hit-tests
 * a point against the pets, startPetsFighting and refreshPets switch their animation states, and
 * clearPets frees one side's slots and drops its pets. getPetName and getPetIntro map three pet
 * types to localized text and return null for any other.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class WarPetManager
{
    /**
     * Index is the slot number and true means taken; clearPets walks leftSlots.length for both
     * arrays, so the two must keep the same length.
     */
    private static boolean[] leftSlots = new boolean[2];
    private static boolean[] rightSlots = new boolean[2];
    private static List pets = new ArrayList();
    
    public static final float slotBaseY = WarManager.gridTop + WarManager.tileWidth * 0.35f;
    
    private static float slotX(boolean left, int index)
    {
        // Slots spread outward from the screen centre, two tiles apart: left index 1 sits at
        // screenWidth/2 - 3.2 * tileWidth, and right index 0 at screenWidth/2 + 1.2 * tileWidth.
        return left ? WarManager.screenWidth / 2 - (WarManager.tileWidth * 1.2f + index * WarManager.tileWidth * 2) : WarManager.screenWidth / 2 + (WarManager.tileWidth * 1.2f + index * WarManager.tileWidth * 2);
    }
    
    public static RenderablePet findPetAt(float x, float y)
    {
        RenderablePet pet = null;
       for (int i = 0; i < pets.size(); i++)
       {
           pet = (RenderablePet)pets.get(i);
           if (pet.containsPoint(x, y))
           {
               return pet;
           }
       }
       return null;
    }
    
    public static RenderablePet spawnPet(int itemType, int level, boolean left)
    {
        // Type 0 or a game-wide pet switch both give null, so callers must handle a missing pet.
        if (itemType == 0 || GameManager.instance.arePetsDisabled())
        {
            return null;
        }
        
        // A second spawn of the same type on the same side returns the existing pet and claims no
        // further slot.
        RenderablePet pet = findPet(itemType, left);
        if (pet != null)
        {
            return pet;
        }
        
        Skeleton spine = createPetSpine(GlobalType.fromId(itemType), level);
        spine.setFlipX(!left);
        
        // Find an available slot; falls back to the first one when all are taken
        boolean[] slots = left ? leftSlots : rightSlots;
        int index = 0;
        for (int i = 0; i < slots.length; i++)
        {
            if (!slots[i])
            {
                index = i;
                // Only a free slot is flagged, so a pet placed by the fallback leaves the flags
                // unchanged and overlaps the pet in slot 0.
                slots[index] = true;
                break;
            }
        }
        spine.setPosition(slotX(left, index), slotBaseY);
        pet = new RenderablePet(spine, itemType, level, left);
        pets.add(pet);
        
        return pet;
    }
    
    public static RenderablePet findPet(int itemType, boolean left)
    {
        RenderablePet pet = null;
        for (int i = 0; i < pets.size(); i++)
        {
            pet = (RenderablePet)pets.get(i);
            if (pet.getIndex() == itemType && pet.isFlipped() == left)
            {
                return pet;
            }
        }
        
        return null;
    }
    
    public static Skeleton createPetSpine(GlobalType type, int level)
    {
        // Ten levels per visual tier, capped at 3: level 7 gives 0, level 25 gives 2, and level 48
        // is clamped from 4 to 3.
        int spineLevel = level / 10;
        if (spineLevel > 3)
        {
            spineLevel = 3;
        }
        Skeleton spine = new Skeleton(SpineCache.shared.getSpineByType(type));
        spine.setScale(SpineCache.unitScale * 0.6f);
        for (Bone bone : spine.updateBones)
        {
            // A bone whose first slot name ends in "1" is treated as tiered; the slot whose last
            // digit equals spineLevel becomes its attachment. With spineLevel 2 the slot ending in
            // "2" is chosen, and if no slot matches, the bone keeps its current attachment.
            if (bone.data.slots[0].name.endsWith("1"))
            {
                for (int i = 0; i < bone.data.slots.length; i++)
                {
                    String attachmentName = bone.data.slots[i].name;
                    int tail = attachmentName.charAt(attachmentName.length() - 1) - '0';
                    if (tail == spineLevel)
                    {
                        bone.setAttachmentIndex(i);
                    }
                }
            }
        }
        
        // Only the witch has a per-tier tweak: at tier 1 two bones are hidden.
        switch (type)
        {
        case pet_witch_1:
        {
            if (spineLevel == 1)
            {
                spine.findBone("bone6").setVisble(false);
                spine.findBone("bone7").setVisble(false);
            }
            break;
        }
        }
        
        return spine;
    }
    
    public static String getPetName(int itemType)
    {
        int textId = 0;
        GlobalType type = GlobalType.fromId(itemType);
        if (type != null)
        {
            switch (type)
            {
            case pet_orc_1:
            {
                textId = R.string.pet_160;
                break;
            }
            case pet_sparta_1:
            {
                textId = R.string.pet_161;
                break;
            }
            case pet_witch_1:
            {
                textId = R.string.pet_162;
                break;
            }
            }

        }
        // An unknown id, for which fromId returns null, or any type outside the three cases leaves
        // textId at 0, so null is returned instead of looking up a string.
        return textId == 0 ? null : UiUtils.getString(textId);
    }
    
    public static void startPetsFighting()
    {
        // Applies to pets on both sides at once, unlike refreshPets and clearPets.
        for (int i = 0; i < pets.size(); i++)
        {
            ((RenderablePet)pets.get(i)).setFighting();
        }
    }
    
    public static void refreshPets(boolean left)
    {
        RenderablePet pet = null;
        for (int i = 0; i < pets.size(); i++)
        {
            pet = (RenderablePet)pets.get(i);
            // Pets on the given side play the win state and all others play the lose state.
            if (pet.isFlipped() == left)
            {
                pet.setWin();
            }
            else
            {
                pet.setLose();
            }
        }
    }
    
    public static void clearPets(boolean left)
    {
        for (int i = 0; i < leftSlots.length; i++)
        {
            if (left)
            {
                leftSlots[i] = false;
            }
            else
            {
                rightSlots[i] = false;
            }
        }
        
        // The index advances only when a pet is kept, because removing an element shifts the later
        // ones down one place.
        for (int i = 0; i < pets.size();)
        {
            RenderablePet pet = (RenderablePet)pets.get(i);
            if (pet.isFlipped() == left)
            {
                // The pet's background effect is detached before the pet leaves the list, so
                // nothing keeps drawing it.
                EffectManager.INSTANCE.removeBackground(pet);
                pets.remove(pet);
            }
            else
            {
                i++;
            }
        }
    }
    
    public static String getPetIntro(int itemType)
    {
        int textId = 0;
        // Same lookup as getPetName but with the intro strings, and it also returns null for other
        // types.
        GlobalType type = GlobalType.fromId(itemType);
        if (type != null)
        {
            switch (type)
            {
            case pet_orc_1:
            {
                textId = R.string.pet_160_intro;
                break;
            }
            case pet_sparta_1:
            {
                textId = R.string.pet_161_intro;
                break;
            }
            case pet_witch_1:
            {
                textId = R.string.pet_162_intro;
                break;
            }
            }

        }
        return textId == 0 ? null : UiUtils.getString(textId);
    }
}
