/*
 * Holds a message and shows it as a text toast when run, as posted by showEquipHint.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.ui.UiUtils;

class ToastRunnable implements Runnable {
    private final String message;

    ToastRunnable(HeroItemDragUI heroItemDragUI, String info) {
        message = info;
    }

    @Override
    public void run() {
        UiUtils.showTextToastWithWidth(message, true, 0.01f, false);
    }
}
