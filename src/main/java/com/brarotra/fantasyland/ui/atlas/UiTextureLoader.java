/*
 * Singleton texture loader that serves registered TextureSource objects before falling back to
 * file loading. registerTextures must run first: it fills the id-to-source table and installs this
 * loader on GraphicsContext. loadResourceTexture asks a registered source to build the texture.
 * Otherwise it reads the resource stream as ETC1 and defers to TextureLoader when the stream is
 * missing or ETC1 loading throws.
 */
package com.brarotra.fantasyland.ui.atlas;

import android.util.SparseArray;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.TextureLoader;
import com.brarotra.framework.resources.ResourceManager;

import java.io.IOException;
import java.io.InputStream;

public class UiTextureLoader extends TextureLoader
{
    public static final UiTextureLoader instance = new UiTextureLoader();
    private SparseArray textures;

    private UiTextureLoader()
    {
        textures = new SparseArray();
    }

    @Override
    public int loadResourceTexture(int resId)
    {
        int ret;
        // SparseArray.get returns null for ids never added.
        TextureSource source = (TextureSource)textures.get(resId);
        if (source != null)
        {
            ret = source.createTexture();
        }
        else
        {
            InputStream resourceStream = ResourceManager.instance.openResourceStream(resId);
            if (resourceStream == null)
            {
                ret = super.loadResourceTexture(resId);
            }
            else
            {
                boolean loaded = false;
                ret = 0;
                try
                {
                    // loaded stays false only if this throws, and the fallback then runs after the
                    // stream is closed.
                    ret = loadEtc1Texture(resourceStream);
                    loaded = true;
                }
                catch (IOException ex)
                {
                    // falls back to the default loader once the stream is closed
                }
                finally
                {
                    if (resourceStream != null)
                    {
                        try
                        {
                            resourceStream.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                if (!loaded)
                    ret = super.loadResourceTexture(resId);
            }
        }
        return ret;
    }

    public void registerTextures()
    {
        addTexture(R.drawable.altas3, new ButtonLabelAtlas());
        addTexture(536870912, new SystemTextAtlas());
        addTexture(536870913, new DynamicTextAtlas(536870913, 512, 512));

        // From here on, GraphicsContext routes texture loads through this loader.
        GraphicsContext.INSTANCE.setTextureLoader(this);
    }

    public void addTexture(int resId, TextureSource source)
    {
        // A second put for the same id replaces the earlier source.
        textures.put(resId, source);
    }

    public DynamicTextAtlas getDynamicAtlas(int resId)
    {
        TextureSource source = (TextureSource)textures.get(resId);
        // Callers must pass an id that holds a DynamicTextAtlas, such as 536870913, and an
        // unregistered id yields null.
        return source != null ? (DynamicTextAtlas)source : null;
    }
}
