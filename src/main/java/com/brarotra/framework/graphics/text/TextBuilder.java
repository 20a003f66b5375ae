/*
 * Builds a textured quad mesh for a string from a SpriteSheet. Each character maps to a cell of a
 * glyph grid 16 cells wide inside the sheet's atlas region, and writeGlyphQuad writes its UVs. A
 * unit quad is scaled and shifted for each character so the quads are spaced evenly around the
 * origin. The vertex and UV arrays are then copied into native FloatArrays and wrapped in a
 * SpriteRects bound to the atlas group's texture.
 */
package com.brarotra.framework.graphics.text;

import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.VertexArrays;
import com.brarotra.ndk.graphics.FloatArray;
import com.brarotra.ndk.graphics.SpriteRects;

public class TextBuilder
{
    public static SpriteRects buildTextMesh(SpriteSheet sheet, String string, float textHeight, float spacePercentage, float xOffset, float yOffset)
    {
        AtlasRegion region = AtlasManager.getInstance().getRegion(sheet.getId());
        float textWidth = textHeight / sheet.getAspectRatio();
        float unitWidth = sheet.getColumns() / (float) region.getTextureWidth();
        float unitHeight = sheet.getRows() / (float) region.getTextureHeight();
        float deltaU = region.getLeftU();
        float deltaV = region.getTopV();

        float[] vertices = new float[string.length() * 8];
        float[] uv = new float[string.length() * 8];
        float[] cellVertices = new float[8];
        // Span between the first and last quad offsets; 3 characters with textHeight 10 and
        // spacePercentage 0.8 give 16, so the offsets below are -8, 0 and 8.
        float distance = (string.length() - 1) * textHeight * spacePercentage;

        // Insets of half a texel across and three quarters of a texel down, applied on both sides
        // of each cell to keep sampling inside it.
        float du = 0.5f / region.getTextureWidth();
        float dv = 0.75f / region.getTextureHeight();
        for (int i = 0; i < string.length(); i++)
        {
            // Characters are read from the end, so the last character gets index 0 and the first
            // offset.
            char ch = string.charAt(string.length() - i - 1);
            // The offset -48 maps the char '0' (48) to glyph 0.
            writeGlyphQuad(uv, ch, i, -48, unitWidth, unitHeight, du, dv, deltaU, deltaV);
            System.arraycopy(GraphicsContext.QUAD_VERTICES, 0, cellVertices, 0, 8);
            VertexArrays.scaleVertices(cellVertices, 4, textHeight, textWidth);
            VertexArrays.translateVertices(cellVertices, 4, i * textHeight * spacePercentage - 0.5f * distance, 0);
            System.arraycopy(cellVertices, 0, vertices, i * 8, 8);
        }
        // Skipped when both offsets are zero; translateVertices takes the point count, which is
        // half the float count.
        if (xOffset != 0 || yOffset != 0)
            VertexArrays.translateVertices(vertices, vertices.length / 2, xOffset, yOffset);
        FloatArray vertexArray = new FloatArray(vertices.length);
        for (int i = 0; i < vertices.length; ++i)
            vertexArray.set(vertices[i], i);
        FloatArray uvArray = new FloatArray(uv.length);
        for (int i = 0; i < uv.length; ++i)
            uvArray.set(uv[i], i);

        SpriteRects text = new SpriteRects(2, string.length());
        text.setDrawData(vertexArray, uvArray);
        // The region's group serves as the texture id.
        text.setTexId(region.getGroup());
        return text;
    }

    private static void writeGlyphQuad(float[] quads, char ch, int quadIndex, int offset, float unitWidth, float unitHeight, float du, float dv, float deltaU, float deltaV)
    {
        int glyph = ch + offset;
        // Glyph 17 (char 'A', 65) falls in column 1, row 1 of the 16-wide grid; deltaU and deltaV
        // shift it to the region's corner in the atlas.
        float u1 = glyph % 16 * unitWidth + deltaU + du;
        float v1 = glyph / 16 * unitHeight + deltaV + dv;
        float u2 = u1 + unitWidth - 2 * du;
        float v2 = v1 + unitHeight - 2 * dv;

        quads[quadIndex * 8 + 0] = u1;
        quads[quadIndex * 8 + 1] = v1;
        quads[quadIndex * 8 + 2] = u1;
        quads[quadIndex * 8 + 3] = v2;
        quads[quadIndex * 8 + 4] = u2;
        quads[quadIndex * 8 + 5] = v1;
        quads[quadIndex * 8 + 6] = u2;
        quads[quadIndex * 8 + 7] = v2;
    }
}
