/*
 * Click handler for the alliance backpack's prop tab. It hides the layout's content host, shows
 * its info text and enqueues a ShowHeroViewEvent for the Prop view; the fields it reads are set in
 * initLayout.
 */
package com.brarotra.fantasyland.backpack;

import android.view.View;

import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.framework.events.EventManager;

class PropButtonClickListener implements View.OnClickListener
{
    final AlliBackPackLayout layout;

    PropButtonClickListener(AlliBackPackLayout backPackLayout)
    {
        layout = backPackLayout;
    }

    @Override
    public void onClick(View v)
    {
        layout.contentHost.setVisibility(View.GONE);
        layout.infoText.setVisibility(View.VISIBLE);
        EventManager.instance.enqueue(new ShowHeroViewEvent(HeroViewType.Prop));
    }
}
