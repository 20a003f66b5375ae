/*
 * Finds the item under a screen point. prepare casts a view ray and centres an 8 by 8 tile
 * rectangle on the ground point under the touch. Among items whose bounds meet that rectangle and
 * that the ray reaches, consider keeps the one with the highest screen-space z. The best candidate
 * carries over between lists, so pick chooses one winner from buildings, drops and objects
 * together. Calls share these fields and must not overlap.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Ray;

public class ItemPicker
{
    private float bestScore;
    
    private GameItem best;
    
    private Ray viewRay;
    
    private IntRect pickBounds = new IntRect(0, 0, 8, 8);
    
    private GameItem pickFromList(ObjectList list)
    {
        for (int i = 0, size = list.size(); i < size; ++i)
            consider((GameItem)list.get(i));
        return best;
    }
    
    private void prepare(float screenX, float screenY)
    {
        viewRay = CameraManipulation.camera.getRay(screenX, screenY);

        Vector2 tile = CameraManipulation.camera.screenToWorld(screenX, screenY);
        int tileX = Math.round(tile.x / 1.0f);
        int tileZ = Math.round(tile.y / 1.0f);
        // Centres the rectangle: a touch on tile (10, -3) gives left 6 and top -7.
        pickBounds.left = tileX - pickBounds.width / 2;
        pickBounds.top = tileZ - pickBounds.height / 2;
        
        // Reset before each pick; the null check in consider takes the first candidate whatever
        // its score.
        bestScore = 0;
        best = null;
    }
    
    private void consider(GameItem item)
    {
        if (item.getBounds().intersects(pickBounds) && item.checkVisible(viewRay))
        {
            final float score = CameraManipulation.camera.worldToScreen(item.getPosition()).z;
            if (best != null)
            {
                // The comparison is strict, so on a tie the item seen first in list order wins.
                if (bestScore < score)
                {
                    best = item;
                    bestScore = score;
                }
            }
            else
            {
                best = item;
                bestScore = score;
            }
        }
    }
    
    public GameItem pick(float screenX, float screenY, CityScene scene)
    {
        prepare(screenX, screenY);
        pickFromList(scene.buildings);
        pickFromList(scene.dropItems);
        pickFromList(scene.objects);
        return best;
    }
    
    public BuildingItem pickBuilding(float screenX, float screenY, CityScene scene)
    {
        prepare(screenX, screenY);
        pickFromList(scene.buildings);
        // Only buildings are considered; returns null when none qualifies.
        return (BuildingItem)best;
    }
    
    public DropItem pickDropItem(float screenX, float screenY, CityScene scene)
    {
        prepare(screenX, screenY);
        pickFromList(scene.dropItems);
        return (DropItem)best;
    }
}
