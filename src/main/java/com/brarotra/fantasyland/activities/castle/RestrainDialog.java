/*
 * Dialog built on a static table that links each key unit type to two lists of other unit types,
 * plus a chart of attack and armor icons. The constructor loads textures for every table row and
 * places them in fourteen row views, then fills three item views with icon rows. The static
 * helpers let other code look up a row's lists or load its textures by key type. Every key type
 * appears in exactly one row.
 */
package com.brarotra.fantasyland.activities.castle;

import android.graphics.Bitmap;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.controls.RestrainItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class RestrainDialog extends BaseDialog
{
    // Each row: {types returned when the flag is set, the key unit type, types returned otherwise}
    private static GlobalType[][][] RESTRAIN_TABLE =
    {
        {{GlobalType.wolf_rider, GlobalType.knight}, {GlobalType.footman}, {}},
        {{GlobalType.archer, GlobalType.robot}, {GlobalType.troll}, {}},
        {{GlobalType.troll, GlobalType.robot}, {GlobalType.archer}, {GlobalType.prophet}},
        {{GlobalType.knight}, {GlobalType.ninja}, {GlobalType.footman}},
        {{GlobalType.archer, GlobalType.troll}, {GlobalType.prophet}, {GlobalType.knight, GlobalType.robot}},
        {{GlobalType.archangel, GlobalType.prophet}, {GlobalType.knight}, {GlobalType.footman, GlobalType.ninja}},
        {{GlobalType.glaivethrower, GlobalType.archer}, {GlobalType.wolf_rider}, {GlobalType.footman, GlobalType.archangel}},
        {{GlobalType.wolf_rider, GlobalType.knight}, {GlobalType.glaivethrower}, {GlobalType.shaman, GlobalType.priest}},
        {{GlobalType.wolf_rider, GlobalType.footman}, {GlobalType.archangel}, {GlobalType.knight, GlobalType.robot}},
        {{GlobalType.archangel, GlobalType.prophet}, {GlobalType.robot}, {GlobalType.wolf_rider, GlobalType.archer}},
        {{GlobalType.archangel, GlobalType.orc_dragon}, {GlobalType.orc_gun}, {GlobalType.archer, GlobalType.troll}},
        {{GlobalType.footman, GlobalType.wolf_rider}, {GlobalType.orc_dragon}, {GlobalType.robot}},
        {{GlobalType.ninja, GlobalType.wolf_rider}, {GlobalType.skull}, {GlobalType.robot, GlobalType.knight}},
        {{GlobalType.archer, GlobalType.orc_gun}, {GlobalType.ghost}, {GlobalType.prophet, GlobalType.wolf_rider}},
    };

    /**
     * Row i of the table goes to view restrainIds[i]. The id array has one entry per table row
     * (fourteen), so a new table row needs a matching view id, or the loop runs past the end of
     * the array.
     */
    public RestrainDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_restrains);
        int[] itemIds = new int[] {R.id.top0, R.id.top1, R.id.top2};
        int[] restrainIds = new int[] {
                R.id.bottom0, R.id.bottom1, R.id.bottom2, R.id.bottom3, R.id.bottom4, R.id.bottom5,
                R.id.bottom6, R.id.bottom7, R.id.bottom8, R.id.bottom9, R.id.item0, R.id.item1, R.id.item2, R.id.item3};

        Bitmap[][][] bitmaps = loadAllBitmaps();
        for (int i = 0; i < bitmaps.length; i++)
            setRestrainData(restrainIds[i], bitmaps[i]);

        // Each row reads as attack, armor, attack; row 0, for example, is normal attack, light
        // armor and sting attack. Row i goes to view itemIds[i].
        Bitmap[][] typeBitmaps = new Bitmap[][] {
                {getResourceBitmap(getAttackImageRes(AttackType.normal)), getResourceBitmap(getArmorImageRes(ArmorType.light)), getResourceBitmap(getAttackImageRes(AttackType.sting))},
                {getResourceBitmap(getAttackImageRes(AttackType.magic)), getResourceBitmap(getArmorImageRes(ArmorType.heavy)), getResourceBitmap(getAttackImageRes(AttackType.normal))},
                {getResourceBitmap(getAttackImageRes(AttackType.sting)), getResourceBitmap(getArmorImageRes(ArmorType.none)), getResourceBitmap(getAttackImageRes(AttackType.magic))}};

        for (int i = 0; i < itemIds.length; i++)
            setRestrainData(itemIds[i], typeBitmaps[i]);

        setTitle2(R.string.armorattack_title);
    }

    /**
     * Maps an armor type to its drawable id. A value outside the three cases gives 0, and a null
     * argument throws NullPointerException from the switch.
     */
    public static int getArmorImageRes(ArmorType armor)
    {
        switch (armor)
        {
            case none:
                return R.drawable.armor_cloth;
            case light:
                return R.drawable.armor_light;
            case heavy:
                return R.drawable.armor_heavy;
        }
        return 0;
    }

    /**
     * Maps an attack type to its drawable id. A value outside the three cases gives 0, and a null
     * argument throws NullPointerException from the switch.
     */
    public static int getAttackImageRes(AttackType attack)
    {
        switch (attack)
        {
            case normal:
                return R.drawable.attack_normal;
            case sting:
                return R.drawable.attack_sting;
            case magic:
                return R.drawable.attack_magic;
        }
        return 0;
    }

    /**
     * Single-row overload, used for the attack and armor chart. The view must be a RestrainItem or
     * the cast fails, and it is made visible after its data is set.
     */
    private void setRestrainData(int viewId, Bitmap[] bitmaps)
    {
        RestrainItem item = (RestrainItem) findViewById(viewId);
        item.setData(bitmaps);
        item.setVisibility(View.VISIBLE);
    }

    /**
     * Overload for a table row given as three texture lists, used for the fourteen unit rows.
     */
    private void setRestrainData(int viewId, Bitmap[][] bitmaps)
    {
        RestrainItem item = (RestrainItem) findViewById(viewId);
        item.setData(bitmaps);
        item.setVisibility(View.VISIBLE);
    }

    /**
     * Scans the rows for the one whose middle entry is the given type, compared by identity and
     * without reducing the type to its base. It returns that row's first list when defense is true
     * and its third list otherwise, or null when no row matches. For example, troll gives archer
     * and robot with defense true, and an empty array with defense false.
     */
    public static GlobalType[] getRestrainTypes(GlobalType type, boolean defense)
    {
        for (GlobalType[][] array : RESTRAIN_TABLE)
        {
            if (array[1][0] == type)
                return defense ? array[0] : array[2];
        }
        return null;
    }

    /**
     * Reduces the type to its base before matching, so variant types share their base type's row.
     * It matches with equals and returns textures for all three lists of the row, or null when no
     * row has that key.
     */
    public static Bitmap[][] getRestrainBitmaps(GlobalType type)
    {
        type = type.getBase();
        for (int i = 0; i < RESTRAIN_TABLE.length; i++)
        {
            GlobalType[][] array = RESTRAIN_TABLE[i];
            if (array[1][0].equals(type))
                return loadBitmaps(array);
        }
        return null;
    }

    /**
     * Keeps the row's shape: one texture array per list, with the same lengths. An empty list
     * therefore gives an empty array, not null.
     */
    private static Bitmap[][] loadBitmaps(GlobalType[][] array)
    {
        Bitmap[][] bitmaps = new Bitmap[array.length][];
        for (int i = 0; i < array.length; i++)
        {
            GlobalType[] sub = array[i];
            Bitmap[] bitmapSub = new Bitmap[sub.length];
            for (int j = 0; j < sub.length; j++)
            {
                bitmapSub[j] = LocalAssetsManager.loadTexture(sub[j], 0);
            }
            bitmaps[i] = bitmapSub;
        }
        return bitmaps;
    }

    /**
     * Loads every row in table order, so index i of the result matches RESTRAIN_TABLE[i] and the
     * view id at the same position in the constructor.
     */
    public static Bitmap[][][] loadAllBitmaps()
    {
        Bitmap[][][] bitmaps = new Bitmap[RESTRAIN_TABLE.length][][];
        for (int i = 0; i < RESTRAIN_TABLE.length; i++)
        {
            bitmaps[i] = loadBitmaps(RESTRAIN_TABLE[i]);
        }
        return bitmaps;
    }

    /**
     * Chart icons come from app resources through the shared resource manager, while unit textures
     * come from local assets.
     */
    private Bitmap getResourceBitmap(int id)
    {
        return ResourceManager.instance.getBitmap(id);
    }
}
