/*
 * Applies a visibility flag to a board's name and status views when run, skipping either one that
 * is null; hidden views become INVISIBLE rather than GONE, so they keep their layout space.
 */
package com.brarotra.fantasyland.ui.building;

import android.view.View;

class VisibilityUpdater implements Runnable {
    final UserBoard board;
    private final boolean visible;

    VisibilityUpdater(UserBoard board, boolean visible) {
        this.board = board;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (board.nameView != null) {
            board.nameView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (board.statusView != null) {
            board.statusView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
