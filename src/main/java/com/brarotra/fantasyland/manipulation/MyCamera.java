package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.graphics.Camera3D;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.Ray;

/**
 * The city camera: it orbits a focus point on the ground (y = 0) at a distance, a yaw around the
 * vertical axis and a pitch above the ground. Moves can be animated; update advances them once per
 * frame and pushes the resulting eye and centre to the native camera.
 */
public class MyCamera extends Camera3D
{
    /**
     * A placement or focus move takes this long, as the building focus moves do.
     */
    private static final float FOCUS_TIME = 1.5f;

    // The view the city opens on and that reset and resetView go back to.
    private static final float DEFAULT_DISTANCE = 25.2f;
    private static final float DEFAULT_YAW = (float) (Math.PI * 3 / 4);
    private static final float DEFAULT_PITCH = 0.64f;

    /**
     * The ground tiles seen by the shared camera, as of its last update; items outside it are not
     * drawn.
     */
    private static final IntRect visibleArea = new IntRect();

    private float focusX;
    private float focusZ;
    // The values the opening scenes end on: a pitch of 0.64 rad at 25.2 units, looking from 3/4 pi.
    private float distance = DEFAULT_DISTANCE;
    private float yaw = DEFAULT_YAW;
    private float pitch = DEFAULT_PITCH;

    // The view saved by resetView, which restoreView goes back to.
    private boolean viewSaved;
    private float savedDistance, savedYaw, savedPitch, savedFocusX, savedFocusZ;

    // The eye and centre of the previous update, to tell whether the view moved since.
    private final Vector3 lastEye = new Vector3();
    private final Vector3 lastCenter = new Vector3();
    private boolean moved = true;

    private final Ray ray = new Ray();

    // Animation started by animateTo, from the start values to the target values over duration.
    private boolean animating;
    private float animTime;
    private float animDuration;
    private float startDistance, startYaw, startPitch, startFocusX, startFocusZ;
    private float targetDistance, targetYaw, targetPitch, targetFocusX, targetFocusZ;

    // Rotation started by rotateBy: the angle still to turn and the turn speed in radians a second.
    private float rotationLeft;
    private float rotationSpeed;

    private final Vector3 forward = new Vector3();
    private final Vector3 right = new Vector3();
    private final Vector3 upward = new Vector3();

    /**
     * The arguments go to the native projection; the first one is also the vertical field of view
     * in degrees used by the screen and ground conversions.
     */
    public MyCamera(float fieldOfView, float near, float far)
    {
        super(fieldOfView, near, far);
        updateView();
    }

    /**
     * Advances a running animation and rotation, then places the eye.
     */
    public void update(float dt)
    {
        if (animating)
        {
            animTime += dt;
            float t = animDuration > 0 ? Math.min(1f, animTime / animDuration) : 1f;
            distance = startDistance + (targetDistance - startDistance) * t;
            yaw = startYaw + (targetYaw - startYaw) * t;
            pitch = startPitch + (targetPitch - startPitch) * t;
            focusX = startFocusX + (targetFocusX - startFocusX) * t;
            focusZ = startFocusZ + (targetFocusZ - startFocusZ) * t;
            if (t >= 1f)
                animating = false;
        }

        if (rotationLeft != 0)
        {
            // The step never overshoots the angle that is left.
            float step = Math.min(Math.abs(rotationLeft), rotationSpeed * dt);
            if (rotationLeft < 0)
                step = -step;
            yaw += step;
            rotationLeft -= step;
            if (Math.abs(rotationLeft) < 1e-4f)
                rotationLeft = 0;
        }

        updateView();

        moved = !sameAs(eye, lastEye) || !sameAs(center, lastCenter);
        lastEye.set(eye);
        lastCenter.set(center);
        if (moved)
            updateVisibleArea();
    }

    /**
     * True when the view moved in the last update, so what follows items on screen must be laid
     * out again.
     */
    public boolean isMoving()
    {
        return moved;
    }

    /**
     * Jumps to the default view over the castle, or over the current focus in a city without one.
     */
    public void reset()
    {
        BuildingState castle = DataManager.instance.getCameraTarget();
        if (castle != null)
            setView(DEFAULT_DISTANCE, DEFAULT_YAW, DEFAULT_PITCH, castle.getCenterX(), castle.getCenterY());
        else
            setView(DEFAULT_DISTANCE, DEFAULT_YAW, DEFAULT_PITCH, focusX, focusZ);
    }

