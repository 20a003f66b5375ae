/*
 * Runnable that has the game SDK create its floating button on the main activity, with a
 * FloatButtonCallback as listener, and then show it; either SDK exception is only printed.
 */
package com.brarotra.fantasyland;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

class FloatButtonRunnable implements Runnable {

    final MainActivity activity;

    FloatButtonRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().createFloatButton(activity, new FloatButtonCallback(this));
            // This runs only if creation did not throw, because a creation failure jumps straight
            // to its catch.
            UCGameSDK.defaultSDK().showFloatButton(activity, 100.0D, 50.0D, true);

        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();

        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }
}
