/*
 * Tutorial hint for one link between a red node and its neighbour. The constructor picks the red
 * end as the target and builds a finger that slides from the target toward the other node. update
 * runs each frame. When the target's screen position lies beyond the viewport edge by more than a
 * node size, update pins a pulsing button to the nearest screen edge along the line from the
 * centre. It draws the finger outside replays whenever the target has links.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.framework.graphics.GraphicsContext;

import javax.microedition.khronos.opengles.GL10;

public class BattleGuide
{
    /**
     * Computed once when the class loads, so a later viewport change doesn't update these values.
     */
    private final static float halfWidth = GraphicsContext.INSTANCE.getViewportWidthValue() / 2;
    private final static float halfHeight = GraphicsContext.INSTANCE.getViewportHeightValue() / 2;
    /**
     * The corner-diagonal slope widened by 10%; it decides whether an off-screen target leaves
     * through the top or bottom edge or through a side. For example, an 800x480 viewport gives
     * 240/400*1.1 = 0.66.
     */
    private final static float diagonalRatio = halfHeight / halfWidth * 1.1f;
    /**
     * Measured from the centre, so the target must be a node size past the screen edge before the
     * button shows.
     */
    private final static float marginX = halfWidth + Node.SIZE;
    private final static float marginY = halfHeight + Node.SIZE;

    private GuideButton guideButton;
    private Node targetNode;
    private FingerHint finger;

    public BattleGuide(ClassicBattleScene battleScene, LinkConfig linkConfig)
    {
        guideButton = new GuideButton(this);
        int targetId = -1;
        int closetId = -1;

        // If both ends are red, the left one wins.
        if (linkConfig.leftNode.isRed())
        {
            targetId = linkConfig.leftNode.id;
            closetId = linkConfig.rightNode.id;
        }
        else if (linkConfig.rightNode.isRed())
        {
            targetId = linkConfig.rightNode.id;
            closetId = linkConfig.leftNode.id;
        }

        targetNode = battleScene.nodeByIndex(targetId);
        guideButton = new GuideButton(this);

        Node closetNode = battleScene.nodeByIndex(closetId);

        // The finger runs from 10% to 70% of the way from the target to the other node: target
        // (0,0) and other (100,0) give x from 10 to 70.
        float deltaX = closetNode.getX() - targetNode.getX();
        float deltaY = closetNode.getY() - targetNode.getY();
        float factor = 0.1f;
        float startX = targetNode.getX() + factor * deltaX;
        float startY = targetNode.getY() + factor * deltaY;
        factor = 0.7f;
        float endX = targetNode.getX() + factor * deltaX;
        float endY = targetNode.getY() + factor * deltaY;

        finger = new FingerHint(this, startX, startY, endX, endY);
    }

    /**
     * Kept between frames and changed only on frames where the target is off-screen.
     */
    private float clampedX;
    private float clampedY;
    public void update(GL10 gl, float delta, boolean inBattle)
    {
        if (inBattle)
        {
            // Converts the target to pixels, then subtracts the half-sizes so dx and dy are
            // relative to the screen centre.
            float dx = CameraManipulation.camera.worldToPixelX(targetNode.getX());
            float dy = CameraManipulation.camera.worldToPixelY(targetNode.getY());

            dx -= halfWidth;
            dy -= halfHeight;

            if (Math.abs(dx) > marginX || Math.abs(dy) > marginY)
            {
                float ratio = Math.abs(dy) / Math.abs(dx);

                float offsetX = 0;
                float offsetY;
                // Steeper than the diagonal, so the button pins to the top or bottom edge and x is
                // scaled along the line: dx 200, dy 600, halfHeight 240 give clampedX =
                // 240/600*200 = 80 times zoom.
                if (ratio > diagonalRatio)
                {
                    clampedX = halfHeight / Math.abs(dy) * dx * CameraManipulation.camera.getZoom();
                    clampedY = halfHeight;
                    offsetY = Node.SIZE * -0.5f;
                    // Flips to the opposite edge when the target is on the negative side; the
                    // offset is flipped too, so it still pulls the button half a node inward.
                    if (dy < -halfHeight)
                    {
                        clampedY *= -1;
                        offsetY *= -1;
                    }
                }
                else if (ratio < diagonalRatio)
                {
                    clampedX = halfWidth;
                    clampedY = halfWidth / Math.abs(dx) * dy * CameraManipulation.camera.getZoom();
                    offsetX = Node.SIZE * -0.5f;
                    if (dx < -halfWidth)
                    {
                        clampedX *= -1;
                        offsetX *= -1;
                    }
                    offsetY = 0;
                }
                else
                {
                    clampedX = halfWidth;
                    clampedY = halfHeight;
                    offsetY = offsetX = Node.SIZE * -0.5f;
                    if (dx <= -halfWidth)
                    {
                        clampedX *= -1;
                        offsetX *= -1;
                    }

                    if (dy <= -halfHeight)
                    {
                        clampedY *= -1;
                        offsetY *= -1;
                    }
                }

                // Adds the half-sizes back to return from centre-relative to pixel coordinates.
                guideButton.setPosition(clampedX + halfWidth + offsetX, clampedY + halfHeight + offsetY);
                guideButton.draw(gl, delta);
            }
        }

        // Runs whether or not inBattle is set; only replays and unlinked targets hide the finger.
        if (!GameManager.instance.isInAlliReplay())
        {
            if (targetNode.hasLinks())
            {
                finger.draw(gl, delta);
            }
        }
    }

}
