/*
 * Holds a 2D affine transform as a 2x2 linear part plus a translation, mapping a point to x' =
 * m00*x + m01*y + translateX and y' = m10*x + m11*y + translateY. The static builders and multiply
 * write into a caller-supplied out object and return it, so callers can reuse instances. The scale
 * and rotation getters read their values back from the columns of the linear part.
 */
package com.brarotra.framework.math;

public class Transform2D
{
    private static Transform2D identity = new Transform2D();

    /**
     * m00 and m10 form the first column, the image of the x axis; m01 and m11 form the second
     * column, the image of the y axis.
     */
    public float m00;
    public float m10;
    public float m01;
    public float m11;
    public float translateX;
    public float translateY;

    public Transform2D()
    {
        reset();
    }

    public static Transform2D setTransform(float x, float y, float sx, float sy, float r, Transform2D out)
    {
        float cos = (float) Math.cos(r);
        float sin = (float) Math.sin(r);
        // Builds rotation times scale, so a point is scaled along its own axes first, then rotated
        // by r radians, then moved to (x, y).
        out.m00 = cos * sx;
        out.m10 = sin * sx;
        out.m01 = -sin * sy;
        out.m11 = cos * sy;
        out.translateX = x;
        out.translateY = y;

        return out;
    }

    public static Transform2D setTranslation(float x, float y, Transform2D out)
    {
        out.m00 = 1;
        out.m10 = 0;
        out.m01 = 0;
        out.m11 = 1;
        out.translateX = x;
        out.translateY = y;

        return out;
    }

    public void reset()
    {
        m00 = 1;
        m10 = 0;
        m01 = 0;
        m11 = 1;
        translateX = 0;
        translateY = 0;
    }

    public static Transform2D multiply(Transform2D a, Transform2D b, Transform2D out)
    {
        // The result applies a first and then b; every value goes into a local before any write,
        // so out may be a or b.
        float m00 = a.m00 * b.m00 + a.m10 * b.m01;
        float m10 = a.m00 * b.m10 + a.m10 * b.m11;
        float m01 = a.m01 * b.m00 + a.m11 * b.m01;
        float m11 = a.m01 * b.m10 + a.m11 * b.m11;
        float tx = a.translateX * b.m00 + a.translateY * b.m01 + b.translateX;
        float ty = a.translateX * b.m10 + a.translateY * b.m11 + b.translateY;

        out.m00 = m00;
        out.m10 = m10;
        out.m01 = m01;
        out.m11 = m11;
        out.translateX = tx;
        out.translateY = ty;

        return out;
    }

    public void scale(float scale)
    {
        scale(scale, scale);
    }

    public void scale(float scaleX, float scaleY)
    {
        // Sets an absolute scale rather than multiplying: each column is rescaled to the requested
        // length and keeps its direction, so a column of length 4 asked for 2 is multiplied by
        // 0.5. A zero-length column gives an infinite or NaN ratio.
        float ratioX = scaleX / getScaleX();
        m00 *= ratioX;
        m10 *= ratioX;

        float ratioY = scaleY / getScaleY();
        m01 *= ratioY;
        m11 *= ratioY;
    }

    public float getRotation()
    {
        // Returns the angle of the first column, which is where the x axis points.
        return (float) Math.atan2(m10, m00);
    }

    public float getTranslateX()
    {
        return translateX;
    }

    public float getTranslateY()
    {
        return translateY;
    }

    public float getScaleX()
    {
        return (float) Math.sqrt(m00 * m00 + m10 * m10);
    }

    public float getScaleY()
    {
        return (float) Math.sqrt(m01 * m01 + m11 * m11);
    }

    public void flipHorizontal()
    {
        // Negates the first row, which mirrors output x; the translation is untouched.
        m00 = -m00;
        m01 = -m01;
    }

    public void flipVertical()
    {
        // Negates the second row, which mirrors output y; the translation is untouched.
        m10 = -m10;
        m11 = -m11;
    }

}
