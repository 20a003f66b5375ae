/*
 * Runnable stored by OpenResetResultListener under "success"; when run, it calls updateTitle on
 * that listener's HeroMedalView.
 */
package com.brarotra.fantasyland.hero.medal;

class ResetResultRefresher implements Runnable{
    final OpenResetResultListener resultListener;

    ResetResultRefresher(OpenResetResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        resultListener.view.updateTitle();
    }
}