    /**
     * Keeps the current view for restoreView and glides to the default view over the same focus.
     */
    public void resetView()
    {
        savedDistance = distance;
        savedYaw = yaw;
        savedPitch = pitch;
        savedFocusX = focusX;
        savedFocusZ = focusZ;
        viewSaved = true;
        animateTo(DEFAULT_DISTANCE, DEFAULT_YAW, DEFAULT_PITCH, focusX, focusZ, FOCUS_TIME);
    }

    /**
     * Glides back to the view that resetView kept.
     */
    public void restoreView()
    {
        if (viewSaved)
        {
            viewSaved = false;
            animateTo(savedDistance, savedYaw, savedPitch, savedFocusX, savedFocusZ, FOCUS_TIME);
        }
    }

    /**
     * Jumps to the given view at once and stops any running move.
     */
    public void setView(float distance, float yaw, float pitch, float focusX, float focusZ)
    {
        animating = false;
        rotationLeft = 0;
        this.distance = distance;
        this.yaw = yaw;
        this.pitch = pitch;
        this.focusX = focusX;
        this.focusZ = focusZ;
        updateView();
    }

    /**
     * Moves from the current view to the given one in a straight blend over duration seconds.
     */
    public void animateTo(float distance, float yaw, float pitch, float focusX, float focusZ, float duration)
    {
        startDistance = this.distance;
        startYaw = this.yaw;
        startPitch = this.pitch;
        startFocusX = this.focusX;
        startFocusZ = this.focusZ;
        targetDistance = distance;
        targetYaw = yaw;
        targetPitch = pitch;
        targetFocusX = focusX;
        targetFocusZ = focusZ;
        animTime = 0;
        animDuration = duration;
        animating = true;
    }

    /**
     * Turns the camera around the focus by angle radians at speed radians a second; a second call
     * replaces the turn that is left.
     */
    public void rotateBy(float angle, float speed)
    {
        rotationLeft = angle;
        rotationSpeed = Math.abs(speed);
    }

    /**
     * True when no animation or rotation is running.
     */
    public boolean isIdle()
    {
        return !animating && rotationLeft == 0;
    }

    /**
     * Multiplies the distance, so a factor below 1 moves the eye closer.
     */
    public void zoomBy(float factor)
    {
        distance *= factor;
        updateView();
    }

    public void setZoom(float distance)
    {
        this.distance = distance;
        updateView();
    }

    /**
     * Puts the focus on the ground point at once; a running animation is dropped, since the player
     * has taken the camera.
     */
    public void setFocus(float x, float z)
    {
        animating = false;
        focusX = x;
        focusZ = z;
        updateView();
    }

    /**
     * Moves the focus to the ground point, either at once or as an animated move.
     */
    public void moveTo(float x, float z, boolean animated)
    {
        if (animated)
            focusOn(x, z, FOCUS_TIME);
        else
            setFocus(x, z);
    }

    /**
     * Moves the focus to the centre of a building.
     */
    public void moveTo(BuildingState building, boolean animated)
    {
        moveTo(building.getCenterX(), building.getCenterY(), animated);
    }

    public void moveTo(float x, float z)
    {
        setFocus(x, z);
    }

    public void focusOn(BuildingState building)
    {
        focusOn(building.getCenterX(), building.getCenterY(), FOCUS_TIME);
    }

    /**
     * Glides the focus to the ground point over duration seconds, keeping distance, yaw and pitch.
     */
    public void focusOn(float x, float z, float duration)
    {
        animateTo(distance, yaw, pitch, x, z, duration);
    }

