/*
 * Places an arrow mesh beside a building. The constructor picks per-type factors, scales them by
 * half the given size and loads the mesh; setPosition then moves the mesh to the sprite position
 * plus that fixed offset, and draw renders it. The null check makes repeated release calls do
 * nothing.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.resources.Releasable;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class ArrowBuilding extends Spatial3DSprite implements Releasable
{
    private GlobalType type;
    private Mesh mesh;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    
    public ArrowBuilding(GlobalType type, float size)
    {
        this.type = type;
        mesh = new Mesh();
        
        offsetY = 0.2f;
        float factorX = 0.6f, factorZ = 0.85f;
        // Shooting keeps the defaults, and unlisted types use factorZ 0.4. For example, shooting
        // with size 2 gives offsets of x -0.6, y 0.2 and z 0.85.
        switch (this.type)
        {
        case shooting :
            break;
        case smithy :
            factorZ = 0.75f;
            break;
        case magic :
            factorX = 0.5f;
            factorZ = 0.2f;
            offsetY = 0.85f;
            break;
        default :
            factorZ = 0.4f;
            break;
        }
        
        // Arrow offset relative to the building, scaled by half its size
        size *= 0.5f;
        offsetZ = factorZ * size;
        offsetX = -factorX * size;
        mesh.initiate(R.raw.arrow, R.drawable.building_arrow);
    }

    @Override
    public void release()
    {
        if (mesh != null)
        {
            mesh.close();
            mesh = null;
        }
        
    }
    
    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        // The offsets never change after construction, so each call sets the origin from the new
        // position instead of adding to the old one.
        mesh.setOrigin(offsetX + x, offsetY + y, offsetZ + z);
    }
    
    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        mesh.render();
    }

}
