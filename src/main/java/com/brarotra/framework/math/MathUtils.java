/*
 * Static float and integer helpers shared by the math types: clamping, random numbers, degree and
 * radian conversion, angle wrapping, vector length and rotation, digit counting, a
 * point-in-polygon test and packing two ints into a long. Each result depends only on the
 * arguments, except the random helpers, which also draw on Math.random. The angle helpers work in
 * radians, except wrapDegrees, and angleBetween relies on wrapTwoPi for its range.
 */
package com.brarotra.framework.math;

import android.util.FloatMath;

public final class MathUtils
{
    public static final float TWO_PI = (float) Math.PI * 2.0F;
    public static final float PI_HALF = (float) Math.PI * 0.5F;
    public static final float PI_8 = (float) Math.PI / 8.0F;

    private static Vector2 tempVector = new Vector2();
    private static float[] tempPoint = new float[2];
    private static float[] tempBuffer4 = new float[4];
    private static float[] tempBuffer4b = new float[4];

    /**
     * If min is greater than max, max is returned. Otherwise the value is limited to the range
     * from min to max.
     */
    public static float clamp(float val, float min, float max)
    {
        // An inverted range wins over the value: clamp(5, 10, 2) returns 2.
        if (min > max)
            return max;
        else if (val < min)
            return min;
        else if (val > max)
            return max;
        else
            return val;
    }

    public static float angleBetween(float fromX, float fromY, float toX, float toY)
    {
        // Takes the difference of the two polar angles and wraps it into 0 to 2π: from (1,0) to
        // (0,1) gives π/2, while from (0,1) to (1,0) gives -π/2, which wraps to 3π/2.
        float angleBetween = (float) (Math.atan2(toY, toX) - Math.atan2(fromY, fromX));

        return wrapTwoPi(angleBetween);
    }

    public static float distance(Vector2 first, Vector2 second)
    {
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        // FloatMath.sqrt is Android's float square root, so no cast from double is needed.
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    /**
      *
      * @param maxMagnitude Maximum value allowed
      */
    public static float clampMagnitude(float val, float maxMagnitude)
    {
        // Keeps the sign and caps the size: val -7 with maxMagnitude 5 gives -5.
        if (Math.abs(val) > maxMagnitude)
        {
            boolean pos = val > 0;
            return pos ? maxMagnitude : -maxMagnitude;
        }
        else
        {
            return val;
        }
    }

    /**
      * Generate a random integer between zero and a limit
      * @param maxVal exclusive upper bound
      * @return Random integer
      */
    public static int randomInt(int maxVal)
    {
        return randomIntRange(0, maxVal);
    }

    /**
      * Generate a random integer between two numbers
      * @param min inclusive lower bound
      * @param max exclusive upper bound
      * @return Random integer
      */
    public static int randomIntRange(int min, int max)
    {
        // Math.random is below 1, so the product truncates to a value from 0 up to max - min - 1:
        // min 3 and max 7 yield 3 to 6.
        return min + (int) (Math.random() * ((max - min)));
    }

    public static float randomFloat(float maxVal)
    {
        return (float) Math.random() * maxVal;
    }

    public static float randomFloatRange(float min, float max)
    {
        return min + (float) Math.random() * (max - min);
    }

    public static boolean randomBoolean()
    {
        return Math.random() < 0.5;
    }

    public static boolean randomChance(float percentChance)
    {
        // Compares against a value in [0, 1), so the argument acts as a fraction: 0.25 succeeds
        // about a quarter of the time, and 1 or more always succeeds.
        return Math.random() < percentChance;
    }

    public static float toRadians(float degrees)
    {
        // Multiplies by the degrees-to-radians factor, so 180 degrees gives about 3.1416.
        return degrees * 0.017453292F;
    }

    public static float toDegrees(float radians)
    {
        return radians * 57.295776F;
    }

    public static void rotate(float[] vector, float radians)
    {
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);

        float x = vector[0];
        float y = vector[1];

        // Applies the standard 2D rotation matrix; x and y are saved first, so the second line
        // still sees the original x.
        vector[0] = (x * cos + (-sin) * y);
        vector[1] = (x * sin + y * cos);
    }

    public static float wrapRadians(float angleIn)
    {
        int halfTurns;
        float angle = angleIn;

        if (angle < -(float) Math.PI)
        {
            // halfTurns / 2 is integer division and gives the whole turns to add: -4 gives
            // halfTurns 2, so one turn is added for about 2.283.
            halfTurns = (int) (-angle / (float) Math.PI) + 1;
            angle += halfTurns / 2 * (float) Math.PI * 2.0F;
        }

        if (angle >= (float) Math.PI)
        {
            // Same step in the other direction: 3.5 gives halfTurns 2 and about -2.783, while 7
            // gives halfTurns 3, still one turn, and about 0.717.
            halfTurns = (int) (angle / (float) Math.PI) + 1;
            angle -= halfTurns / 2 * (float) Math.PI * 2.0F;
        }

        return angle;
    }

