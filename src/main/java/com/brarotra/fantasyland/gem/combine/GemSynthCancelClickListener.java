/*
 * Back-button click handler that posts a Cancel event and then hides the back button, leaving it
 * invisible but still taking up layout space.
 */
package com.brarotra.fantasyland.gem.combine;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class GemSynthCancelClickListener implements View.OnClickListener
{
    final GemSynthLayout layout;

    GemSynthCancelClickListener(GemSynthLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        EventManager.instance.post(EventType.Cancel);
        layout.findViewById(R.id.back_button).setVisibility(View.INVISIBLE);
    }
}
