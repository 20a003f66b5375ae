/*
 * Uploads bitmap or ETC1 images into the currently bound 2D texture at level 0 and returns their
 * size packed into one int.
 */
package com.brarotra.framework.graphics;

import android.graphics.Bitmap;
import android.opengl.ETC1Util;
import android.opengl.GLUtils;

import com.brarotra.framework.resources.ResourceManager;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class TextureLoader
{

    public static int packDimensions(int width, int height)
    {
        // Width goes in the high 16 bits and height in the low 16: 256x128 gives 16777344, and a
        // height of 65536 or more spills into the width bits.
        return (width << 16) | height;
    }

    public int loadResourceTexture(int resourceId)
    {
        Bitmap bitmap = ResourceManager.instance.getBitmap(Integer.valueOf(resourceId), false);
        int size = packDimensions(bitmap.getWidth(), bitmap.getHeight());
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        
        return size;
    }

    public static int loadEtc1Texture(InputStream inputStream) throws IOException
    {
        ETC1Util.ETC1Texture texture = ETC1Util.createTexture(inputStream);
        // The RGB 565 arguments are the fallback format used where ETC1 is not supported.
        ETC1Util.loadTexture(GL10.GL_TEXTURE_2D, 0, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, texture);

        return packDimensions(texture.getWidth(), texture.getHeight());
    }
}
