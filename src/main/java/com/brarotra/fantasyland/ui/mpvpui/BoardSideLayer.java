/*
 * Draws one side of the battle board: a board texture, flipped horizontally for blue, holding a
 * BoardHeroesLayer per player plus a red or blue flag. The constructor places the side at its
 * start position. slideIn then eases it sideways, and startBoardAnimations switches every row to
 * its looping play animation.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.EaseAction;
import com.brarotra.framework.ui.actions.EaseAction.EaseType;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.ndk.graphics.SpriteRects;

import java.util.List;

class BoardSideLayer extends UIImage
{
    final MPvpPlayerBoardsLayer layer;
    private boolean isRed;
    private BoardHeroesLayer[] heroBoards;

    public BoardSideLayer(MPvpPlayerBoardsLayer layer, boolean isRed, List players)
    {
        super();
        this.layer = layer;
        this.isRed = isRed;
        setTexture(R.array.altas12_board, UiUtils.scaleWidth(0.5f), UiUtils.getUnitHeight());
        if (!isRed)
            getTextureRegion().setFlip(SpriteRects.INVERSE_X);

        // Rows stack at getHeroSpacing(i), so a side holds at most five players. Because each row
        // is inserted at index 0, the last player ends up first in the child list.
        heroBoards = new BoardHeroesLayer[players.size()];
        for (int i = 0; i < players.size(); ++i)
        {
            heroBoards[i] = new BoardHeroesLayer(isRed, (PlayerInfo) players.get(i));
            heroBoards[i].setPosition(BoardLayout.getMarginX(isRed), BoardLayout.getHeroSpacing(i));
            insertChild(0, heroBoards[i]);
        }

        addFlag();
        setPosition(BoardLayout.getBoardX(isRed), UiUtils.scaleHeight(0.5f));
    }

    private void addFlag()
    {
        UIImage image = new UIImage();
        image.setTextureByWidth(isRed ? R.array.altas12_redflag : R.array.altas12_blueflag, BoardLayout.FLAG_SIZE);
        image.setPosition(BoardLayout.getFlagOffset(isRed), BoardLayout.getBoardTopY());
        addChild(image);
    }

    public void slideIn()
    {
        MoveAction action = new MoveAction();
        action.setStart(BoardLayout.getBoardX(isRed), getY());
        action.setEnd(BoardLayout.getBoardY(isRed), getY());
        action.setDuration(1.5f);
        EaseAction easeAction = new EaseAction(EaseType.SlowToFast, 10.0f);
        easeAction.setAction(action);
        // Only the red side gets the finish callback, so the boards layer finishes when the red
        // slide ends; both slides last 1.5 seconds.
        if (isRed)
            easeAction.setCallback(new BoardsFinishListener(this));
        addAction(easeAction);
        startActions();
    }

    public void startBoardAnimations()
    {
        for (int i = 0; i < heroBoards.length; ++i)
            heroBoards[i].playIdleAnimations();
    }
}
