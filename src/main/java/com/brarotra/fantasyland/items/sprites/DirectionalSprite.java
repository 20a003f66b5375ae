/*
 * Moves a billboard character over free city cells, alternating between idling in place and
 * walking in a straight line to a cell the CityScene picks. update advances that state, then turns
 * the walk direction, measured against the camera eye, into one of eight facing frames. It uses
 * the first eight frames while walking and the last eight while idle. draw only renders the frame
 * update selected, so update must run first each frame.
 */
package com.brarotra.fantasyland.items.sprites;

import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.SequentialSprite3D;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class DirectionalSprite extends Spatial3DSprite {

    /**
     * Read once at class load from the camera; every sprite uses this vector for facing and
     * orientation.
     */
    private static final Vector3 SHARED_CONFIG = CameraManipulation.camera.getEye();
    private final int directionCount = 8;

    private float idleTimer;
    private float targetX;
    private float targetY;
    /**
     * Kept at unit length by the constructor and setTarget, so speed alone sets the distance
     * covered per second.
     */
    private Vector2 velocity;
    private float speed;

    private int frameIndex;

    private SequentialSprite3D[] frames;

    public DirectionalSprite(int[] smallSprite, int[] bigSprite, float size, float speed) {
        SequentialSprite3D[] smallSprites = createFrames(smallSprite, size);
        SequentialSprite3D[] bigSprites = createFrames(bigSprite, size);
        // frames holds the first array's eight directions at 0–7 and the second array's at 8–15.
        frames = new SequentialSprite3D[smallSprites.length + bigSprites.length];
        System.arraycopy(smallSprites, 0, frames, 0, smallSprites.length);
        System.arraycopy(bigSprites, 0, frames, smallSprites.length, bigSprites.length);

        float direction = MathUtils.randomFloat(MathUtils.TWO_PI);
        velocity = new Vector2((float) Math.cos(direction), (float) Math.sin(direction));
        this.speed = speed;
    }

    private static SequentialSprite3D createFrame(int id, float size) {
        SequentialSprite3D sprite = new SequentialSprite3D();
        sprite.setTexId(id);
        sprite.setWidthConstrainProportion(size);
        sprite.setLoop(true);
        sprite.setChangeTime(0.15f);
        return sprite;
    }

    private void pickNewTarget() {
        // On arrival the sprite snaps exactly onto the target, removing overshoot from the last
        // step, then idles for 3 to 10 seconds.
        idleTimer = MathUtils.randomFloatRange(3f, 10f);
        setPosition(targetX, position.y, targetY);
    }

    private void setTarget(float newX, float newY) {
        targetX = newX;
        targetY = newY;
        velocity.set(newX - position.x, newY - position.z);
        velocity.normalize();
    }

    /**
     * Expands five images into eight directions: slots 5, 6 and 7 reuse images 3, 2 and 1 mirrored
     * in x, so images needs at least five entries.
     */
    private SequentialSprite3D[] createFrames(int[] images, float size) {
        SequentialSprite3D[] result = new SequentialSprite3D[8];
        result[0] = createFrame(images[0], size);
        result[1] = createFrame(images[1], size);
        result[2] = createFrame(images[2], size);
        result[3] = createFrame(images[3], size);
        result[4] = createFrame(images[4], size);
        result[5] = createFrame(images[3], size);
        result[5].setMappingType(SpriteRects.INVERSE_X);
        result[6] = createFrame(images[2], size);
        result[6].setMappingType(SpriteRects.INVERSE_X);
        result[7] = createFrame(images[1], size);
        result[7].setMappingType(SpriteRects.INVERSE_X);
        return result;
    }

    public void update(CityScene hero, float dt) {
        if (hero == null)
            return;
        // A non-negative idleTimer means idle. A new sprite starts at 0, so it picks its first
        // target on its first update. A failed pick retries after 0.5 to 1 second.
        if (idleTimer >= 0) {
            idleTimer -= dt;
            if (idleTimer <= 0) {
                Vector2 newTarget = hero.pickCell(position.x, position.z);
                if (newTarget != null)
                    setTarget(newTarget.x, newTarget.y);
                else
                    idleTimer = MathUtils.randomFloatRange(0.5f, 1f);
            }
        } else {
            float movement = speed * dt;
            translate(movement * velocity.x, 0, movement * velocity.y);
            // Arrival is tested on an axis whose unit component is large. If |x| is at most 0.5,
            // |y| is at least about 0.87, so neither division uses a tiny divisor. The ratio turns
            // zero or negative once the sprite reaches or passes the target.
            if (Math.abs(velocity.x) > 0.5f) {
                if ((targetX - position.x) / velocity.x <= 0)
                    pickNewTarget();
            } else {
                if ((targetY - position.z) / velocity.y <= 0)
                    pickNewTarget();
            }
        }

        // Half of one of the eight direction sectors
        float leftAngle = MathUtils.PI_8;
        // The angle runs from the sprite-to-camera direction to the walk direction, so facing
        // frames stay correct as the camera moves.
        float angle = MathUtils.angleBetween(SHARED_CONFIG.x - position.x, SHARED_CONFIG.z - position.z, velocity.x, velocity.y);
        // The half-sector shift centers each bucket on its direction. An angle within half a
        // sector of a full turn yields directionCount and wraps to 0.
        int newIdx = (int) ((angle + leftAngle) / 0.7853982f);
        if (newIdx >= directionCount)
            newIdx = 0;
        // idleTimer is negative while walking, so only idle sprites use the upper eight frames.
        if (idleTimer > 0)
            newIdx += directionCount;

        SequentialSprite3D oldSprite = frames[frameIndex];
        SequentialSprite3D curSprite = oldSprite;
        if (frameIndex != newIdx) {
            curSprite = frames[newIdx];
            // Carrying the current frame over stops the animation from restarting when the facing
            // changes.
            curSprite.setCurrentFrame(oldSprite.getCurrentFrame());
            frameIndex = newIdx;
        }

        curSprite.setPosition(position.x, position.y, position.z);
        curSprite.updateRight(SHARED_CONFIG.x, SHARED_CONFIG.y, SHARED_CONFIG.z);
    }

    @Override
    public void draw(GL10 gl, float dt) {
        frames[frameIndex].render(dt);
    }

    public void reset(float x, float y, float z) {
        // Setting the target to the new spot stops a later arrival snap from jumping back to an
        // old target.
        setPosition(x, y, z);
        targetX = x;
        targetY = z;
    }
}
