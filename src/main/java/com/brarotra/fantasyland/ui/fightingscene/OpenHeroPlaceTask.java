/*
 * Runnable posted by SearchButtonListener that calls the hero place display for the type of the
 * search panel owning that listener.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.hero.HeroPlaceInfoData;

class OpenHeroPlaceTask implements Runnable {
    final SearchButtonListener listener;

    OpenHeroPlaceTask(SearchButtonListener searchbuttonlistener) {
        this.listener = searchbuttonlistener;
    }

    @Override
    public void run() {
        HeroPlaceInfoData.showHeroPlaceOrDialog(listener.owner.getType());
    }
}
