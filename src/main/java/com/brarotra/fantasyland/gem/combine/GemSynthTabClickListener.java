/*
 * Click handler for the synthesis tab: it retitles the layout, sets mode 0, which makes the info
 * button show synthesis tips, and posts a GemSynth event.
 */
package com.brarotra.fantasyland.gem.combine;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class GemSynthTabClickListener implements View.OnClickListener
{
    final GemSynthLayout layout;

    GemSynthTabClickListener(GemSynthLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        layout.title.setText(R.string.gem_synth);
        layout.mode = 0;
        EventManager.instance.post(EventType.GemSynth);
    }
}
