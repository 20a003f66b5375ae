/*
 * Runnable posted by MyItemUIBase.onClick. It reads owner.toastInfo when it runs, so a refresh
 * between posting and running changes the result.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland.ui.UiUtils;

class ShowToastTask implements Runnable {
    private final boolean showToast;
    final MyItemUIBase owner;

    ShowToastTask(MyItemUIBase myItemUIBase, boolean showToast) {
        owner = myItemUIBase;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        // A null toast cancels the shared toast whatever the flag says. A non-null toast is shown
        // only if the item was visible at click time.
        if (owner.toastInfo == null) {
            UiUtils.cancelSharedToast();
        } else {
            if (showToast) {
                HeroItemToastLayout.showItem(owner.toastInfo);
            }
        }
    }
}
