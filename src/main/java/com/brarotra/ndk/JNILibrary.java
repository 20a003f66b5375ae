/*
 * Connects Java to the native engine in both directions. The static native methods pass viewport
 * changes, app start and end, camera coordinate conversions and int data tables into native code.
 * The static Java helpers give native code a texture, a packed size or raw bytes for a resource
 * id, using the GraphicsContext and ResourceManager singletons.
 */
package com.brarotra.ndk;

import android.util.Log;

import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JNILibrary
{
	public final static native void bindTexture(int textId);
	public final static native void changeViewport(int left, int top, int right, int buttom, int screenWidth, int screenHeight);
	public final static native void deviceReset(int viewl, int viewt, int viewr, int viewb, int screenWidth, int screenHeight);
	public final static native void appStart();
	public final static native void appEnd();
	/**
	 * cameraPtr is an int handle of the kind Camera3D.getCPtr returns, so a null camera arrives
	 * here as 0.
	 */
	public final static native void ScreenToWorld(int cameraPtr, float x, float y, float z, float[] result);
	public final static native void WorldToScreen(int cameraPtr, float x, float y, float z, float[] result);
	
	public final static native void setTextureData(int[] data);
	public final static native void setNinePatchData(int[] data);
	public final static native void setAnimationData(int[] data);
	
	public static int texImage2D(int resId)
	{
		// If the first load throws, the texture for ResourceManager's default resource id is
		// loaded instead. This second load sits outside the try, so its own failure reaches the
		// caller.
		try
		{
			return GraphicsContext.INSTANCE.loadTexture(resId);
		}
		catch( OutOfMemoryError e )
		{
			// On OutOfMemoryError a garbage collection is requested before the fallback load
			// allocates again.
			System.gc();
			e.printStackTrace();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		return GraphicsContext.INSTANCE.loadTexture(ResourceManager.instance.getDefaultResId());
	}
	
	// packs the size as (width << 16) | height
	public static int getTexSize(int resId)
	{
		Size size = ResourceManager.instance.getResourceSize(resId);
		// Width goes in the high 16 bits and height in the low 16. For example, 256x128 gives (256
		// << 16) | 128 = 16777344. Decoding back to width and height relies on both fitting in 16
		// bits.
		return size.width << 16 | size.height;
	}
	
	public static byte[] loadRaw(int resId)
	{
		// Starts as a zero-length array, so a null stream or an IOException returns empty bytes
		// rather than null.
		byte[] buffer = new byte[]{};
		
		try
		{		
			InputStream inputStream = ResourceManager.instance.openResourceStream(resId);
			
			if(inputStream != null)
			{	
				// Reads until the end of the stream, so the result holds the full content.
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int count;
				// read returns -1 only at end of stream, so shorter reads just loop again.
				while((count = inputStream.read(chunk)) != -1)
				{
					out.write(chunk, 0, count);
				}
				buffer = out.toByteArray();
				inputStream.close();
			}
		}
		catch(IOException e)
		{
			Log.e("loadRow fail", "resourceId: " + resId);
		}
		
		return buffer;
	}
}
