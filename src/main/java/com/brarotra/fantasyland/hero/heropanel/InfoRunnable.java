/*
 * Runs on the HandlerActivity task queue to show where the tapped panel's hero type is placed,
 * through HeroPlaceInfoData.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.hero.HeroPlaceInfoData;

class InfoRunnable implements Runnable
{
    final HeroInfoPanel panel;

    InfoRunnable(HeroInfoPanel owner)
    {
        panel = owner;
    }

    public void run()
    {
        HeroPlaceInfoData.showHeroPlace(panel.heroType);
    }
}
