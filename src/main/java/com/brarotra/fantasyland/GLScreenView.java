/*
 * Renders the game through GLScreenViewBase by filling in its setup, input and drawing hooks.
 * One-time work is guarded: onViewportSize initialises ResourceManager, onViewportChanged wires
 * texture and scene tracking, queues the login scene and loads configs before every
 * GameManager.enter, and onFrameEnd sets repeat wrapping on a fixed set of textures once. The
 * static initView and disableGlState turn depth testing and culling on or off and record it in
 * depthEnabled, which clearFrame reads to decide whether the shared WobbleEffect is applied before
 * clearing; drawScene flushes sprites and restores it. Single-pointer touches go to the base
 * class, and every touch reaches the gesture detectors.
 */
package com.brarotra.fantasyland;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.brarotra.atlas.AtlasIds;
import com.brarotra.atlas.DrawableResources;
import com.brarotra.atlas.StringResourceIds;
import com.brarotra.fantasyland.animation.ResourceLookup;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.WobbleEffect;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.scenes.SceneTextureTracker;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.GLScreenViewBase;
import com.brarotra.framework.clock.TouchDispatcher;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.RotateDetector;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public class GLScreenView extends GLScreenViewBase {
    /**
     * Static, so it is shared by every view; true after initView, false after disableGlState.
     */
    public static boolean depthEnabled = false;
    /**
     * Shared static effect: clearFrame applies it only while depthEnabled is true, but drawScene
     * restores it on every call.
     */
    public static WobbleEffect renderer = new WobbleEffect();

    /**
     * True after a one-pointer event and false while more than one pointer is down; the first
     * one-pointer event after a multi-touch is also handed to TouchDispatcher.
     */
    public static boolean singlePointerMode;
    /**
     * Static and created on the first setFPS call, so its size comes from the width given that
     * first time.
     */
    private static LeftAlignedNumberText fpsSprite;
    /**
     * Set by casting the context, so the view must be inflated inside a MainActivity or init
     * throws ClassCastException.
     */
    private MainActivity activity;

    public GLScreenView(Context context) {
        super(context);
        init();
    }

    // the following constructor is used when a GLScreenView is instantiated from XML
    public GLScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public GLScreenView(Context context, AttributeSet attrs, int style) {
        super(context, attrs);
        init();
    }

    public static void initView() {
        GraphicsContext.INSTANCE.setClearColor(0.30745098f, 0.454902f, 0.20392159f, 1f);
        GraphicsContext.INSTANCE.initGL();
        GL10 gl = GraphicsContext.INSTANCE.getGL10();
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        // A fragment is kept only when its depth is strictly less than the stored value; equal
        // depths are rejected.
        gl.glDepthFunc(GL10.GL_LESS);
        gl.glEnable(GL10.GL_DEPTH_TEST);

        // Counter-clockwise triangles are front faces, so clockwise ones are culled as back faces.
        gl.glFrontFace(GL10.GL_CCW);
        gl.glCullFace(GL10.GL_BACK);
        gl.glEnable(GL10.GL_CULL_FACE);

        depthEnabled = true;
    }
    
    public static void disableGlState() {
        GraphicsContext.INSTANCE.setClearColor(87.0f / 255.0f, 92.0f / 255.0f, 111.0f / 255.0f, 1f);
        GraphicsContext.INSTANCE.initGL();
        GL10 gl = GraphicsContext.INSTANCE.getGL10();
        
        // Culling is switched off just below; initView resets the cull face to GL_BACK before
        // enabling it again.
        gl.glCullFace(GL10.GL_FRONT);
        
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_CULL_FACE);
        
        depthEnabled = false;
    }
    
    private void init() {
        setFixedTimeFrame(1.0f / 12.0f);
        singlePointerMode = true;
        activity = (MainActivity) getContext();
    }
    
    private void setTextureRepeat(int textureId) {
        // Setting both S and T to GL_REPEAT makes texture coordinates outside 0..1 tile the image,
        // so one texture repeats along a long strip.
        TextureManager.INSTANCE.getWholeTexture(textureId).setWrapST(GL10.GL_REPEAT, GL10.GL_REPEAT);
    }
    
    @Override
    public void onUpdate(float time) {
        super.onUpdate(time);
        // Checked on every update, so SyncData is posted again on each call while needsSync stays
        // true.
        if (DataManager.instance.needsSync())
            EventManager.instance.post(EventType.SyncData);
    }
    
    protected void onFixedStep(float timeDelta) {
    }
    
    @Override
    protected void onViewportSize(int width, int height) {
        // ResourceManager is a shared singleton, so the guard keeps later size changes or new
        // views from initialising it twice.
        if (!ResourceManager.instance.isInitialized()) {
            // init basic resources here
            ResourceManager.instance.init(new ResourceLookup(), com.brarotra.fantasyland.animation.AtlasIds.class, StringResourceIds.class, DrawableResources.class);
            ResourceManager.instance.setDefaultResId(R.drawable.default_no_texture);
            ResourceManager.instance.initFallbacks(R.string.app_name, 4);
        }
    }

    @Override
    protected void onTouch(MotionEvent event) {
        // Example: during a pinch the count is 2, so the flag turns false and the base class sees
        // nothing; when one finger remains, that event goes to TouchDispatcher, then to
        // super.onTouch, and the flag turns true again.
        if (event.getPointerCount() == 1) {
            if (!singlePointerMode)
                TouchDispatcher.INSTANCE.onMotionEvent(event);
            
            super.onTouch(event);
            singlePointerMode = true;
        }
        else
            singlePointerMode = false;
        
        // Detectors get every event, single or multi-pointer, once set through the setters; any
        // exception they throw is swallowed here.
        try {
            if (scaleDetector != null)
                scaleDetector.onTouchEvent(event);
            
            if (rotateDetector != null)
                rotateDetector.onTouchEvent(event);
        }
        catch (Exception e) {
        }
    }
    
    @Override
    protected void clearFrame(GL10 gl, float timeDelta) {
        if (depthEnabled)
            renderer.apply(gl, timeDelta);
        
        gl.glClear(clearMask);
    }

    @Override
    protected void onViewportChanged(int width, int height) {
        // The tracker is both texture listener and scene listener; this block runs until
        // GameManager reports initialized, while enter runs on every viewport change.
        if (!GameManager.instance.isInitialized()) {
            UiTextureLoader.instance.registerTextures();
            SceneTextureTracker sceneTextureTracker = new SceneTextureTracker();
            GraphicsContext.INSTANCE.setTextureListener(sceneTextureTracker);
            SceneManager.instance.setListener(sceneTextureTracker);
            SceneManager.instance.setSceneClass(CityBuildingScene.class);
            EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
            ConfigManager.instance.init(activity);
        }

        GameManager.instance.enter();
    }

    @Override
    protected void drawScene(GL10 gl, float timeDelta) {
        Sprite2D.flush(true);
        renderer.restore(gl, timeDelta);
    }

    @Override
    protected boolean isPaused() {
        return GameManager.instance.isPaused();
    }
    
    @Override
    protected void onFrameEnd() {
        initProgress = 0.6f;
        // The 14 calls run once per view instance because texturesRepeated is an instance field
        // set only after all of them.
        if (!texturesRepeated) {
            setTextureRepeat(R.drawable.war_grid);
            setTextureRepeat(R.drawable.war_viewgrid);
            setTextureRepeat(R.drawable.alli_path);
            setTextureRepeat(R.drawable.army_path1);
            setTextureRepeat(R.drawable.army_path2);
            setTextureRepeat(R.drawable.dash);
            setTextureRepeat(R.drawable.dymanicblue);
            setTextureRepeat(R.drawable.water);
            setTextureRepeat(R.drawable.teleportation);
            setTextureRepeat(R.drawable.line_starwar);
            setTextureRepeat(R.drawable.road);
            setTextureRepeat(R.drawable.road2);
            setTextureRepeat(R.drawable.seawave);
            setTextureRepeat(R.drawable.terrain_login);
            texturesRepeated = true;
        }
    }
    private boolean texturesRepeated;
    
    @Override
    protected Class getArrayClass() {
        return AtlasIds.class;
    }
    
    @Override
    protected Class getDrawableClass() {
        return DrawableResources.class;
    }
    
    /**
     * Height is 4.5% of the width and width follows the atlas aspect ratio: for width 1280, height
     * is (int) 57.6 = 57, and an aspect ratio of 0.6 gives 34. Later calls keep that size but
     * still re-register the listener and forward width / 3.
     */
    protected void setFPS(int width) {
        if (fpsSprite == null) {
            fpsSprite = new LeftAlignedNumberText(3);
            int height = (int) (0.045f * width);
            int newWidth = (int) (height * CityScreen.numberAtlas1.getAspectRatio());
            fpsSprite.initiate(CityScreen.numberAtlas1.getMesh(), newWidth, height, (int) (1f * newWidth));
        }
        setFrameListener(fpsSprite, true);
        forwardSize(0, width / 3);
    }
    
    private ScaleGestureDetector scaleDetector;
    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        scaleDetector = detector;
    }
    
    private RotateDetector rotateDetector;
    public void setRotateGestureDetector(RotateDetector detector) {
        rotateDetector = detector;
    }
}
