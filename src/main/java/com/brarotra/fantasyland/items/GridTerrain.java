/*
 * Builds and draws a city scene's ground. The parts are a terrain of 13-unit tiles with random
 * texture offsets, a thin border quad drawn as a tinted overlay, two environment meshes at
 * mirrored corners and, for theme index 0, a scrolling water layer. The constructor fills both GPU
 * buffers from ThemeConfig resources chosen by index. draw renders everything each frame and can
 * scale it in after startAnimation. The per-cell jitter is static, so instances built with the
 * same seed share one pattern.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.resources.AbstractReleasable;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.ndk.graphics.HardwareTriangles;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL11;

public class GridTerrain extends AbstractReleasable
{
    // Random per-cell texture offsets, shared by all GridTerrain instances and
    // regenerated only when a different seed string is set.
    private static String cachedSeed;
    private static int cellsPerSide = 0;
    private static float[] jitter;

    // Per-instance terrain state
    private HardwareTriangles tileBuffer = new HardwareTriangles(3);
    /**
     * Package-visible so GridTintPass can draw it; holds one quad covering the whole grid.
     */
    HardwareTriangles borderBuffer = new HardwareTriangles(3);
    private int size;
    /**
     * Tint for the border pass, read by GridTintPass.
     */
    float[] colors;

    private boolean animating;
    private float animProgress;
    private SimpleRenderable overlay;
    private Mesh leftMesh;
    private Mesh rightMesh;
    private ScrollingLayer water;

    public GridTerrain(String seed, int size, int index)
    {
        // A negative index leaves the terrain empty: no buffers filled, no meshes, and colors
        // stays null.
        if (index < 0)
            return;

        colors = ThemeConfig.getTintColor(index);

        tileBuffer.setTexId(ThemeConfig.getTerrainId(index));
        borderBuffer.setTexId(R.drawable.war_grid);
        
        GL11 gl11 = GraphicsContext.INSTANCE.getGL11();

        this.size = size;
        
        // Half the grid side; size 40 puts the quad corners at ±20.
        final float half = 0.5f * size * 1.0f;
        // Five floats per vertex (x, y, z, u, v), with UVs from 0 to size, one texture unit per
        // world unit. A y of -0.05 keeps the quad just above the tiles at -0.1.
        final float[] vertices = new float[]
                {
            -half, -0.05f, -half, 0, 0,
            -half, -0.05f, half, 0, size,
            half, -0.05f, -half, size, 0,
            half, -0.05f, half, size, size,
        };
        borderBuffer.fillBufferData(DataUtil.toNativeBuffer(vertices), GL11.GL_ARRAY_BUFFER, GL11.GL_STATIC_DRAW, 5);

        // Renders the border in the top layer when draw is called with overlays enabled.
        overlay = new GridTintPass(this);

        // The jitter must exist before buildTiles, which reads it by cell.
        if (cachedSeed != seed)
            setSeed(seed);
        buildTiles(gl11);

        final int[] resources = ThemeConfig.getEnvResources(index);

        // The corner meshes sit at mirrored positions. With size 40, left is -3 and the left
        // origin is (3, 0, -3); right is 4.3 and its origin is (4.3, 0, -4.3).
        float left = 17 - half;
        leftMesh = new Mesh();
        leftMesh.initiate(resources[0], resources[2]);
        leftMesh.setOrigin(-left, 0, left);

        float right = 24.3f - half;
        rightMesh = new Mesh();
        rightMesh.initiate(resources[1], resources[2]);
        rightMesh.setOrigin(right, 0, -right);

        if (index == 0)
        {
            water = new ScrollingLayer();
            water.init(R.raw.water, R.drawable.water, 0.0f, -0.66f);
            // Water is placed at the same spot as the left mesh.
            water.setPosition(-left, 0.0f, left);
        }
    }

    @Override
    protected void onRelease()
    {
        // Only the two buffers are disposed here.
        tileBuffer.dispose();
        borderBuffer.dispose();
    }

    private void setSeed(String seed)
    {
        if (seed == null || seed.equals(cachedSeed))
            return;

        cachedSeed = seed;
        // cellsPerSide is fixed on first use and kept for every later seed; a capacity of 220
        // gives 260 / 13 = 20 cells per side.
        if (cellsPerSide == 0)
            cellsPerSide = (ItemConfigs.INSTANCE.getPopulationCapacity() + 40) / 13;

        // Two floats per cell, a horizontal and a vertical texture offset, each a whole number
        // times 0.5.
        jitter = new float[cellsPerSide * 2 * cellsPerSide];
        for (int row = 0; row < cellsPerSide; row++)
        {
            for (int col = 0; col < cellsPerSide; col++)
            {
                final int index = (row * cellsPerSide + col) * 2;
                jitter[index] = MathUtils.randomIntRange(1, 3) * 0.5f;
                jitter[index + 1] = MathUtils.randomInt(2) * 0.5f;
            }
        }
    }

    private void buildTiles(GL11 gl)
    {
        // The division is integer arithmetic, so size 60 gives 80 / 13 = 6 tiles per side.
        final float tilesNeededFloat = (size + 20) / 13;
        final int tilesNeeded = (int) Math.ceil(tilesNeededFloat);
        // Capped at cellsPerSide so every index into jitter stays inside the table built by
        // setSeed.
        final int gridSize = tilesNeeded > cellsPerSide ? cellsPerSide : tilesNeeded;

        // The grid starts at edgeX on X and -edgeX on Z; size 60 with 6 tiles gives edgeX = 78 -
        // 30 - 1 = 47.
        final float edgeX = (13.0f * tilesNeededFloat - size * 0.5f) * 1.0f - 1.0f;
        final float edgeZ = -edgeX;
        final float edgeRemainder = (gridSize - tilesNeededFloat) * 13.0f * 1.0f;

        // Two triangles per tile, six vertices of five floats, so 30 floats per tile.
        final float[] vertices = new float[gridSize * 6 * 5 * gridSize];
        for (int row = 0; row < gridSize; row++)
        {
            for (int col = 0; col < gridSize; col++)
            {
                // Build tile vertices
                final int index = row * gridSize + col;

                // Columns step 13 units toward negative X, and rows step 13 units toward positive
                // Z.
                final float left = edgeX - col * 13.0f;
                final float back = edgeZ + row * 13.0f;
                float right = left - 13.0f;
                float front = back + 13.0f;
                final float horizontalOffset = jitter[index * 2];
                final float verticalOffset = jitter[index * 2 + 1];
                // Each tile maps half a texture on each axis: u runs from offset - 0.5 to offset
                // and v from offset to offset + 0.5, so the jitter picks which part shows.
                float u = horizontalOffset - 0.5f;
                float v = 0.5f + verticalOffset;

                if (edgeRemainder > 0)
                {
                    if (row == gridSize - 1)
                    {
                        front = back + edgeRemainder;
                        v = 0.5f * (edgeRemainder / 13.0f) + verticalOffset;
                    }
                    if (col == gridSize - 1)
                    {
                        right = left - edgeRemainder;
                        u = horizontalOffset - 0.5f * (edgeRemainder / 13.0f);
                    }
                }

                final float[] tileVertices = new float[]
                        {
                    right, -0.1f, back, u, verticalOffset,
                    right, -0.1f, front, u, v,
                    left, -0.1f, back, horizontalOffset, verticalOffset,
                    
                    right, -0.1f, front, u, v,
                    left, -0.1f, front, horizontalOffset, v,
                    left, -0.1f, back, horizontalOffset, verticalOffset
                };

                // Tile index times 30 lays the tiles out in row-major order.
                System.arraycopy(tileVertices, 0, vertices, 6 * 5 * index, tileVertices.length);
            }
        }

        tileBuffer.fillBufferData(DataUtil.toNativeBuffer(vertices), GL11.GL_ARRAY_BUFFER, GL11.GL_STATIC_DRAW, 4);
    }

    public void draw(CityScene owner, GL11 gl, float deltaTime, boolean overlayEnabled, float dim)
    {
        // dim darkens everything drawn after this, including the left mesh.
        gl.glColor4f(dim, dim, dim, 1);

        if (leftMesh != null)
            leftMesh.render();

        // While animating, the tiles, right mesh and water scale from (size - 1) / size up to full
        // size; size 60 at progress 0 gives 59/60, about 0.983. The left mesh is drawn before the
        // push, so it does not scale.
        if (animating)
        {
            final float factor = (float)(size + animProgress - 1) / size;
            gl.glPushMatrix();
            gl.glScalef(factor, 1.0f, factor);
        }

        tileBuffer.render();
        if (overlayEnabled)
            owner.addTopLayer(overlay);

        // The right mesh and water fade in with the same progress.
        if (animating)
            gl.glColor4f(animProgress, animProgress, animProgress, animProgress);
        if (rightMesh != null)
            rightMesh.render();
        if (water != null)
            water.draw(gl, deltaTime);
        if (animating)
        {
            gl.glPopMatrix();
            // Progress rises by 0.5 per second, so the animation lasts about two seconds.
            animProgress += deltaTime * 0.50f;
            if (animProgress > 1.0f)
                animating = false;
        }
    }

    public void startAnimation()
    {
        animProgress = 0.0f;
        animating = true;
    }
}
