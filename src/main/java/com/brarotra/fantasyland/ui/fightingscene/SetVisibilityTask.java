package com.brarotra.fantasyland.ui.fightingscene;

/**
 * Shows both labels or hides them; 0 and 4 are Android's VISIBLE and INVISIBLE, so the layout
 * space is kept.
 */
class SetVisibilityTask implements Runnable {
    final UserBoard owner;
    private final boolean visible;

    SetVisibilityTask(UserBoard ownerboard, boolean flag) {
        this.owner = ownerboard;
        this.visible = flag;
    }

    @Override
    public void run() {
        int i = 0;
        if (owner.nameLabel != null) {
            owner.nameLabel.setVisibility(visible ? 0 : 4);
        }
        if (owner.titleLabel != null) {
            owner.titleLabel.setVisibility(!visible ? 4 : i);
        }
    }
}
