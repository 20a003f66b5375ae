/*
 * Info tab click handler: it records the tab, sends its event and updates the item slot, then
 * shows a single reused HeroAbilityView in the content host.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.hero.ability.HeroAbilityView;

class HeroInfoTabListener implements View.OnClickListener {
    final HeroEditLayout owner;

    HeroInfoTabListener(HeroEditLayout that) {
        owner = that;
    }

    @Override
    public void onClick(View v) {
        owner.currentTab = HeroEditLayout$Tab.InfoTab;
        owner.sendTabEvent();
        owner.updateItemSlotVisibility();

        // Clearing first detaches the ability view left from a previous visit; Android throws if
        // addView gets a child that still has a parent.
        owner.contentHost.removeAllViews();
        // Built once, set to fill the host in both directions, and kept on the owner for later
        // visits.
        if (owner.abilityView == null) {
            owner.abilityView = new HeroAbilityView(owner.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            owner.abilityView.setLayoutParams(lp);
        }
        // Refreshed on every visit, so the view shows the hero's data as it is now.
        owner.abilityView.refresh();
        owner.contentHost.addView(owner.abilityView);
        owner.contentHost.setVisibility(View.VISIBLE);
    }
}
