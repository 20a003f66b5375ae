/*
 * Pairs a soldier type with its magic slot and lock state, and draws them into image views for
 * both the grid and the detail panel. A null slot means the warrior has no magic yet.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.brarotra.fantasyland.battle.armys.SlotEntry;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorMagicItem
{
    public GlobalType type;
    /**
     * The slot's level field is read as the magic type key in drawMagic and in the activity.
     */
    public SlotEntry army;
    public boolean unlocked;

    public WarriorMagicItem(GlobalType type, SlotEntry army, boolean unlocked)
    {
        this.type = type;
        this.army = army;
        this.unlocked = unlocked;
    }

    /**
     * The texture is loaded with argument 0. A locked warrior is painted solid in the text_black
     * color with SRC_IN, while an unlocked one has its filter cleared, since image views are
     * reused.
     */
    public void drawIcon(ImageView icon)
    {
        icon.setImageBitmap(LocalAssetsManager.loadTexture(type, 0));
        if (!unlocked)
            icon.setColorFilter(UiUtils.getColor2(R.color.text_black), PorterDuff.Mode.SRC_IN);
        else
            icon.setColorFilter(null);
    }

    public void drawMagic(ImageView magic)
    {
        // Locked soldiers never show a magic icon, even when a slot exists: the cell shows the lock, or the add mark for an open soldier with no magic.
        if (!unlocked || army == null)
        {
            magic.setVisibility(View.VISIBLE);
            magic.setImageResource(unlocked ? R.drawable.warrior_magic_open : R.drawable.warrior_magic_locked);
            return;
        }

        magic.setVisibility(View.VISIBLE);
        // The badge is the icon of the slot's magic type, with the same lookup as the detail
        // panel.
        magic.setImageResource(WarriorMagicConfig.getIconRes(army.level));
    }
}
