/*
 * Keeps every registered map entity and overlay and draws them each frame in depth order.
 * Rendering first spreads the on-screen entities over ten buckets by the pixel row of their depth.
 * Each bucket then merges and draws its share through a shared draw queue, starting with bucket 0.
 * A countdown requests an overlay re-sort about every 0.8 time units rather than every frame.
 * Clickable entities are also kept in a separate list that callers can query.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.battlesea.c.ClickableMapObject;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;

import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

public class DepthSortedRenderer
{
    static Comparator depthComparator = new DepthComparator();
    /**
     * Pixel height of one band: a tenth of the unit height, matching the ten buckets.
     */
    private static final int bucketHeight = UiUtils.getUnitHeight() / 10;

    boolean sortRequested;

    private ObjectList entities;
    private ObjectList overlays;
    private ObjectList clickables;
    ObjectList drawQueue;
    private DepthBucket[] buckets;
    private float sortTimer;

    public DepthSortedRenderer(float aspectRatio)
    {
        entities = new ObjectList(600);
        overlays = new ObjectList();
        clickables = new ObjectList(150);
        drawQueue = new ObjectList(128);
        buckets = new DepthBucket[10];
        for (int i = 0; i < buckets.length; i++) {
            buckets[i] = new DepthBucket(this);
        }
        sortTimer = 0.8f;
    }

    private void bucketize(ObjectList source, boolean isOverlay)
    {
        for (int i = 0; i < source.size(); i++)
        {
            MapEntity entity = (MapEntity) source.get(i);
            if (!entity.isOnScreen()) {
                continue;
            }
            // bucket index from the entity's on-screen position, clamped to the bucket range
            int idx = (int) (CameraManipulation.camera.worldToPixelY(entity.getDepth()) / bucketHeight);
            // An entity at pixel row 25 with a bucketHeight of 10 lands in bucket 2. Rows above or
            // below that range go to the first or last bucket.
            if (idx < 0) {
                idx = 0;
            } else if (idx >= 10) {
                idx = 9;
            }
            if (isOverlay) {
                buckets[idx].overlays.append(entity);
            } else {
                buckets[idx].entities.append(entity);
            }
        }
    }

    public ObjectList getClickables()
    {
        return clickables;
    }

    public void add(MapEntity e)
    {
        // Duplicates are ignored, so a clickable entity joins the clickables list only when it is
        // first registered.
        if (!entities.contains(e)) {
            entities.append(e);
            if (e instanceof ClickableMapObject) {
                clickables.append((ClickableMapObject) e);
            }
        }
    }

    public void render(GL10 gl, float deltaTime)
    {
        bucketize(entities, false);
        bucketize(overlays, true);

        sortTimer -= deltaTime;
        // sortRequested stays true only for this render pass and is cleared at its end.
        if (sortTimer < 0f) {
            sortTimer = 0.8f;
            sortRequested = true;
        }

        for (DepthBucket bucket : buckets) {
            bucket.render(gl, deltaTime);
        }
        drawQueue.clear();
        sortRequested = false;
    }

    public void addOverlay(MapEntity entity)
    {
        if (!overlays.contains(entity)) {
            overlays.append(entity);
        }
    }

    public void remove(MapEntity e)
    {
        overlays.remove(e);
        entities.remove(e);
        clickables.remove(e);
    }
}
