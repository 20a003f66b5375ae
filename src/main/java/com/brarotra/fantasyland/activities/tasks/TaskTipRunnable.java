/*
 * Runnable posted by TaskTipListener that shows its tip sequence through the shared TipManager.
 */
package com.brarotra.fantasyland.activities.tasks;

import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tips.TipSequence;

class TaskTipRunnable implements Runnable {
    final TaskTipListener listener;
    private final TipSequence tip;

    TaskTipRunnable(TaskTipListener taskTipListener, TipSequence tipSequence) {
        this.listener = taskTipListener;
        this.tip = tipSequence;
    }

    @Override
    public void run() {
        TipManager.INSTANCE.show(tip);
    }
}
