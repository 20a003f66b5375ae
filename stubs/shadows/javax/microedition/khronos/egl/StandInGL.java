/* Stand-in for the GL device: a GL (GL10, GL10Ext, GL11, GL11Ext, GL11ExtensionPack) that draws nothing. Calls that
 * make objects (glGen*) hand out non-zero names, glGetString answers "", glGetError GL_NO_ERROR, and every other
 * call does nothing and answers zero. */
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL10Ext;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

final class StandInGL implements InvocationHandler {
  private final AtomicInteger nextName = new AtomicInteger(1);

  private StandInGL() {
  }

  static GL create() {
    return (GL) Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
        new Class<?>[] { GL10.class, GL10Ext.class, GL11.class, GL11Ext.class, GL11ExtensionPack.class }, new StandInGL());
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    String name = method.getName();
    if (method.getDeclaringClass() == Object.class) {
      if (name.equals("equals")) {
        return proxy == args[0];
      }
      if (name.equals("hashCode")) {
        return System.identityHashCode(proxy);
      }
      return "StandInGL";
    }
    if (name.startsWith("glGen") && args != null && args.length >= 2) {
      int n = (Integer) args[0];
      if (args[1] instanceof int[]) {
        int[] names = (int[]) args[1];
        int offset = args.length > 2 ? (Integer) args[2] : 0;
        for (int i = 0; i < n && offset + i < names.length; i++) {
          names[offset + i] = nextName.getAndIncrement();
        }
      } else if (args[1] instanceof IntBuffer) {
        IntBuffer names = (IntBuffer) args[1];
        for (int i = 0; i < n && names.position() + i < names.limit(); i++) {
          names.put(names.position() + i, nextName.getAndIncrement());
        }
      }
      return null;
    }
    Class<?> type = method.getReturnType();
    if (type == String.class) {
      // glGetString gives an empty string, where a real GL names its vendor, renderer, version and
      // extensions, so no extension check here ever succeeds.
      return "";
    }
    if (type == boolean.class) {
      return false;
    }
    // int results, glGetError included, are 0 (GL_NO_ERROR), so no GL state is ever reported back.
    if (type == int.class) {
      return 0;
    }
    if (type == float.class) {
      return 0f;
    }
    if (type == long.class) {
      return 0L;
    }
    if (type == short.class) {
      return (short) 0;
    }
    if (type == byte.class) {
      return (byte) 0;
    }
    if (type == double.class) {
      return 0d;
    }
    if (type == char.class) {
      return (char) 0;
    }
    return null;
  }
}
