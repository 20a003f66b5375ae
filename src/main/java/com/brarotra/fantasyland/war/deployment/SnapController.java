/*
 * Scrolls a war scene's camera sideways between snap points in response to drags, and preloads and
 * builds the scene's armies. Touch down records the start x and time in a DragSample and starts a
 * drag if allowed; touch moves pan the camera; touch up picks a target through snapToPoint, which
 * sets a velocity and a remaining time that onUpdate spends frame by frame until the camera lands
 * on the target and onSnapped runs. scrollTo needs setSnapPoints to have been called first, since
 * it reads the array without a null check. Subclasses supply buildContent, which start runs,
 * onSnapped, and onCancel, which runs on a Cancel event.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.ui.fightingscene.menu.CancelWarScene;
import com.brarotra.fantasyland.war.WarFormation;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.framework.events.Event;

public abstract class SnapController extends BaseWarScene {

    protected int selectedIndex = -1;
    /**
     * Index of the snap point last chosen; -1 until a snap or scrollTo sets it.
     */
    protected int snapIndex = -1;

    protected WarFormation panel;
    protected CancelWarScene animator;

    private float[] snapPoints;
    private float targetPosition;
    private float slideVelocity;
    /**
     * Seconds left in the running slide: positive while sliding, -1 once a slide finishes or
     * scrollTo runs, 0 before any slide.
     */
    private float slideRemaining;

    private DragSample dragSample = new DragSample();
    private boolean dragging = false;
    /**
     * Minimum horizontal travel, 4% of screen width, for a quick drag to step to a neighbouring
     * point; fixed when the class loads.
     */
    private static final int dragThreshold = (int) (WarManager.screenWidth * 0.04f);

    private static final float snapDuration = 0.2f;
    public static final float snapDistance = camera.getWidth() * 0.3f;

    protected WarSceneData scene;

    public SnapController(WarManager warManager, WarSceneData scene) {
        super(warManager);
        this.scene = scene;
    }

    private void snapToPoint(float x, long time) {
        if (snapPoints != null) {
            // Starting bound for the search: a point a full camera width or more from the centre
            // is never picked, leaving the previous target and index in place.
            float nearest = camera.getWidth();
            float current = camera.getCenterX();
            if (time - dragSample.time >= 100) {
                // Drag lasted at least 100 ms — snap to the nearest snap point
                for (int i = 0; i < snapPoints.length; ++i) {
                    // distance between scroller and a snap point
                    float dist = Math.abs(snapPoints[i] - current);
                    if (dist < nearest) {
                        nearest = dist;
                        targetPosition = snapPoints[i];
                        snapIndex = i;
                    }
                }
            } else {
                // A quick drag shorter than the threshold keeps snapIndex, so the camera slides
                // back to the current point.
                if (Math.abs(x - dragSample.position) > dragThreshold) {
                    // Quick drag: step one snap point in the drag direction
                    boolean leftSnap = x - dragSample.position < 0;
                    if (leftSnap) {
                        if (snapIndex > 0)
                            --snapIndex;
                    } else {
                        if (snapIndex < snapPoints.length - 1)
                            ++snapIndex;
                    }
                }
                targetPosition = snapPoints[snapIndex];
            }

            // Calculate the velocity of the sliding animation from the slide time
            slideVelocity = (targetPosition - current) / snapDuration;
            // Example: from centre 500 to target 600, velocity is 100 / 0.2 = 500 units per
            // second, which onUpdate applies over these 0.2 seconds.
            slideRemaining = snapDuration;
        }
    }

    private boolean isDragAllowed(float x, float y) {
        // Enable dragging when not animating a snap and the touch did not
        // happen in the right-hand corners.
        boolean allow = !(slideRemaining > 0);
        // Rejects touches in the top-right and bottom-right squares whose side is twice the panel
        // height; with width 1280 and panel height 60, that is x above 1160 with y below 120 or
        // above screen height minus 120.
        allow = allow && !(x > WarManager.screenWidth - WarManager.panelHeight * 2 && (y < WarManager.panelHeight * 2 || y > WarManager.screenHeight - WarManager.panelHeight * 2));
        return allow;
    }

    @Override
    public void start() {
        super.start();
        buildContent();

    }

    @Override
    protected void onUpdate(float timeElapsed) {
        if (slideRemaining > 0) {
            // If the slide is still ongoing, calculate the distance to
            // move in the elapsed cycle time.
            float pos = slideVelocity * timeElapsed;
            camera.translate(pos, 0.0f);
            slideRemaining -= timeElapsed;
            if (slideRemaining <= 0) {
                // This slide is finished - place the camera on the target
                // and announce the arrival at the selected target.
                slideRemaining = -1;
                // Setting the centre exactly removes drift from the last frame, whose step can run
                // past the remaining time; the -1 above keeps this block from running again.
                camera.setCenter(targetPosition, camera.getCenterY());
                onSnapped();
            }
        }
    }

    @Override
    public void onTouch(float x, float y) {
    }

    @Override
    public void onTouchUp(float x, float y) {
    }

    @Override
    protected void onTouchUp(float x, float y, long timeStamp) {
        // Only a drag accepted at touch down ends in a snap.
        if (dragging) {
            lastX = x;
            lastY = y;
            snapToPoint(x, timeStamp);
            dragging = false;
        }
    }

    @Override
    protected void onTouchDown(float x, float y, long timeStamp) {
        if (isDragAllowed(x, y)) {
            dragSample.position = x;
            dragSample.time = timeStamp;
            lastX = x;
            lastY = y;
            dragging = true;
        }
    }

    @Override
    protected void onTouchMove(float x, float y, long timeStamp) {
        if (dragging) {
            // Moves the camera opposite to the finger so the content follows it; vertical motion
            // pans the camera as well.
            camera.translate(lastX - x, lastY - y);
            lastX = x;
            lastY = y;
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
        // Only Cancel events are handled; other types are ignored.
        case Cancel:
            onCancel();
            break;
        }
    }

    public void scrollTo(int snapIndex) {
        // Clamps out-of-range indices, so 5 with three points becomes 2, then jumps without
        // animation and cancels any running slide.
        if (snapIndex >= snapPoints.length)
            snapIndex = snapPoints.length - 1;
        else if (snapIndex < 0)
            snapIndex = 0;
        targetPosition = snapPoints[snapIndex];
        slideRemaining = -1;
        this.snapIndex = snapIndex;
        camera.setCenter(targetPosition, camera.getCenterY());
        onSnapped();
    }

    public void setSnapPoints(float[] points) {
        // Copies the points so later changes to the caller's array do not move them, then shifts
        // them all so the first point sits at the current camera centre: {0, 400, 800} with centre
        // 240 becomes {240, 640, 1040}.
        snapPoints = new float[points.length];
        System.arraycopy(points, 0, snapPoints, 0, points.length);
        float offset = camera.getCenterX() - points[0];
        for (int i = 0; i < snapPoints.length; ++i)
            snapPoints[i] += offset;
    }

    @Override
    public void stop() {
        super.stop();

        // Nulling the animator lets a second stop skip the release.
        if (animator != null) {
            animator.release();
            animator = null;
        }
    }

    protected abstract void buildContent();

    protected abstract void onSnapped();

    protected abstract void onCancel();

    @Override
    protected void prepareBattle() {
        BattleSegmentLayout layout;

        // Without a scene or an active layout there is nothing to preload.
        if (scene == null || scene.getActiveLayout() == null)
            return;

        for (BattleSegmentLayout configLayout : scene.getActiveLayout().getSegments()) {
            layout = configLayout;
            // Queues each segment's warrior resources for preloading.
            ResourcePreloader.addArmyResources(layout.getWarriors());
        }
    }

    @Override
    protected void setupArmies() {
        // Only replay data can turn on the rival layout.
        boolean useRivalLayout = false;
        if (scene.replayData != null) {
            useRivalLayout = scene.replayData.usesRivalLayout();
        }
        panel = new WarFormation(warManager, scene.getActiveLayout(), scene.useMainLayout, useRivalLayout);
    }

    @Override
    public boolean isInBounds(float x, float y) {
        // Reports no point as inside this scene's bounds.
        return false;
    }

    @Override
    public void onFinish() {
    }

    public WarSceneData getScene() {
        return scene;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
