package com.brarotra.fantasyland.ui.fightingscene;

import android.view.View;

/**
 * Shows both labels or hides them as INVISIBLE, so the layout
 * space is kept.
 */
class SetVisibilityTask implements Runnable {
    final UserBoard owner;
    private final boolean visible;

    SetVisibilityTask(UserBoard owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (owner.nameLabel != null) {
            owner.nameLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (owner.titleLabel != null) {
            owner.titleLabel.setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