    public static float wrapTwoPi(float val)
    {
        float angle = val;
        if (angle < 0f)
        {
            // Adds one more turn than -angle holds, so the result is non-negative: -1 plus one
            // turn gives about 5.283.
            int turns = (int) (-angle / (2.0F * (float) Math.PI)) + 1;
            angle += turns * (float) Math.PI * 2.0F;
        }

        if (angle >= (2.0F * (float) Math.PI))
        {
            // Removes whole turns only: 7 minus one turn gives about 0.717.
            angle -= (int) (angle / (2.0F * (float) Math.PI)) * (float) Math.PI * 2.0F;
        }

        return angle;
    }

    public static float wrapDegrees(float val)
    {
        float angle = val;
        // Each pass moves the angle by one turn, so the cost grows with the size of the input; 725
        // gives 5 and -30 gives 330.
        while (angle >= 360.0F)
            angle -= 360.0F;

        while (angle < 0f)
            angle += 360.0F;

        return angle;
    }

    public static Vector2 rotatedExtents(float width, float height, float angle)
    {
        // Rotates two adjacent corners of a box centred on the origin; the other two corners are
        // their negations and give the same absolute values. Width 2 and height 1 at π/2 become
        // (-1, 2) and (-1, -2), so the result is (1, 2).
        float[] p1 = {width, height};
        float[] p2 = {-width, height};

        rotate(p1, angle);
        rotate(p2, angle);

        float maxWidth = Math.max(Math.abs(p1[0]), Math.abs(p2[0]));
        float maxHeight = Math.max(Math.abs(p1[1]), Math.abs(p2[1]));

        return new Vector2(maxWidth, maxHeight);
    }

    public static float length(float x, float y)
    {
        return FloatMath.sqrt(x * x + y * y);
    }

    public static float lengthSquared(float x, float y)
    {
        return x * x + y * y;
    }

    public static int countDigits(int integer)
    {
        int count = 1;
        // Integer division truncates toward zero, so a negative number's digits are counted
        // without the sign and 0 counts as one digit: 12345 gives 5 and -40 gives 2.
        int remainder = integer / 10;

        while (remainder != 0)
        {
            remainder /= 10;
            count++;
        }

        return count;
    }

    public static double reduceByTens(int val)
    {
        double result = val;

        // Divides until the value is below 1, so 345 gives 0.345; 0 and negative values come back
        // unchanged.
        while (result >= 1.0)
        {
            result /= 10;
        }

        return result;
    }

    // Even-odd crossing test of a point against a polygon
    public static boolean isPointInPolygon(Size[] points, int px, int py)
    {
        int wn = 0;

        int ax = 0;
        int ay = 0;
        int bx = 0;
        int by = 0;

        // At least one point is needed, because the first edge checked runs from the last point
        // back to the first.
        int length = points.length;
        int previousPointIndex = length - 1;
        int[] previousPoint = { points[previousPointIndex].width, points[previousPointIndex].height };
        int[] currentPoint = new int[2];

        for (int i = 0; i < length; i++)
        {
            currentPoint[0] = points[i].width;
            currentPoint[1] = points[i].height;

            // a becomes the endpoint with the smaller x (the current point on a tie), so bx - ax
            // is never negative below.
            if (currentPoint[0] > previousPoint[0])
            {
                ax = previousPoint[0];
                ay = previousPoint[1];

                bx = currentPoint[0];
                by = currentPoint[1];
            }
            else
            {
                ax = currentPoint[0];
                ay = currentPoint[1];

                bx = previousPoint[0];
                by = previousPoint[1];
            }

            // Check if the edge spans px horizontally
            if ((currentPoint[0] < px) == (px <= previousPoint[0]))
            {
                // Check if the point lies below the edge at px
                if ((py - ay) * (bx - ax) < (px - ax) * (by - ay))
                {
                    // Each qualifying crossing flips the parity. For the square
                    // (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the edge at y 10
                    // passes, giving one flip, so the point is inside.
                    wn = (wn == 0 ? 1 : 0);
                }
            }

            previousPoint[0] = currentPoint[0];
            previousPoint[1] = currentPoint[1];
        }

        return wn != 0;
    }

    public static long packInts(int leftInt, int rightInt)
    {
        // The left value fills the high 32 bits.
        long retVal = ((long) leftInt << 32) & ~0xFFFFFFFFL;
        // Masking stops a negative right value from sign-extending over the high half: packInts(1,
        // -1) gives 0x00000001FFFFFFFF.
        retVal |= (long) rightInt & 0xFFFFFFFFL;
        return retVal;
    }



}
