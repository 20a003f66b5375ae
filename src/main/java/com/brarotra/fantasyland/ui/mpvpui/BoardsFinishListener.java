/*
 * Callback on the red board's slide that, when fired, finishes the owning boards layer, which it
 * reaches through that board's layer field.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BoardsFinishListener implements DragCallback
{
    final BoardSideLayer boardSide;

    BoardsFinishListener(BoardSideLayer boardSide)
    {
        this.boardSide = boardSide;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        boardSide.layer.finish();
    }
}
