/* Stand-in for the native engine libfantasy (a renderer, not rebuilt): its object heap. Every native object is a
 * property map behind a non-zero int handle; setters store, getters give back what was stored. Shared by the
 * shadows of JNILibrary, NDK_GraphicsJNI, NDK_MeshJNI and NativeGraphics. */
package com.brarotra.shadows;

import java.util.HashMap;
import java.util.Map;

public final class NativeHeap {
	private static final Map<Integer, Map<String, Object>> objects = new HashMap<Integer, Map<String, Object>>();
	private static final Map<String, Object> globals = new HashMap<String, Object>();
	private static int nextHandle = 1;

	private NativeHeap() {
	}

	public static synchronized int create(String type) {
		int handle = nextHandle++;
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("type", type);
		objects.put(handle, properties);
		return handle;
	}

	public static synchronized void delete(int handle) {
		objects.remove(handle);
	}

	public static synchronized boolean exists(int handle) {
		return objects.containsKey(handle);
	}

	public static synchronized void set(int handle, String key, Object value) {
		Map<String, Object> properties = objects.get(handle);
		if (properties != null) {
			properties.put(key, value);
		}
	}

	public static synchronized Object get(int handle, String key) {
		Map<String, Object> properties = objects.get(handle);
		return properties != null ? properties.get(key) : null;
	}

	public static float getFloat(int handle, String key, float defaultValue) {
		Object value = get(handle, key);
		return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
	}

	public static int getInt(int handle, String key, int defaultValue) {
		Object value = get(handle, key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}

	public static boolean getBoolean(int handle, String key, boolean defaultValue) {
		Object value = get(handle, key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	public static synchronized void setGlobal(String key, Object value) {
		globals.put(key, value);
	}

	public static synchronized Object getGlobal(String key) {
		return globals.get(key);
	}
}
