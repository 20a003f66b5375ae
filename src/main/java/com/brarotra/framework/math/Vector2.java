/*
 * Mutable 2D float vector whose instance methods change it in place. scale returns this for
 * chaining, while the static subtract allocates a new vector and copyRotated writes into a given
 * destination. Rotation comes in two forms, by angle or by a precomputed cosine and sine, and the
 * first delegates to the second.
 */
package com.brarotra.framework.math;

import android.util.FloatMath;

public final class Vector2
{
    public float x;
    public float y;

    public Vector2()
    {
        // Do nothing
    }

    public Vector2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public static Vector2 subtract(Vector2 vec1, Vector2 vec2)
    {
        return new Vector2(vec1.x - vec2.x, vec1.y - vec2.y);
    }

    public static void copyRotated(Vector2 src, Vector2 dst, float angle)
    {
        // Copying first means src and dst may be the same object.
        dst.set(src);
        dst.rotate(angle);
    }

    public Vector2 scale(float scaleFactor)
    {
        this.x *= scaleFactor;
        this.y *= scaleFactor;

        return this;
    }

    public void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2 other)
    {
        x = other.x;
        y = other.y;
    }

    public void setZero()
    {
        x = y = 0;
    }

    public float length()
    {
        return FloatMath.sqrt(x * x + y * y);
    }

    public void rotate(float radians)
    {
        rotate((float) Math.cos(radians), (float) Math.sin(radians));
    }

    public void subtract(float x, float y)
    {
        this.x -= x;
        this.y -= y;
    }

    public float getAngle()
    {
        // Polar angle in radians, from -π to π; (0, 1) gives π/2.
        return (float) Math.atan2(y, x);
    }

    public void rotate(float cosTheta, float sinTheta)
    {
        // Both results are computed before x is overwritten, so newY still uses the old x.
        float newX = x * cosTheta - y * sinTheta;
        float newY = x * sinTheta + y * cosTheta;
        x = newX;
        y = newY;
    }

    public float normalize()
    {
        float len = length();
        // A length at or below 0.0001 leaves the vector unchanged rather than dividing by a
        // near-zero value; the length before scaling is returned either way.
        if (len > 0.0001f)
        {
            float invLen = 1f / len;
            x *= invLen;
            y *= invLen;
        }

        return len;
    }

    @Override
    public String toString()
    {
        // Formats as "x,y" with no spaces or brackets, for example "1.0,2.0".
        return x + "," + y;
    }
}
