/*
 * Each repeat tick calls onProductSelected on the activity again with the type captured at the
 * press.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.items.GlobalType;

class TypeRunnable implements Runnable {
    final TypeDelayRunnable delay;
    private final GlobalType type;

    TypeRunnable(TypeDelayRunnable delay, GlobalType type) {
        this.delay = delay;
        this.type = type;
    }

    @Override
    public void run() {
        delay.listener.activity.onProductSelected(type);
    }
}
