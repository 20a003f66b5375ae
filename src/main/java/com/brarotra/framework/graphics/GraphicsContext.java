package com.brarotra.framework.graphics;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.FloatRect;
import com.brarotra.framework.ui.UiUtils;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Centralized access to graphics state and functionality.
 * This class encapsulates the current viewport, GL contexts, and other global graphical settings.
 *
 * This class is implemented as a singleton.
 */
public final class GraphicsContext
{
    /**
     * Vertices of a unit quad centered at the origin, in the range [-0.5, 0.5].
     */
    public static final float[] QUAD_VERTICES = {
        -0.5f, -0.5f,
        -0.5f, 0.5f,
        0.5f, -0.5f,
        0.5f, 0.5f
    };
    
    /**
     * Texture coordinates for the unit quad.
     */
    public static final float[] QUAD_UVS = {
        0f, 0f,
        0f, 1f,
        1f, 0f,
        1f, 1f
    };
    
    public static final GraphicsContext INSTANCE = new GraphicsContext();

    // viewport screen position within the application window
    private int viewportX;
    private int viewportY;
    private int viewportWidth;
    private int viewportHeight;
    private int bottomOffset;
    
    // the entire screen size
    private int screenWidth;
    private int screenHeight;

    // the scale factor calculated as viewport size relative to 480x320 reference resolution
    private float scaleX;
    private float scaleY;

    private GL10 gl10;
    private GL11 gl11;
    private GL11Ext gl11Ext;
    
    private String[] extensions;

    private Camera camera;
    private float clearRed;
    private float clearGreen;
    private float clearBlue;
    private float clearAlpha = 1.0f;

    private TextureListener textureListener;
    private TextureLoader textureLoader = new TextureLoader();

    private FloatRect viewportRect = new FloatRect(0, 0, 1.0f, 1.0f);
    private RenderQueue renderQueue = new RenderQueue();
    
    /**
     * Retrieves the viewport width in pixels.
     */
    public static int getViewportWidth()
    {
        return INSTANCE.getViewportWidthValue();
    }

    /**
     * Retrieves the viewport height in pixels.
     */
    public static int getViewportHeight()
    {
        return INSTANCE.getViewportHeightValue();
    }

    public void setClearColor(float red, float green, float blue, float alpha)
    {
        this.clearRed = red;
        this.clearGreen = green;
        this.clearBlue = blue;
        this.clearAlpha = alpha;
    }

    public void setScreenSize(int width, int height)
    {
        UiUtils.setScreenSize(width, height);
        
        // viewportRect gives the viewport as fractions of the screen; the default covers it fully.
        viewportX = (int)(width * viewportRect.left);
        viewportY = (int)(height * viewportRect.top);

        viewportWidth = (int)(width * viewportRect.width);
        viewportHeight = (int)(height * viewportRect.height);

        // gl10 must already be set through initGL or setGL before this call.
        gl10.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);

        // Scale is relative to 480x320: an 960x640 viewport gives 2.0 on both axes.
        scaleX = viewportWidth / 480.0f;
        scaleY = viewportHeight / 320.0f;
        
        screenWidth = width;
        screenHeight = height;

        // Gap between the viewport's bottom edge and the screen's, in pixels.
        bottomOffset = screenHeight - (viewportY + viewportHeight);
        
        // notify the camera of the viewport change so projection matrices are recalculated
        getCamera().setViewport(viewportWidth, viewportHeight, gl10);
        
        // Posted after the camera has the new viewport, so handlers see updated projections.
        EventManager.instance.post(EventType.GraphicsResized);
    }

    void addRenderable(Renderable renderable)
    {
        renderQueue.enqueueAdd(renderable);
    }

    public void setCamera(Camera camera)
    {
        this.camera = camera;
        // Without a GL context the camera gets its viewport on the next setScreenSize.
        if (this.camera != null && gl10 != null)
            this.camera.setViewport(viewportWidth, viewportHeight, gl10);
    }

    public void setTextureLoader(TextureLoader textureLoader)
    {
        this.textureLoader = textureLoader;
    }

    public void setTextureListener(TextureListener listener)
    {
        this.textureListener = listener;
    }


    /**
     * Returns the X coordinate of the viewport in pixels.
     */
    public int getViewportX()
    {
        return viewportX;
    }

    /**
     * Returns the Y coordinate of the viewport in pixels.
     */
    public int getViewportY()
    {
        return viewportY;
    }

    /**
     * Returns the width of the viewport in pixels.
     */
    public int getViewportWidthValue()
    {
        return viewportWidth;
    }

    /**
     * Returns the height of the viewport in pixels.
     */
    public int getViewportHeightValue()
    {
        return viewportHeight;
    }




    /**
     * Multiplies the viewport width by the given fraction.
     */
    public static int scaleWidth(float x)
    {
        return (int)(INSTANCE.viewportWidth * x);
    }

    /**
     * Multiplies the viewport height by the given fraction.
     */
    public static int scaleHeight(float y)
    {
        return (int)(INSTANCE.viewportHeight * y);
    }

    public int loadTexture(int resourceId)
    {
        if (textureListener != null)
            textureListener.onTextureRequested(resourceId);

        return textureLoader.loadResourceTexture(resourceId);
    }

    /**
     * Retrieves the current OpenGL ES 1.0 context.
     */
    public GL10 getGL10()
    {
        return gl10;
    }

    /**
     * Retrieves the OpenGL ES 1.1 context.
     */
    public GL11 getGL11()
    {
        return gl11;
    }

    public Camera getCamera()
    {
        // Creates a Camera2D on first use if none was set.
        if (camera == null)
            camera = new Camera2D();
        return camera;
    }

    /**
     * Applies the current clear color.
     */
    public void applyClearColor()
    {
        // Only sets the clear color; no glClear is issued here.
        gl10.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
    }

    /**
     * Initializes required OpenGL ES states, GL contexts, and triggers the creation event.
     */
    public void initGL(GL10 gl)
    {
        setGL(gl);
        initGL();
        EventManager.instance.post(EventType.GraphicsCreated);
    }

    /**
     * Sets the required OpenGL ES states on the current GL, with no creation event (the scenes set
     * their view up again on that event).
     */
    public void initGL()
    {
        GL10 gl = gl10;
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glDisable(GL10.GL_ALPHA_TEST);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_DITHER);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // ONE with ONE_MINUS_SRC_ALPHA expects premultiplied-alpha textures.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        applyClearColor();
    }

    private GraphicsContext()
    {
        // private constructor to enforce singleton pattern
    }

    void removeRenderable(Renderable renderable)
    {
        renderQueue.enqueueRemove(renderable);
    }

    /**
     * Assigns the GL contexts and reads the extension list once.
     */
    public void setGL(GL10 gl)
    {
        this.gl10 = gl;
        this.gl11 = (GL11)gl10;
        this.gl11Ext = (GL11Ext)gl10;
        
        // Extensions are read only once, from the first context given.
        if (extensions == null && gl11 != null)
        {
            String extensionString = gl11.glGetString(GL11.GL_EXTENSIONS);
            if (extensionString != null)
            {
                extensions = extensionString.split(" ");
            }
        }
    }

    public boolean supportsMatrixPalette()
    {
        if (extensions != null)
        {
            for (String extension:extensions)
            {
                if (extension.contains("OES_matrix_palette"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Draws all registered renderables.
     */
    public void render(GL10 gl, float deltaTime)
    {
        renderQueue.drawAll(gl, deltaTime);
    }
}
