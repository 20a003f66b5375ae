/*
 * Timer task that ticks the manager's current sequence every period and clears the tip if a step
 * throws.
 */
package com.brarotra.fantasyland.tips;

class TipUpdateTask implements Runnable{
    final TipManager owner;
    TipUpdateTask(TipManager owner) { this.owner = owner; }
    @Override
    public void run() {
        if (owner.sequence == null)
            return;

        try {
            owner.sequence.update(100L);
        } catch (Exception e){
            e.printStackTrace();
            owner.clear();
        }
    }
}
