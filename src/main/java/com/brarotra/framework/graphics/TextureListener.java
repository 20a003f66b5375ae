/*
 * Callback told the resource id before GraphicsContext loads that texture.
 */
package com.brarotra.framework.graphics;

public interface TextureListener
{
    public void onTextureRequested(int resourceId);
}
