/*
 * Plays a fixed sequence of camera clips against the shared camera held by CameraManipulation.
 * start applies the first clip. Each update call then asks the current clip whether it is done,
 * and when it is, advances the index and applies the next clip. A rotation-loop clip never reports
 * done, so the sequence stays on it. A move-and-settle clip ends once the camera reports idle.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.manipulation.MyCamera;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;

public class CameraRouting
{
    private CameraRouting.Clip[] clips;
    /**
     * Stays at -1 until start runs. Update does nothing while the index is outside the array, so
     * calls made before start or after the last clip are ignored.
     */
    private int currentIndex = -1;

    public CameraRouting(CameraRouting.Clip[] clips)
    {
        this.clips = clips;
    }

    public void start()
    {
        currentIndex = 0;
        // Needs at least one clip, because an empty array makes startFirstClip index past the end.
        startFirstClip();
    }

    public void update(float delta)
    {
        if (currentIndex < 0 || currentIndex >= clips.length)
            return;

        // When a clip's update returns true, the next clip is applied in the same frame. Once the
        // index passes the last clip, nothing more is applied and isFinished turns true.
        if (clips[currentIndex].update(delta))
        {
            ++currentIndex;
            if (!isFinished())
                clips[currentIndex].apply();
        }
    }

    public void startFirstClip()
    {
        clips[0].apply();
    }

    public boolean isFinished()
    {
        return currentIndex >= clips.length;
    }

    public static class Clip
    {
        private Type type;

        // both types
        private float duration;
        // finishOnCameraStay
        private float yaw;
        private float distance;
        private float pitch;
        private float targetDistance;
        private float targetPitch;

        // both types
        private float rotation;

        // finishOnCameraStay
        private float focusX;
        private float focusY;
        private float targetFocusX;
        private float targetFocusY;

        public static Clip createRotationLoop(float rotation, float duration)
        {
            Clip clip = new Clip();
            clip.type = Type.rotationLoop;
            clip.rotation = rotation;
            clip.duration = duration;

            return clip;
        }

        public static Clip createFinishOnCameraStay(
                float yaw, float distance, float pitch, float focusX, float focusY,
                float targetYaw, float targetDistance, float targetPitch,
                float targetFocusX, float targetFocusY, float duration)
        {
            Clip clip = new Clip();
            clip.type = Type.finishOnCameraStay;
            clip.duration = duration;

            clip.yaw = yaw;
            clip.distance = distance;
            clip.pitch = pitch;
            clip.focusX = focusX;
            clip.focusY = focusY;

            // The target yaw is kept in the rotation field, which apply passes to animateTo as the
            // yaw.
            clip.rotation = targetYaw;
            clip.targetDistance = targetDistance;
            clip.targetPitch = targetPitch;
            clip.targetFocusX = targetFocusX;
            clip.targetFocusY = targetFocusY;

            return clip;
        }

        public void apply()
        {
            MyCamera myCamera = CameraManipulation.camera;
            switch (type)
            {
                case rotationLoop:
                    myCamera.rotateBy(rotation, duration);
                    break;

                case finishOnCameraStay:
                    myCamera.setView(distance, yaw, pitch, focusX, focusY);
                    myCamera.animateTo(targetDistance, rotation, targetPitch, targetFocusX, targetFocusY, duration);
                    break;
                default: break;
            }
        }

        public boolean update(float delta)
        {
            MyCamera myCamera = CameraManipulation.camera;
            switch (type)
            {
                case finishOnCameraStay:
                    // Finishes as soon as the camera reports idle.
                    return myCamera.isIdle();

                case rotationLoop:
                    // Restarts the same rotation each time the camera goes idle and never returns
                    // true, so a sequence can't advance past this clip.
                    if (myCamera.isIdle())
                        myCamera.rotateBy(rotation, duration);
                    return false;
                default:
                    return true;
            }
        }

        public static enum Type
        {
            finishOnCameraStay,
            rotationLoop
        }
    }
}
