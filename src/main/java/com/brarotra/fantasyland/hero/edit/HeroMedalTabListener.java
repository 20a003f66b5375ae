/*
 * Medal tab click handler: it records the tab, sends its event and updates the item slot, then
 * shows one reused HeroMedalView and plays its rune animation.
 */
package com.brarotra.fantasyland.hero.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.hero.medal.HeroMedalView;

class HeroMedalTabListener implements View.OnClickListener {
    final HeroEditLayout owner;

    HeroMedalTabListener(HeroEditLayout that) {
        owner = that;
    }

    @Override
    public void onClick(View v) {
        owner.currentTab = HeroEditLayout$Tab.MedalTab;
        owner.sendTabEvent();
        owner.updateItemSlotVisibility();

        owner.contentHost.removeAllViews();
        if (owner.medalView == null) {
            owner.medalView = new HeroMedalView(owner.getContext());
            // bindMedal runs only when the view is created, not on later visits.
            owner.medalView.bindMedal();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            owner.medalView.setLayoutParams(lp);
        }
        owner.contentHost.addView(owner.medalView);
        // The animation starts on every visit, after the view has been attached to the host.
        owner.medalView.playRuneAnimation();
        owner.contentHost.setVisibility(View.VISIBLE);
    }
}
