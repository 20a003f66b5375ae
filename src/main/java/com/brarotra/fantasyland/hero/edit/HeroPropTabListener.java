/*
 * Prop tab click handler: it sets currentTab to PropTap before the event and slot update that read
 * it, then hides the content host.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

class HeroPropTabListener implements View.OnClickListener {
        final HeroEditLayout owner;

        HeroPropTabListener(HeroEditLayout that) {
            owner = that;
        }

        @Override
        public void onClick(View v) {
            owner.currentTab = HeroEditLayout$Tab.PropTap;
            owner.sendTabEvent();
            owner.updateItemSlotVisibility();
            owner.contentHost.setVisibility(View.GONE);
        }
    }
