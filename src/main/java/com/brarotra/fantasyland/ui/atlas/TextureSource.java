/*
 * Builds and uploads its own texture and returns the packed dimensions.
 */
package com.brarotra.fantasyland.ui.atlas;

public interface TextureSource
{
    public int createTexture();
}
