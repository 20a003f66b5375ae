/*
 * A Renderable that also has a 3D position, set from components and read back as a vector.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.Vector3;

public interface Renderable3D extends Renderable
{
    void setPosition(float x, float y, float z);
    Vector3 getPosition();
}
