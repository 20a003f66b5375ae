/*
 * Callback on the spin of the versus image; when the spin ends, it starts the slide of both the
 * self board and the enemy board.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BoardsOpeningListener implements DragCallback
{
    final MPvpPlayerBoardsLayer layer;

    BoardsOpeningListener(MPvpPlayerBoardsLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        layer.selfBoard.slideIn();
        layer.enemyBoard.slideIn();
    }
}
