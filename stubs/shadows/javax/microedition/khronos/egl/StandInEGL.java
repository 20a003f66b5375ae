/* Stand-in for the GL device: an EGL that always succeeds. It hands out one display, configs that hold the
 * attributes they were chosen with, contexts whose GL draws nothing (StandInGL), and window surfaces sized by the
 * SurfaceHolder they are made for; swapping buffers shows nothing. */
package javax.microedition.khronos.egl;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL;

class StandInEGL implements EGL11 {
  static final class Display extends EGLDisplay {
    final int id;

    Display(int id) {
      this.id = id;
    }
  }

  static final class Config extends EGLConfig {
    final Map<Integer, Integer> attributes = new HashMap<Integer, Integer>();
  }

  static final class Context extends EGLContext {
    final int id;
    private final GL gl;

    Context(int id) {
      this.id = id;
      this.gl = id != 0 ? StandInGL.create() : null;
    }

    @Override
    public GL getGL() {
      return gl;
    }
  }

  static final class Surface extends EGLSurface {
    final int id;
    final Object nativeWindow;

    Surface(int id, Object nativeWindow) {
      this.id = id;
      this.nativeWindow = nativeWindow;
    }
  }

  private final Display display = new Display(1);
  private int nextId = 1;
  /**
   * The current context and surfaces are held once per instance and shared by every thread, unlike
   * EGL, where each thread has its own current context.
   */
  private EGLContext currentContext = EGL_NO_CONTEXT;
  private EGLSurface currentDraw = EGL_NO_SURFACE;
  private EGLSurface currentRead = EGL_NO_SURFACE;

  private synchronized int nextId() {
    return nextId++;
  }

  private static Config config(int[] attribList) {
    Config config = new Config();
    for (int i = 0; attribList != null && i + 1 < attribList.length && attribList[i] != EGL_NONE; i += 2) {
      config.attributes.put(attribList[i], attribList[i + 1]);
    }
    return config;
  }

  @Override
  public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
    // At most one config is returned, whatever attributes were asked for; a real eglChooseConfig
    // returns only configs that match the list, which may be none.
    int count = configs != null && configSize > 0 ? 1 : 0;
    if (count > 0) {
      configs[0] = config(attribList);
    }
    if (numConfig != null && numConfig.length > 0) {
      numConfig[0] = configs == null ? 1 : count;
    }
    return true;
  }

  @Override
  public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
    return true;
  }

  @Override
  public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
    return new Context(nextId());
  }

  @Override
  public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
    return new Surface(nextId(), null);
  }

  @Override
  public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
    return new Surface(nextId(), nativePixmap);
  }

  @Override
  public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
    return new Surface(nextId(), nativeWindow);
  }

  @Override
  public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
    if (currentContext == context) {
      currentContext = EGL_NO_CONTEXT;
    }
    return true;
  }

  @Override
  public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
    if (currentDraw == surface) {
      currentDraw = EGL_NO_SURFACE;
    }
    if (currentRead == surface) {
      currentRead = EGL_NO_SURFACE;
    }
    return true;
  }

  @Override
  public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
    Integer stored = config instanceof Config ? ((Config) config).attributes.get(attribute) : null;
    value[0] = stored != null ? stored : 0;
    return true;
  }

  @Override
  public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
    return eglChooseConfig(display, null, configs, configSize, numConfig);
  }

  @Override
  public EGLContext eglGetCurrentContext() {
    return currentContext;
  }

  @Override
  public EGLDisplay eglGetCurrentDisplay() {
    return currentContext == EGL_NO_CONTEXT ? EGL_NO_DISPLAY : display;
  }

  @Override
  public EGLSurface eglGetCurrentSurface(int readdraw) {
    return readdraw == EGL_READ ? currentRead : currentDraw;
  }

  @Override
  public EGLDisplay eglGetDisplay(Object nativeDisplay) {
    return display;
  }

  @Override
  public int eglGetError() {
    // No call ever records an error here, so this is always EGL_SUCCESS, while a real EGL reports
    // the last call's failure.
    return EGL_SUCCESS;
  }

  @Override
  public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
    if (majorMinor != null && majorMinor.length >= 2) {
      majorMinor[0] = 1;
      majorMinor[1] = 0;
    }
    return true;
  }

  @Override
  public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
    currentDraw = draw;
    currentRead = read;
    currentContext = context;
    return true;
  }

  @Override
  public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
    // Every context attribute reads as 0 in this stub; a real EGL reports the context's actual
    // value.
    value[0] = 0;
    return true;
  }

  @Override
  public String eglQueryString(EGLDisplay display, int name) {
    return name == EGL_VERSION ? "1.0" : "";
  }

  /** EGL_WIDTH and EGL_HEIGHT of a window surface are its SurfaceHolder's frame. */
  @Override
  public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
    value[0] = 0;
    if (surface instanceof Surface && ((Surface) surface).nativeWindow instanceof SurfaceHolder) {
      Rect frame = ((SurfaceHolder) ((Surface) surface).nativeWindow).getSurfaceFrame();
      if (attribute == EGL_WIDTH) {
        value[0] = frame.width();
      } else if (attribute == EGL_HEIGHT) {
        value[0] = frame.height();
      }
    }
    return true;
  }

  @Override
  public boolean eglReleaseThread() {
    return true;
  }

  @Override
  public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
    return true;
  }

  @Override
  public boolean eglTerminate(EGLDisplay display) {
    return true;
  }

  @Override
  public boolean eglWaitGL() {
    return true;
  }

  @Override
  public boolean eglWaitNative(int engine, Object bindTarget) {
    return true;
  }
}
