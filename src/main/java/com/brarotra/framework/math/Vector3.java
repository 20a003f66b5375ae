/*
 * Mutable 3D float vector with copy, set, length and normalization, plus static lerp and subtract
 * that write into a caller-supplied out vector. The instance normalize passes itself as both the
 * input and the output of the static form.
 */
package com.brarotra.framework.math;

import android.util.FloatMath;

public class Vector3
{
    public float x;
    public float y;
    public float z;

    public Vector3()
    {
        //Do nothing
    }

    public Vector3(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(Vector3 copyFrom)
    {
        this.x = copyFrom.x;
        this.y = copyFrom.y;
        this.z = copyFrom.z;
    }

    public void set(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(Vector3 other)
    {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    public float length()
    {
        return FloatMath.sqrt(x * x + y * y + z * z);
    }

    public float normalize()
    {
        return Vector3.normalize(this, this);
    }

    public static float normalize(Vector3 vector, Vector3 out)
    {
        float len = vector.length();
        // Unlike Vector2 there is no length threshold, so a zero vector gives an infinite inverse
        // and NaN components. The returned value is the length before scaling.
        float invLen = 1.0f / len;
        out.x = vector.x * invLen;
        out.y = vector.y * invLen;
        out.z = vector.z * invLen;

        return len;
    }

    public static void lerp(Vector3 from, Vector3 to, float t, Vector3 out)
    {
        // t 0 gives from, t 1 gives to and t 0.5 the midpoint; t outside 0 to 1 extrapolates. Each
        // component is read before its own write, so out may be from or to.
        out.x = from.x + (to.x - from.x) * t;
        out.y = from.y + (to.y - from.y) * t;
        out.z = from.z + (to.z - from.z) * t;

    }

    public static void subtract(Vector3 a, Vector3 b, Vector3 out)
    {
        // out may be a or b, since each component is read before it is written.
        out.x = a.x - b.x;
        out.y = a.y - b.y;
        out.z = a.z - b.z;
    }
}
