/*
 * Runnable posted through HandlerActivity by SpellToggleListener; it keeps the spell record so the
 * toast can look up the spell's display name when it runs.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Toast naming the spell, shown after it is enabled; it uses the hero_unspell_enable string.
 */
class SpellEnableMessageRunnable implements Runnable {

    final SpellToggleListener parent;
    private final Record spell;

    SpellEnableMessageRunnable(SpellToggleListener that, Record spell) {
        parent = that;
        this.spell = spell;
    }

    @Override
    public void run() {
        // The name is looked up from the record's id at run time and formatted into the string
        // resource.
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.hero_unspell_enable,
                ItemConfigs.getItemDisplayName(spell.getId())), true);
    }
}
