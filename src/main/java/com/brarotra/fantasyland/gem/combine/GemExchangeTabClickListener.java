/*
 * Click handler for the exchange tab: it retitles the layout, sets mode 1, which makes the info
 * button show exchange tips, and posts a GemExchange event.
 */
package com.brarotra.fantasyland.gem.combine;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class GemExchangeTabClickListener implements View.OnClickListener
{
    final GemSynthLayout layout;

    GemExchangeTabClickListener(GemSynthLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        layout.title.setText(R.string.tab_gem_exchange);
        layout.mode = 1;
        EventManager.instance.post(EventType.GemExchange);
    }
}
