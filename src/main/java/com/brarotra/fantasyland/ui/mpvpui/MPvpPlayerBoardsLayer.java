/*
 * Draws the versus screen for an alliance battle: a red self board, a blue enemy board and a
 * versus image. The layer starts in wait. setStay moves it to stay, where each draw checks the
 * plan's remaining time, and openIfStay can open it at once. Opening spins the image, the boards
 * then slide out, and the red slide's callback calls finish, which hides the layer.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.EaseAction;
import com.brarotra.framework.ui.actions.EaseAction.EaseType;
import com.brarotra.framework.ui.actions.RotateAction;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MPvpPlayerBoardsLayer extends SimpleRenderable
{
    enum State
    {
        wait,
        stay,
        opening,
        finish
    }

    /**
     * The constructor ends by setting wait, setStay sets stay, openBoards sets opening, and finish
     * sets finish. Only stay leads to opening.
     */
    private State state = State.stay;

    BoardSideLayer selfBoard;
    BoardSideLayer enemyBoard;

    private UIImage root = new UIImage();
    private DynamicTextAtlas overlay;

    public MPvpPlayerBoardsLayer(List players)
    {
        initPlayers(players);

        // players must hold two lists: index 0 becomes the red self side and index 1 the enemy
        // side, as parseBattle builds them.
        selfBoard = new BoardSideLayer(this, true, (List)players.get(0));
        enemyBoard = new BoardSideLayer(this, false, (List)players.get(1));

        root.setTextureByWidth(R.array.altas12_vs, BoardLayout.BOARD_OFFSET_X);
        root.setPosition(BoardLayout.FLAG_OFFSET_Y, 0);
        enemyBoard.addChild(root);

        setVisible(true);
        addRenderPriority(PRIORITY.HIGH_XX);
        state = State.wait;
    }

    /**
     * Adds every player's name, alliance and server strings to the text atlas up front, using the
     * atlas id that BoardHeroesLayer reads labels from. A null atlas skips this.
     */
    private void initPlayers(List players)
    {
        overlay = UiTextureLoader.instance.getDynamicAtlas(536870913);
        if (overlay == null)
            return;
        Iterator iter = players.iterator();
        while (iter.hasNext())
        {
            List sidePlayers = (List) iter.next();
            Iterator iter2 = sidePlayers.iterator();
            while (iter2.hasNext())
            {
                PlayerInfo info = (PlayerInfo) iter2.next();
                overlay.getOrAddEntry(info.name, false);
                overlay.getOrAddEntry(info.allianceName, false);
                overlay.getOrAddEntry(info.serverName, false);
            }
        }
    }

    private void openBoards()
    {
        // Set first so that the stay check in draw cannot start a second spin on a later frame.
        state = State.opening;

        RotateAction action = new RotateAction();
        // Spins the versus image from 0 to 2π over a duration of 1, eased fast to slow.
        action.setRange(0, 6.2831855f);
        action.setDuration(1);
        EaseAction easeAction = new EaseAction(EaseType.FastToSlow, 2.5f);
        easeAction.setAction(action);
        easeAction.setCallback(new BoardsOpeningListener(this));
        root.addAction(easeAction);
        root.startActions();
        selfBoard.startBoardAnimations();
        enemyBoard.startBoardAnimations();
    }

    public void setStay()
    {
        state = State.stay;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        Sprite2D.flush(true);
        if (state != State.finish)
        {
            selfBoard.draw(gl, deltaTime);
            enemyBoard.draw(gl, deltaTime);

            switch (state)
            {
                case stay:
                    // open the boards once the plan has less than 15 remaining
                    AllianceBattlePlan plan = AllianceBattleController.INSTANCE.getPlan();
                    if (plan != null && plan.getRemainingSeconds() < 15)
                        openBoards();
                    break;
            }
        }

        Sprite2D.flush(true);
    }

    public void finish()
    {
        // A second call leaves both the state and the visibility unchanged.
        if (!State.finish.equals(state))
        {
            setVisible(false);
            state = State.finish;
        }
    }

    public boolean isFinished()
    {
        return state == State.finish;
    }

    /**
     * Opens immediately instead of waiting for the remaining-time check; in wait, opening or
     * finish it does nothing.
     */
    public void openIfStay()
    {
        if (state == State.stay)
            openBoards();
    }
}
