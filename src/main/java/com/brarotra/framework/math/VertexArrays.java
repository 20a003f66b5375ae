/*
 * Helpers over flat vertex arrays laid out as interleaved x, y pairs, which are changed in place,
 * plus a scalar quadratic Bézier evaluator.
 */
package com.brarotra.framework.math;

public final class VertexArrays
{
    private static float[] scratchA = new float[4];
    private static float[] scratchB = new float[4];
    private static float[] scratchC = new float[4];
    private static float[] scratchD = new float[4];
    private static float[] scratchE = new float[2];
    private static float[] scratchF = new float[4];

    private static float[] scratchG = new float[2];
    private static float[] scratchH = new float[2];

    private static Vector2 tempVector = new Vector2();

    public static float quadraticBezier(float start, float control, float end, float t)
    {
        // Two linear interpolations along the control polygon, then one between their results:
        // start 0, control 10 and end 0 at t 0.5 give 5.
        float part1 = (1 - t) * start + t * control;
        float part2 = (1 - t) * control + t * end;

        return t * part2 + (1 - t) * part1;
    }

    public static void scaleVertices(float[] verts, int vertexCount, float scaleX, float scaleY)
    {
        // vertexCount counts pairs, so verts needs at least 2 * vertexCount floats; any later
        // entries are left untouched.
        for (int i = 0; i < vertexCount; i++)
        {
            int j = 2 * i;
            verts[j] *= scaleX;
            verts[j + 1] *= scaleY;
        }
    }

    public static float[] translateVertices(float[] verts, int vertexCount, float transX, float transY)
    {
        for (int i = 0; i < vertexCount; i++)
        {
            int j = 2 * i;
            // Subtracts the offsets, so trans (1, 1) moves (3, 4) to (2, 3); the same array is
            // returned.
            verts[j] -= transX;
            verts[j + 1] -= transY;
        }

        return verts;
    }
}
