/*
 * Skill tab click handler: the tab is set first because sendTabEvent and updateItemSlotVisibility
 * read it, then the content host is hidden.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;

class HeroSkillTabListener implements View.OnClickListener {
        final HeroEditLayout owner;

        HeroSkillTabListener(HeroEditLayout that) {
            owner = that;
        }

        @Override
        public void onClick(View v) {
            owner.currentTab = HeroEditLayout$Tab.SkillTab;
            owner.sendTabEvent();
            owner.updateItemSlotVisibility();
            owner.contentHost.setVisibility(View.GONE);
        }
    }
