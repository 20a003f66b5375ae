/*
 * Patch tab click handler: the tab is set before the event and slot update that read it, and the
 * content host is hidden.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

class HeroPatchTabListener implements View.OnClickListener {
        final HeroEditLayout owner;

        HeroPatchTabListener(HeroEditLayout that) {
            owner = that;
        }

        @Override
        public void onClick(View v) {
            owner.currentTab = HeroEditLayout$Tab.PatchTab;
            owner.sendTabEvent();
            owner.updateItemSlotVisibility();
            owner.contentHost.setVisibility(View.GONE);
        }
    }
