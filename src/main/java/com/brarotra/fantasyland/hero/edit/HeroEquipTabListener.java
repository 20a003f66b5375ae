/*
 * Equip tab click handler: it sets the tab first because sendTabEvent and updateItemSlotVisibility
 * both read it, then hides the content host.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

class HeroEquipTabListener implements View.OnClickListener {
        final HeroEditLayout owner;

        HeroEquipTabListener(HeroEditLayout that) {
            owner = that;
        }

        @Override
        public void onClick(View v) {
            owner.currentTab = HeroEditLayout$Tab.EquipTab;
            owner.sendTabEvent();
            owner.updateItemSlotVisibility();
            owner.contentHost.setVisibility(View.GONE);
        }
    }
