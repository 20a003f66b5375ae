/*
 * Runnable that copies the board's name into its name label, doing nothing when the label is
 * missing.
 */
package com.brarotra.fantasyland.ui.fightingscene;

class SetFooterTextTask implements Runnable {
    final UserBoard owner;

    SetFooterTextTask(UserBoard ownerboard) {
        this.owner = ownerboard;
    }

    @Override
    public void run() {
        if (owner.nameLabel != null) {
            owner.nameLabel.setText(owner.name);
        }
    }
}
