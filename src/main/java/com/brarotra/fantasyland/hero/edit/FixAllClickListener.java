/*
 * Handles the fix-all button by reading the player's mojo before the fix-equip dialog runs, so the
 * reply can tell whether anything was paid.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;

class FixAllClickListener implements View.OnClickListener
{
    final HeroEditLayout layout;

    FixAllClickListener(final HeroEditLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        int mojo = DataManager.instance.getMojo();
        FixEquipDialog.fixEquipWithCost(new FixAllResponse(this, mojo));
    }
}
