/*
 * Draws a screen-space icon pinned to a GameItem in the world. Each layout pass lifts the item's
 * position by a fraction of its transform height, projects it through the camera, places the icon
 * there and dims it as it nears the screen edge. One of the init methods must run first: they set
 * the image, item and click listener, then call refreshOffset, which fixes the offsets and lays
 * the icon out at once. During draw the layout is redone only while the camera is moving, and the
 * scale pulses between 0.9 and 1.1 unless pulsing is disabled. A hit in contains fires the
 * listener's onClick directly.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.FloatRect;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.SpineImage;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public class BuildingButton extends UIImage implements ZOrderable
{
    /**
     * Base image scale for icons, derived from the viewport height by GraphicsContext.scaleHeight;
     * the number glyph sizes below are derived from it too.
     */
    protected final static float iconScale = GraphicsContext.scaleHeight(0.16f);
    /**
     * Static scratch vector reused by every instance in updateLayout; its contents only matter
     * within a single call.
     */
    private static Vector3 tempPoint = new Vector3();

    /**
     * Glyph sizes for the level numbers: with an iconScale of 200, iconSize is (int) 44,
     * iconPadding is 44 divided by the atlas aspect ratio, and iconSpacing is (int) 39.6 = 39.
     */
    protected final static int iconSize = (int) (iconScale * 0.22f);
    protected final static int iconPadding = (int) (iconSize / CityScreen.numberAtlas1.getAspectRatio());
    protected final static int iconSpacing = (int) (iconSize * 0.9f);

    private DragCallback listener;

    private float offsetX;
    private float offsetY;
    private GameItem item;
    private float height;

    /**
     * Starts at a random value in [0.9, 1.1] so buttons created together pulse out of step; 0 is
     * reserved as the disabled marker that updatePulse checks.
     */
    private float pulseScale = MathUtils.randomFloatRange(0.9f, 1.1f);
    private boolean pulseGrowing = true;

    /**
     * Sets the image before storing the item and listener; every caller follows with
     * refreshOffset, which needs item to be set and uses the new image size.
     */
    private void initItem(int resId, float iconScale, GameItem item, DragCallback listener)
    {
        setImage(resId, iconScale);
        this.item = item;
        this.listener = listener;

    }

    // Follows the item on screen and fades out towards the screen edges
    private void updateLayout()
    {
        // The world anchor is the item's position raised by offsetY, which refreshOffset derives
        // from the item's transform height.
        tempPoint.set(item.getPosition());
        tempPoint.y += offsetY;
        Vector3 temp = CameraManipulation.camera.worldToScreen(tempPoint);
        // Screen x is shifted by offsetX, and y is moved by 30% of the icon's own height.
        setPosition(temp.x + offsetX, temp.y - getHeight() * 0.3f);
        // The projected depth is kept in height and returned by getZ for ZOrderable.
        height = temp.z;

        // Fade example: a normalized distance of 0.5 gives (1 - 0.5) * 1.2 = 0.6, while 0.1 gives
        // 1.08, which is clamped to 1, so the icon stays fully opaque until the distance passes
        // about 0.17. All four color channels take the same value.
        float alpha = (1 - CityScreen.normalizedDistance(getCenterX(), getCenterY())) * 1.2f;
        if (alpha > 1)
            alpha = 1;
        setColor(alpha, alpha, alpha, alpha);
    }

    private void updatePulse(float deltaSecond)
    {
        // A scale of exactly 0 means setPulseEnabled(false) switched pulsing off; setScale is then
        // not called at all.
        if (pulseScale == 0)
            return;

        // The scale moves 0.4 per second, so one sweep between 0.9 and 1.1 takes 0.5 s; a 0.1 s
        // frame from 1.08 while growing reaches 1.12, which is clamped to 1.1 and flips the
        // direction.
        float deltaScale = deltaSecond * 0.4f;
        if (pulseGrowing)
        {
            pulseScale += deltaScale;
            if (pulseScale >= 1.1f)
            {
                pulseScale = 1.1f;
                pulseGrowing = false;
            }
        }
        else
        {
            pulseScale -= deltaScale;
            if (pulseScale <= 0.9f)
            {
                pulseScale = 0.9f;
                pulseGrowing = true;
            }
        }

        setScale(pulseScale);
    }

    public SpineImage createSpineIcon(GlobalType type, int level, String action, BuildingItem building, DragCallback listener)
    {
        // Builds a looping animated figure for the given type and level and shrinks it to 0.7.
        Skeleton skeleton = WarriorFactory.createSpine(type, true, level);
        skeleton.applyScale(0.7f);
        SpineAnimation spineAnimation = skeleton.createAnimation(action);
        spineAnimation.setLooping(true);
        spineAnimation.play();
        FloatRect boundRect = SkeletonRenderer.computeBounds(skeleton);
        // The background is scaled from the smaller side of the figure's bounds: a 100 by 140 box
        // gives a side of 100 and an image scale of 170.
        float side = Math.min(boundRect.width, boundRect.height);
        // This also stores the building and listener and lays the button out, so the getHeight
        // call below sees the background's size.
        initIconAt(R.array.altas1_harvest, side * 1.7f, building, listener);
        SpineImage image = new SpineImage(skeleton, spineAnimation);
        image.setPosition(0, getHeight() * 0.15f);
        addChild(image);
        // Pulsing is turned off, so updatePulse no longer rescales this button; the figure is
        // returned so the caller can move it.
        setPulseEnabled(false);
        return image;
    }

    protected void addIconSprite(int value, float x, float y)
    {
        LeftAlignedNumberText text = new LeftAlignedNumberText(4);
        // Built from the shared number atlas with the static glyph sizes.
        text.initiate(CityScreen.numberAtlas1.getMesh(), iconSize, iconPadding, iconSpacing);
        text.setNumber(value);
        // Wrapped in an IconGroup, whose setScale override always applies 1 whatever scale it is
        // given.
        UIGroup numberGroup = new IconGroup(this);
        numberGroup.setContent(text);
        numberGroup.setPosition(x, y);
        addChild(numberGroup);
    }

    public void initIcon(int resId, float xScale, float yScale, GameItem item, DragCallback listener)
    {
        initItem(resId, iconScale, item, listener);
        // xScale is a fraction of the icon's own width in screen units, while yScale is a fraction
        // of the item's transform height in world units.
        refreshOffset(getWidth() * xScale, yScale);
    }

    public void initIconAt(int resId, float iconScale, GameItem item, DragCallback listener)
    {
        initItem(resId, iconScale, item, listener);
        // No horizontal shift, and the anchor sits at the item's full transform height.
        refreshOffset(0, 1);
    }

    public void initIconWithLevel(int resId, int level, GameItem item, DragCallback listener)
    {
        initIconAt(resId, iconScale, item, listener);
        // Levels of 0 or below get no label.
        if (level > 0)
            addLevelLabel(level);
    }

    public void initIconDefault(int resId, GameItem item, DragCallback listener)
    {
        initIconAt(resId, iconScale, item, listener);
    }

    @Override
    public void draw(GL10 gl, float deltaSeconds)
    {
        // Otherwise the position from the last refreshOffset or the last camera movement is kept.
        if (CameraManipulation.camera.isMoving())
            updateLayout();
        updatePulse(deltaSeconds);
        super.draw(gl, deltaSeconds);
    }

    @Override
    public float getZ()
    {
        return height;
    }

    public void addLevelLabel(int level)
    {
        addIconSprite(level, getWidth() * 0.45f, getHeight() * -0.45f);
    }

    protected void setPulseEnabled(boolean enabled)
    {
        // Enabling restarts the pulse from 1; disabling stores the 0 marker.
        pulseScale = enabled ? 1 : 0;
    }

    @Override
    public boolean contains(float mx, float my)
    {
        // Doubling the offsets from the centre and comparing them with the full width and height
        // is a half-size test: with centre x 100 and width 80, mx 130 gives -60 (inside) and mx
        // 150 gives -100 (outside).
        mx = (getCenterX() - mx) * 2;
        my = (getCenterY() - my) * 2;
        if (mx > -getWidth() && mx < getWidth() && my > -getHeight() && my < getHeight())
        {
            // A hit both returns true and fires onClick at once, so every positive hit test counts
            // as a click.
            listener.onClick(this);
            return true;
        }
        else
            return false;
    }

    public void refreshOffset(float horizontalOffset, float verticalOffset)
    {
        offsetX = horizontalOffset;
        // Requires item to be set; the vertical offset is in world units scaled by the item's
        // transform height, and the layout is refreshed immediately.
        offsetY = item.getTransform().getHeight() * verticalOffset;
        updateLayout();
    }

    public GameItem getItem()
    {
        return item;
    }
}
