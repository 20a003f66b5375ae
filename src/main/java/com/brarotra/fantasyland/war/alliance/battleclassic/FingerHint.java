/*
 * A finger image that moves from the start point to the end point under a RepeatAction with count
 * -1, for a duration of 1.3 per pass.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.RepeatAction;

class FingerHint extends UIImage
{
    final BattleGuide owner;

    public FingerHint(BattleGuide battleGuide, float fromX, float fromY, float toX, float toY)
    {
        super();
        owner = battleGuide;
        // The texture is set first because the move points below read getHeight.
        setTexture(R.array.altas9_finger, Node.SIZE * 0.7f);

        RepeatAction repeatAction = new RepeatAction();
        MoveAction moveAction = new MoveAction();
        // Both points are raised by half the image height, so the image is offset from the exact
        // node-line points.
        moveAction.setStart(fromX, fromY + getHeight() / 2);
        moveAction.setEnd(toX, toY + getHeight() / 2);
        moveAction.setDuration(1.3f);
        repeatAction.setAction(moveAction);
        repeatAction.setRepeatCount(-1);
        runAction(repeatAction);
        startActions();
    }
}
