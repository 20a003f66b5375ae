/*
 * Static helpers shared by the server code. They encrypt and decrypt payloads through one shared
 * cipher keyed by getKey, unpack Base64 gzip text, and convert between Java arrays and org.json
 * arrays. They also read the success, error and erinfo fields and check user input with regular
 * expressions. Most converters return null rather than an empty result when the input is null, and
 * some also do so when it is empty. JSON errors are printed and swallowed instead of thrown.
 */
package com.brarotra.fantasyland.server;

import android.util.Base64;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.NativeGraphics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	/**
	 * One cipher instance serves encrypt and both decrypt overloads, so every payload uses the
	 * same algorithm.
	 */
	private static CryptoBase cipher = new AesCipher();
	
	// The cipher key is derived from two values supplied by the graphics layer.
	public static long getKey() {
		return MathUtils.packInts(NativeGraphics.firstKeyPart(), NativeGraphics.secondKeyPart());
	}
	
	/**
	 * Integer division truncates, so 2500 ms ago gives 2. A since value in the future gives a
	 * negative count.
	 */
	public static long elapsedSeconds(long since) {
		return (System.currentTimeMillis() - since) / 1000L;
	}
	
	/**
	 * The text is Base64-decoded and then gunzipped fully into memory. Input that is not gzip data
	 * fails with an IOException. toString decodes the bytes with the platform default charset.
	 */
	public static String decompressBase64(String s) throws IOException {
		final byte[] zipData = Base64.decode(s, Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(zipData);
		GZIPInputStream zis = new GZIPInputStream(bis);
		try {
			int readSize;
			byte [] inputStreamByteArray = new byte[10240];
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// read returns -1 only at end of stream, so a zero-length read just writes nothing and
			// loops again.
			while ((readSize = zis.read(inputStreamByteArray)) >= 0) {
				byteArrayOutputStream.write(inputStreamByteArray, 0, readSize);
			}
			return byteArrayOutputStream.toString();
		} finally {
			// Closing the gzip stream also closes the byte stream under it.
			zis.close();
		}
	}
	
	/**
	 * Returns null both when the value is the literal text "null" and when the key is absent with
	 * a null default.
	 */
	public static String optStringOrNull(JSONObject json, String key, String defaultValue) {
		String info = json.optString(key, defaultValue);
		// Literals are interned, so comparing the interned value by reference to "null" is a
		// content check.
		return (info == null || info.intern() != "null") ? info : null;
	}
	
	public static String decrypt(byte[] buffer) throws UnsupportedEncodingException , InvalidKeyException , NoSuchAlgorithmException , BadPaddingException , IllegalBlockSizeException , NoSuchPaddingException {
		return decrypt(buffer, getKey());
	}
	
	public static String decrypt (byte[] buffer, long key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
	    // The plain bytes from the cipher are decoded as UTF-8.
	    return new String(cipher.decrypt(buffer, key), "utf8");
	}
	
	/**
	 * A null or empty input gives null rather than an empty array. Elements go to rising indices,
	 * so the order is kept.
	 */
	public static JSONArray toJSONArray(int[] a) {
		try {
			if (a == null || a.length <= 0) return null;
			JSONArray jsonArray = new JSONArray();
			int i = 0;
			for (int item : a)
				jsonArray.put(i++, item);
			return jsonArray;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static JSONArray toJSONArray(Object[] a) {
		try {
			if (a == null || a.length <= 0) return null;
			JSONArray jsonArray = new JSONArray();
			int i = 0;
			for (Object item : a)
				jsonArray.put(i++, item);
			return jsonArray;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Each row goes through toJSONArray, so an empty or null row becomes null inside the outer
	 * array.
	 */
	public static JSONArray toJSONArray2D(Object[][] a) {
		try {
			if (a == null || a.length <= 0) return null;
			JSONArray jsonArray = new JSONArray();
			int i = 0;
			for (Object []item : a)
				jsonArray.put(i++, toJSONArray(item));
			return jsonArray;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The collection is cleared first. It ends up empty when json is null, the name is missing, or
	 * the value is not an array. Elements that are missing come in as null strings.
	 */
	public static void fillCollection(Collection collection, String name, JSONObject json) {
		collection.clear();
		if (json == null || !json.has(name))
			return;
		JSONArray jsonArray = json.optJSONArray(name);
		if (jsonArray == null)
			return;
		int len = jsonArray.length();
		for (int i = 0; i < len; i++) {
			collection.add(jsonArray.optString(i, null));
		}
	}
	
	public static void putError(JSONObject json, int code, String erinfo) {
		try {
			json.put("success", false);
			json.put("error", code);
			json.put("erinfo", erinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A null or empty input leaves json untouched, with no key written. Bytes are signed, so 0xFF
	 * is stored as -1.
	 */
	public static void putBytes(byte[] a, String name, JSONObject json) {
		try {
			if (a == null || a.length <= 0) return;
			JSONArray jsonArray = new JSONArray();
			int i = 0;
			for (byte item : a)
				jsonArray.put(i++, item);
			json.put(name, jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void putInts(int[] a, String name, JSONObject json) {
		try {
			if (a == null || a.length <= 0) return;
			JSONArray jsonArray = new JSONArray();
			int i = 0;
			for (int item : a)
				jsonArray.put(i++, item);
			json.put(name, jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void put2DArray(Object[][] a, String name, JSONObject json) {
		try {
			// Whatever toJSONArray2D returns is written, including null for a null or empty input.
			json.put(name, toJSONArray2D(a));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing or non-boolean "success" field counts as failure.
	 */
	public static boolean isSuccess(JSONObject json) {
		boolean success = false;
		try {
			success = json.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	}
	
	public static Integer[] toIntegerArray(JSONArray a) {
		if (a == null)
			return null;
		int len = a.length();
		Integer [] v = new Integer[len];
		for (int i = 0; i < len; i++)
			v[i] = a.optInt(i);
		return v;
	}
	
	public static Integer[] optIntegerArray(JSONObject json, String name) {
		// This is also null when the field exists but is not an array.
		return (json != null && json.has(name)) ? toIntegerArray(json.optJSONArray(name)) : null;
	}
	
	// Each sub-array is written as its length followed by its elements.
	public static Integer[] flatten(Integer[][] v) {
		int len = 0;
		for (Integer[] temp : v)
			len += temp.length + 1;
		
		Integer[] result = new Integer[len];
		int index = 0;
		for (Integer[] temp : v) {
			result[index++] = temp.length;
			System.arraycopy(temp, 0, result, index, temp.length);
			index += temp.length;
		}
		
		return result;
	}
	
	public static Long[] optLongArray(String name, JSONObject json) {
		return (json != null && json.has(name)) ? toLongArray(json.optJSONArray(name)) : null;
	}
	
	/**
	 * Inverse of flatten: [2,7,8,1,9] gives {{7,8},{9}}, and an empty input gives an empty array.
	 * Each length must fit within the elements that follow it, or arraycopy throws. A null length
	 * fails when unboxed.
	 */
	public static Integer[][] splitByLengths(Integer[] flattened) {
		ArrayList<Integer[]> v = new ArrayList<Integer[]>();
		for (int i = 0; i < flattened.length; ) {
			int len = flattened[i++];
			Integer[] temp = new Integer[len];
			System.arraycopy(flattened, i, temp, 0, len);
			v.add(temp);
			i += len;
		}
		return v.toArray(new Integer[0][0]);
	}
	
	public static int getError(JSONObject json) {
		// A missing or non-integer "error" field is reported as 1.
		int error = 1;
		try {
			error = json.getInt("error");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return error;
	}
	public static boolean hasNoSpecialChars(String s) {
		// Rejects &, parentheses, +, %, -, /, backslash and space. An empty string passes.
		Pattern pattern = Pattern.compile("[&\\(\\)\\+%\\-/\\\\ ]");
		return !pattern.matcher(s).find();
	}
	
	public static int[] optIntArray(JSONObject json, String name) {
		return (json != null && json.has(name)) ? toIntArray(json.optJSONArray(name)) : null;
	}
	
	public static int[] toIntArray(Integer[] a) {
		if (a == null)
			return null;
		int[] v = new int[a.length];
		for (int i = 0; i < a.length; i++)
			v[i] = a[i];
		return v;
	}
	
	public static String[] optStringArray(String name, JSONObject json) {
		if (json == null || !json.has(name))
			return null;
		JSONArray jsonArray = json.optJSONArray(name);
		if (jsonArray == null)
			return null;
		int len = jsonArray.length();
		String[] result = new String[len];
		for (int i = 0; i < len; i++) {
			// Unlike fillCollection, a missing element comes back as an empty string rather than
			// null.
			result[i] = jsonArray.optString(i);
		}
		return result;
	}
	
	public static Integer[][] toIntegerArray2D(JSONArray a) {
		if (a == null)
			return null;
		Integer [][]v = new Integer[a.length()][];
		for (int i = 0; i < v.length; i++) {
			JSONArray jsonArray = a.optJSONArray(i);
			// Every element must itself be an array. Otherwise optJSONArray gives null and
			// length() throws.
			Integer[] result = new Integer[jsonArray.length()];
			for (int j = 0; j < result.length; j++)
				result[j] = jsonArray.optInt(j);
			v[i] = result;
		}
		return v;
	}
	
	public static String getErrorInfo(JSONObject json) {
		return optStringOrNull(json, "erinfo", null);
	}
	public static boolean isAlphanumeric(String s) {
		// Because of the anchors, find must match the whole string, so "ab1" passes while "ab 1"
		// and "" fail.
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");
		return pattern.matcher(s).find();
	}
	
	public static int[] toIntArray(JSONArray a) {
		if (a == null)
			return null;
		int len = a.length();
		int[] v = new int[len];
		for (int i = 0; i < len; i++)
			v[i] = a.optInt(i);
		return v;
	}
	
	public static boolean isEmail(String s) {
		Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		return p.matcher(s).find();
	}
	
	public static float[] toFloatArray(JSONArray a) {
		if (a == null)
			return null;
		int len = a.length();
		float[] v = new float[len];
		for (int i = 0; i < len; i++)
			v[i] = (float) a.optDouble(i);
		return v;
	}
	
    public static byte[] encrypt(String s) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    	// Returns null without encrypting while no account is loaded.
    	return DataManager.instance.getAccount() != null ? cipher.encrypt(s, getKey()) : null;
    }
    
	public static byte[] toByteArray(JSONArray a) {
		if (a == null)
			return null;
		int len = a.length();
		byte[] v = new byte[len];
		for (int i = 0; i < len; i++)
			v[i] = (byte) a.optInt(i);
		return v;
	}
	
	public static Long[] toLongArray(JSONArray a) {
		if (a == null)
			return null;
		int len = a.length();
		Long[] v = new Long[len];
		for (int i = 0; i < len; i++)
			v[i] = a.optLong(i);
		return v;
	}
}
