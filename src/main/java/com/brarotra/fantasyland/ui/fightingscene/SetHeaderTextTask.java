/*
 * Runnable that copies the board's title into its title label, doing nothing when the label is
 * missing.
 */
package com.brarotra.fantasyland.ui.fightingscene;

class SetHeaderTextTask implements Runnable {
    final UserBoard owner;

    SetHeaderTextTask(UserBoard ownerboard) {
        this.owner = ownerboard;
    }

    @Override
    public void run() {
        if (owner.titleLabel != null) {
            owner.titleLabel.setText(owner.title);
        }
    }
}
