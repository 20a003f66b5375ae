/*
 * Draws the drag path: 30 tail segments and an arrow head share one container that is rotated
 * toward the target. A sword spine animation plays once at the end point while the target is a
 * node that is neither locked nor active. show sets the start, collapses the path and makes it
 * visible. setTarget is then called on each move to aim and stretch the path. reset hides it, and
 * draw renders nothing while it is hidden.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.util.ObjectList;

import javax.microedition.khronos.opengles.GL10;

class ArrowPath
{
    /**
     * This is the gap between tail segments; maxLength spans all 30 segments, and that is where
     * ArrowSegment wraps a tail back to 0.
     */
    static final float tailSpacing = BattleUnitView.size * 0.8f;
    static final float maxLength = 30 * tailSpacing;

    private boolean pathPlaying;

    Vector2 start = new Vector2();
    private Vector2 end = new Vector2();

    private UIImage container = new UIImage();
    private ObjectList tails = new ObjectList(30);
    ArrowSegment arrow;
    private boolean visible = false;
    private Skeleton spineData;
    private SpineAnimation spineAnim;

    public ArrowPath()
    {
        container = new UIImage();
        // Tails start evenly spaced along the container's x axis, each turned π/2 radians within
        // it.
        for (int i = 0; i < 30; i++)
        {
            ArrowSegment tail = new ArrowSegment(this, false);
            tail.setTexture(R.array.altas12_path_tail);
            tail.setSize(BattleUnitView.size * 0.75f);
            tail.setPosition(tailSpacing * i, 0);
            tail.setAngle(1.5707964f);
            container.addChild(tail);
            tails.add(tail);
        }

        arrow = new ArrowSegment(this, true);
        arrow.setTexture(R.array.altas12_path_arrow);
        arrow.setSize(BattleUnitView.size);
        container.addChild(arrow);

        spineData = SpineCache.shared.createSpine(SkeletonData.warSwordAnimJson, false, true);
        spineAnim = spineData.getDefaultAnimation();
        spineAnim.restart(false);
        spineAnim.play();
    }

    private void playSpine()
    {
        // The pathPlaying latch keeps later valid targets from restarting or moving the animation
        // until setTarget clears it.
        if (!pathPlaying)
        {
            spineData.setPosition(end.x, end.y);
            spineAnim.restart(false);
            spineAnim.play();
            spineAnim.setLooping(false);
            pathPlaying = true;
        }
    }

    public void reset()
    {
        visible = false;

        end.x = start.x;
        end.y = start.y;

        // Restores even spacing, undoing the scrolling done in ArrowSegment.draw.
        for (int i = 0; i < tails.size(); i++)
            ((ArrowSegment) tails.get(i)).setPosition(tailSpacing * i, 0);
    }

    public void setTarget(float x, float y, Node target)
    {
        end.x = x;
        end.y = y;

        // atan2 yields radians; rotating the container lines its x axis up with the path.
        float deg = (float) Math.atan2(end.y - start.y, end.x - start.x);
        container.setAngle(deg);

        float dis = MathUtils.distance(start, end);
        // Past 30 segments the head is clamped to 31 spacings. For example, dis = 40 spacings
        // gives length 41, so the head sits at 31; dis = 10.5 spacings gives 11, so the head sits
        // at 10.5.
        int length = (int) (dis / tailSpacing) + 1;
        if (length > 30)
            arrow.setPosition(31 * tailSpacing, 0);
        else
            arrow.setPosition(dis, 0);
        if (target == null || target.isLocked() || target.isActive())
            pathPlaying = false;
        else
            playSpine();
    }

    public void show(int type, float x, float y)
    {
        switch (type)
        {
        case 0:
            arrow.setTexture(R.array.altas12_yellow_arrow);
            break;
        case 1:
            arrow.setTexture(R.array.altas12_orange_arrow);
            break;
        }

        start.x = x;
        start.y = y;
        // A null target puts the head at the start and clears pathPlaying, so the path begins
        // empty.
        setTarget(x, y, null);
        visible = true;
        container.setPosition(x, y);
    }

    public void draw(GL10 gl, float elapsed)
    {
        if (visible)
        {
            container.draw(gl, elapsed);
            if (pathPlaying)
            {
                spineAnim.advance(elapsed);
                spineData.draw(gl, elapsed);
            }
        }
    }
}