    /**
     * The ground point (x, z) under a screen position; a ray that never meets the ground gives the
     * focus.
     */
    public Vector2 screenToWorld(float screenX, float screenY)
    {
        computeAxes();
        float tanHalf = (float) Math.tan(Math.toRadians(width) / 2);
        float aspect = (float) getViewWidth() / getViewHeight();
        float ndcX = 2f * screenX / getViewWidth() - 1f;
        float ndcY = 1f - 2f * screenY / getViewHeight();
        float dirX = forward.x + right.x * ndcX * tanHalf * aspect + upward.x * ndcY * tanHalf;
        float dirY = forward.y + right.y * ndcX * tanHalf * aspect + upward.y * ndcY * tanHalf;
        float dirZ = forward.z + right.z * ndcX * tanHalf * aspect + upward.z * ndcY * tanHalf;
        if (dirY >= 0)
            return new Vector2(focusX, focusZ);
        float t = -eye.y / dirY;
        return new Vector2(eye.x + dirX * t, eye.z + dirZ * t);
    }

    /**
     * The ray from the eye through a screen position, for picking items.
     */
    public Ray getRay(float screenX, float screenY)
    {
        Vector2 ground = screenToWorld(screenX, screenY);
        ray.makeRay(eye.x, eye.y, eye.z, ground.x - eye.x, -eye.y, ground.y - eye.z);
        return ray;
    }

    /**
     * True when the tile rectangle meets the ground area the shared camera sees.
     */
    public static boolean isInView(IntRect rect)
    {
        return visibleArea.intersects(rect);
    }

    /**
     * The screen position of a world point; z holds its scale on screen, 1 at the focus distance
     * and larger nearer the eye.
     */
    public Vector3 worldToScreen(Vector3 point)
    {
        computeAxes();
        float tanHalf = (float) Math.tan(Math.toRadians(width) / 2);
        float aspect = (float) getViewWidth() / getViewHeight();
        float dx = point.x - eye.x;
        float dy = point.y - eye.y;
        float dz = point.z - eye.z;
        float depth = dx * forward.x + dy * forward.y + dz * forward.z;
        float x = (dx * right.x + dy * right.y + dz * right.z) / (depth * tanHalf * aspect);
        float y = (dx * upward.x + dy * upward.y + dz * upward.z) / (depth * tanHalf);
        return new Vector3((x + 1f) * 0.5f * getViewWidth(), (1f - y) * 0.5f * getViewHeight(), distance / depth);
    }

    private int getViewWidth()
    {
        return viewWidth > 0 ? viewWidth : Math.max(1, GraphicsContext.getViewportWidth());
    }

    private int getViewHeight()
    {
        return viewHeight > 0 ? viewHeight : Math.max(1, GraphicsContext.getViewportHeight());
    }

    private static boolean sameAs(Vector3 a, Vector3 b)
    {
        return a.x == b.x && a.y == b.y && a.z == b.z;
    }

    /**
     * The bounding tiles of the ground points under the four screen corners.
     */
    private void updateVisibleArea()
    {
        float w = getViewWidth();
        float h = getViewHeight();
        float[] xs = {0, w, 0, w};
        float[] ys = {0, 0, h, h};
        float minX = Float.MAX_VALUE, minZ = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++)
        {
            Vector2 ground = screenToWorld(xs[i], ys[i]);
            minX = Math.min(minX, ground.x);
            maxX = Math.max(maxX, ground.x);
            minZ = Math.min(minZ, ground.y);
            maxZ = Math.max(maxZ, ground.y);
        }
        visibleArea.left = (int) Math.floor(minX);
        visibleArea.top = (int) Math.floor(minZ);
        visibleArea.width = (int) Math.ceil(maxX) - visibleArea.left + 1;
        visibleArea.height = (int) Math.ceil(maxZ) - visibleArea.top + 1;
    }

    private void computeAxes()
    {
        Vector3.subtract(center, eye, forward);
        forward.normalize();
        // right = forward x up, upward = right x forward
        right.set(forward.y * up.z - forward.z * up.y, forward.z * up.x - forward.x * up.z, forward.x * up.y - forward.y * up.x);
        right.normalize();
        upward.set(right.y * forward.z - right.z * forward.y, right.z * forward.x - right.x * forward.z, right.x * forward.y - right.y * forward.x);
    }

    private void updateView()
    {
        float horizontal = (float) (distance * Math.cos(pitch));
        float eyeX = focusX + (float) (horizontal * Math.sin(yaw));
        float eyeY = (float) (distance * Math.sin(pitch));
        float eyeZ = focusZ + (float) (horizontal * Math.cos(yaw));
        setEyeAndCenter(eyeX, eyeY, eyeZ, focusX, 0, focusZ);
    }
}
