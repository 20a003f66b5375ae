package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.graphics.Camera2D;
import com.brarotra.framework.graphics.GraphicsContext;

/**
 * The battle and map camera: an orthographic camera whose centre is kept inside a world
 * rectangle (the screen, unless one is set) and whose zoom may be kept between two limits. A zoom toward a screen point can be
 * animated; update advances it once per frame.
 */
public class My2DCamera extends Camera2D
{
    /**
     * An animated zoom takes this long.
     */
    private static final float ZOOM_TIME = 0.5f;

    // The world rectangle the view stays inside, when limited is set.
    private boolean limited;
    private float limitLeft;
    private float limitTop;
    private float limitRight;
    private float limitBottom;

    private float minZoom = 0;
    private float maxZoom = Float.MAX_VALUE;

    // Zoom animation started by zoomTo: the world point under the screen point stays in place.
    private boolean zooming;
    private float zoomTime;
    private float startZoom;
    private float targetZoom;
    private float anchorPixelX;
    private float anchorPixelY;
    private float anchorWorldX;
    private float anchorWorldY;

    /**
     * Makes this the drawing camera and applies its projection to the current screen.
     */
    public void start()
    {
        GraphicsContext.INSTANCE.setCamera(this);
        updateProjection();
    }

    /**
     * Applies the projection and view again, once the camera has a GL context.
     */
    public void updateProjection()
    {
        if (gl != null)
            applyCamera();
    }

    /**
     * Advances a running zoom animation.
     */
    public void update(float dt)
    {
        if (!zooming)
            return;
        zoomTime += dt;
        float t = Math.min(1f, zoomTime / ZOOM_TIME);
        super.setZoom(startZoom + (targetZoom - startZoom) * t);
        // Keeps the anchor's world point under the anchor's screen point.
        setCenter(anchorWorldX - getZoom() * (anchorPixelX - 0.5f * viewWidth), anchorWorldY - getZoom() * (anchorPixelY - 0.5f * viewHeight));
        if (t >= 1f)
            zooming = false;
    }

    /**
     * Back to zoom 1 over the middle of the screen, with the screen as its limits and no running
     * animation.
     */
    public void reset()
    {
        zooming = false;
        limited = false;
        minZoom = 0;
        maxZoom = Float.MAX_VALUE;
        if (gl == null)
            return;
        super.setZoom(1);
        setCenter(0.5f * viewWidth, 0.5f * viewHeight);
    }

    /**
     * Keeps the view inside the world rectangle from (left, top), width by height.
     */
    public void setBounds(float left, float top, float width, float height)
    {
        limited = true;
        limitLeft = left;
        limitTop = top;
        limitRight = left + width;
        limitBottom = top + height;
        if (gl != null)
            setCenter(getCenterX(), getCenterY());
    }

    public void setMinZoom(float minZoom)
    {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom)
    {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setZoom(float newZoomLevel)
    {
        super.setZoom(Math.max(minZoom, Math.min(maxZoom, newZoomLevel)));
        // A wider view may no longer fit where the centre was.
        setCenter(getCenterX(), getCenterY());
    }

    /**
     * Multiplies the zoom, so a factor above 1 shows more of the world.
     */
    public void zoom(float factor)
    {
        zooming = false;
        setZoom(getZoom() * factor);
    }

    /**
     * Glides to the given zoom, keeping the world point under the screen point where it is.
     */
    public void zoomTo(float zoom, float pixelX, float pixelY)
    {
        startZoom = getZoom();
        targetZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        anchorPixelX = pixelX;
        anchorPixelY = pixelY;
        anchorWorldX = pixelToWorldX(pixelX);
        anchorWorldY = pixelToWorldY(pixelY);
        zoomTime = 0;
        zooming = true;
    }

    /**
     * Moves the centre toward the world point by at most step world units; true once it is there.
     */
    public boolean animateTo(float x, float y, float step)
    {
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float maxStep = Math.abs(step);
        if (length <= maxStep)
        {
            setCenter(x, y);
            return true;
        }
        setCenter(getCenterX() + dx * maxStep / length, getCenterY() + dy * maxStep / length);
        return false;
    }

    /**
     * The centre is kept inside the limits (the screen, when none are set); a limit narrower than
     * the view centres the view on it.
     */
    @Override
    public void setCenter(float x, float y)
    {
        // With no rectangle set, the world is the screen (a battle that fits it does not scroll).
        float left = limited ? limitLeft : 0;
        float top = limited ? limitTop : 0;
        float right = limited ? limitRight : viewWidth;
        float bottom = limited ? limitBottom : viewHeight;
        float halfWidth = 0.5f * getWidth();
        float halfHeight = 0.5f * getHeight();
        if (right - left <= 2 * halfWidth)
            x = 0.5f * (left + right);
        else
            x = Math.max(left + halfWidth, Math.min(right - halfWidth, x));
        if (bottom - top <= 2 * halfHeight)
            y = 0.5f * (top + bottom);
        else
            y = Math.max(top + halfHeight, Math.min(bottom - halfHeight, y));
        super.setCenter(x, y);
    }

    /**
     * The world x at the left edge of the screen.
     */
    public float getOffsetX()
    {
        return pixelToWorldX(0);
    }

    /**
     * The world y at the top edge of the screen.
     */
    public float getOffsetY()
    {
        return pixelToWorldY(0);
    }
}
