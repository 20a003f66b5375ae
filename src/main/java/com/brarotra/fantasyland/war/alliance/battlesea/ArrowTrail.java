/*
 * Draws a drag trail from a head point toward a finger position: a fixed row of 30 tail sprites
 * and an arrowhead, all children of one rotated view, plus a sword Spine animation at the tail.
 * setHead places the view and makes it visible. setTarget turns the view toward the tail and
 * slides the arrowhead out to the distance. update does the same and also starts or stops the
 * sword depending on the snapped node it receives. draw paints nothing until setHead has run once.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.util.ObjectList;

import javax.microedition.khronos.opengles.GL10;

class ArrowTrail
{
    /**
     * Gap between consecutive tail sprites along the trail, in the same units as the distances
     * setTarget measures.
     */
    final static float arrowSpacing = BattleUnit.TILE_SIZE * 0.8f;
    final static float trailLength = arrowSpacing * 30;
    private boolean visible = false;

    Vector2 head = new Vector2();
    private Vector2 tail = new Vector2();
    private UiElement trailView = new UiElement();

    /**
     * Set by startAnimation and cleared by update whenever there is no free, unconnected snapped
     * node; draw advances and draws the sword only while it is true.
     */
    private boolean animating;
    private ObjectList trailPoints = new ObjectList(30);
    ArrowTrailImage arrow;
    private SpineAnimation spineAnimation;
    private Skeleton spineRenderer;

    public ArrowTrail()
    {
        trailView = new UIImage();
        for (int i = 0; i < 30; ++i)
        {
            ArrowTrailImage sprite = new ArrowTrailImage(this, false);
            sprite.setImage(R.array.altas12_path_tail);
            sprite.setScale(BattleUnit.TILE_SIZE * 0.75f);
            // Tail sprite i sits i spacings from the head, so the 30 sprites cover 0 to 29
            // spacings; each sprite gets this trail as its owner.
            sprite.setProgress(arrowSpacing * i);
            sprite.setAngle((float) Math.PI / 2);

            trailView.addChild(sprite);
            trailPoints.append(sprite);
        }

        arrow = new ArrowTrailImage(this, true);
        arrow.setImage(R.array.altas12_path_arrow);
        arrow.setScale(BattleUnit.TILE_SIZE);
        arrow.setAngle((float) Math.PI / 2);
        trailView.addChild(arrow);

        // The sword skeleton is built and started here, but it is drawn only after startAnimation
        // sets animating.
        spineRenderer = SpineCache.shared.createSpine(SkeletonData.warSwordAnimJson, false, true);
        spineAnimation = spineRenderer.getDefaultAnimation();
        spineAnimation.restart(false);
        spineAnimation.play();
    }

    private void startAnimation()
    {
        // The guard keeps repeated update calls, made while the finger stays on the same free
        // node, from restarting the animation every frame.
        if (!animating)
        {
            spineRenderer.setPosition(tail.x, tail.y);
            spineAnimation.restart(false);
            spineAnimation.play();
            spineAnimation.setLooping(false);
            animating = true;
        }
    }

    public void setHead(float x, float y)
    {
        head.x = x;
        head.y = y;
        // Passing the head's pixel position with no snapped node moves the tail to that screen
        // position and stops the sword animation.
        update(CameraManipulation.camera.worldToPixelX(x), CameraManipulation.camera.worldToPixelY(y), null);

        visible = true;

        trailView.setPosition(x, y);
    }

    public void update(float x, float y, SeaNode snappedNode)
    {
        setTarget(x, y);

        // Only a node that is neither blocked nor already connected plays the sword; a null node
        // stops it.
        if (snappedNode != null && !snappedNode.isBlocked() && !snappedNode.isConnected())
            startAnimation();
        else
            animating = false;
    }

    public void draw(GL10 gl, float frameTime)
    {
        if (!visible)
            return;

        trailView.draw(gl, frameTime);

        if (!animating)
            return;

        spineAnimation.advance(frameTime);
        spineRenderer.draw(gl, frameTime);
    }

    public void setTarget(float x, float y)
    {
        this.tail.x = x;
        this.tail.y = y;
        float angle = (float) Math.atan2(tail.y - head.y, tail.x - head.x);
        trailView.setAngle(angle);

        float distance = MathUtils.distance(head, tail);
        // count is the number of whole spacings in the distance plus one. Once it exceeds 30,
        // which happens when the distance reaches 30 spacings, the arrowhead is pinned at 31
        // spacings instead of following the finger. Example: a distance of 12.5 spacings gives
        // count 13, and the arrowhead sits at 12.5 spacings.
        int count = (int) (distance / arrowSpacing) + 1;
        if (count > 30)
        {
            arrow.setProgress((30 + 1) * arrowSpacing);
            return;
        }
        arrow.setProgress(distance);
    }
}
