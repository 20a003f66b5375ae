package com.brarotra.framework.graphics;

import com.brarotra.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Orthographic camera for 2D games.
 * Provides a world-space coordinate system with pixel-to-world conversions.
 */
public class Camera2D extends Camera
{
    private boolean initialized;

    private float centerX;
    private float centerY;
    /**
     * Zoom is world units per pixel: 2 shows twice the area.
     */
    private float zoom = 1.0f;


    // bounds
    private boolean boundsEnabled;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    public float getZoom()
    {
        return zoom;
    }


    /**
     * Get the visual width of the screen currently showing (w.r.t. zoom level).
     */
    public float getWidth()
    {
        return zoom * viewWidth;
    }

    /**
     * Get the visual height of the screen currently showing (w.r.t. zoom level).
     */
    public float getHeight()
    {
        return zoom * viewHeight;
    }

    public void setZoom(float newZoomLevel)
    {
        zoom = newZoomLevel;
        setBoundsEnabled(boundsEnabled);

        // update the projection matrix
        updateProjection();
    }

    /**
     * Updates the projection matrix with the current visual width and height.
     */
    private void updateProjection()
    {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        float halfWidth = 0.5f * getWidth();
        float halfHeight = 0.5f * getHeight();
        // Top and bottom are swapped so y grows downward, matching pixel coordinates.
        gl.glOrthof(-halfWidth, halfWidth, halfHeight, -halfHeight, -1000, 1000);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    /**
     * Update the camera position.
     */
    private void updateView()
    {
        // Assumes the modelview matrix is current, which updateProjection leaves selected.
        gl.glLoadIdentity();
        // ortho matrix used, so translate coordinate system
        gl.glTranslatef(-centerX, -centerY, 0);
    }

    /**
     * Set the center of what we are viewing, in world coordinates.
     */
    public void setCenter(float x, float y)
    {
        centerX = x;
        centerY = y;

        // update the ModelViewMatrix
        updateView();

        // Bounds are computed from the new center, so isInView reflects moves only while bounds
        // are enabled.
        if (boundsEnabled)
        {
            minX = pixelToWorldX(0);
            maxX = pixelToWorldX(viewWidth);

            minY = pixelToWorldY(0);
            maxY = pixelToWorldY(viewHeight);
        }
    }

    /**
     * Move the world in view space (i.e. add (x,y), scaled by zoom, to the center coord.).
     */
    public void translate(float dx, float dy)
    {
        // dx and dy are in pixels; zoom turns them into world units.
        setCenter(centerX + zoom * dx, centerY + zoom * dy);
    }

    /**
     * This function only maps Pixel coordinate to World coordinate.
     * Other coordinate mappings can be compositions of existing mappings
     * such as (Screen -> Pixel) -> World.
     */
    public void convertToWorld(Vector2 pixelPointInOut)
    {
        pixelPointInOut.set(pixelToWorldX(pixelPointInOut.x), pixelToWorldY(pixelPointInOut.y));
    }

    /**
     * Returns whether the position is within the current view.
     */
    public boolean isInView(float x, float y, float expansion)
    {
        // Bounds are strict; a point exactly on the edge with no expansion is outside.
        if (minX - expansion < x && x < maxX + expansion)
        {
            if (minY - expansion < y && y < maxY + expansion)
                return true;
        }
        return false;
    }

    public void setBoundsEnabled(boolean enable)
    {
        boundsEnabled = enable;

        if (enable)
        {
            minX = pixelToWorldX(0);
            maxX = pixelToWorldX(viewWidth);

            minY = pixelToWorldY(0);
            maxY = pixelToWorldY(viewHeight);
        }
    }




    /**
     * Converts Pixel coordinate into world coordinate.
     */
    public float pixelToWorldX(float pixelX)
    {
        // Pixel 0 maps to centerX - zoom * viewWidth / 2; the view center pixel maps to centerX.
        return centerX + zoom * (pixelX - 0.5f * viewWidth);
    }
    
    public float pixelToWorldY(float y)
    {
        return centerY + zoom * (y - 0.5f * viewHeight);
    }
    
    public float worldToPixelX(float worldX)
    {
        // Inverse of pixelToWorldX; zoom must not be zero.
        return 0.5f * viewWidth + (worldX - centerX) / zoom;
    }
    
    public float worldToPixelY(float worldY)
    {
        return 0.5f * viewHeight + (worldY - centerY) / zoom;
    }

    @Override
    public void applyCamera()
    {
        updateProjection();
        if (!initialized)
        {
            // On first apply the view is centered so world coordinates equal pixel coordinates.
            setCenter(viewWidth/2, viewHeight/2);
            initialized = true;
        }
        else
            updateView();
    }
}
