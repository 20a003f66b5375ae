/*
 * Forwards a tap on the reduce button to removePoint, which takes back one step and refunds its
 * cost.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class ReduceButtonClickListener implements View.OnClickListener
{

    final HeroAbilityItem item;

    ReduceButtonClickListener(HeroAbilityItem item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        item.removePoint();
    }

}
