/*
 * Static helpers for three jobs: reading public int constants from a class by reflection, turning
 * float arrays into native buffers, and moving bytes and serialized objects between streams, files
 * and FileStorage's two locations. The name-based reflection lookups go through getCachedFields,
 * which keeps each class's public field array behind a weak reference in the shared fieldCache
 * map. The file and object methods try the path under FileStorage.getBasePath() first and fall
 * back to FileStorage's internal storage. Because they are static synchronized, they lock on
 * DataUtil.class, so these two-step sequences do not interleave with each other.
 */
package com.brarotra.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;

import com.brarotra.ndk.graphics.FloatArray;

public class DataUtil 
{
	/**
	 * Maps each Class to a WeakReference of its getFields() array, so the garbage collector may
	 * clear an entry and getCachedFields then rebuilds it.
	 */
	private static HashMap fieldCache = new HashMap();
	
	/**
	 * Copies element by element into a FloatArray of the same length, passing the value first and
	 * the index second to set.
	 */
	public static FloatArray toNativeBuffer(float[] data)
	{
		FloatArray buffer = new FloatArray(data.length);
		for (int i = 0; i < data.length; i++)
			buffer.set(data[i], i);
		return buffer;
	}
	
	/**
	 * Tries the base-path copy first and, only when that yields null, FileStorage.readObject with
	 * the bare name; the result is null if both reads give null.
	 */
	public static synchronized Serializable loadObject(String fileName, boolean isCompressed)
	{
		Serializable object = (Serializable) FileStorage.readExistingObject(FileStorage.getBasePath() + fileName, isCompressed);
		if (object == null)
			object = (Serializable) FileStorage.readObject(fileName, isCompressed);
		return object;
	}
	
	/**
	 * Values come back in the same order as the prefix-matched fields in the cached array.
	 */
	public static Integer[] getIntFieldValuesWithPrefix(Class clazz, String prefix) 
	{
		Field[] fields = getFieldsWithPrefix(clazz, prefix);
		return getIntValues(clazz, fields);
	}
	
	/**
	 * Returns the first public field whose name contains the substring. For static fields the
	 * Class passed to getInt is ignored; a non-static field or one not convertible to int throws
	 * IllegalArgumentException, which is swallowed, so the result is -1, the same as no match.
	 */
	public static Integer getIntFieldContaining(Class clazz, String nameContaining) 
	{
		try 
		{
			Field[] fields = getCachedFields(clazz);
			if (fields != null)
			{
				for (Field field : fields)
				{
					if (field.getName().contains(nameContaining))
					{
						return ((Integer)field.getInt(clazz));
					}
				}
			}
		}
		catch (SecurityException e)
		{
		}
		catch (IllegalArgumentException e)
		{
		} 
		catch (IllegalAccessException e)
		{
		}
		return -1;
	}
	
	/**
	 * Slots are filled in field order; if one read fails, the trace is printed and that slot and
	 * the later ones stay null.
	 */
	public static Integer[] getIntValues(Class clazz, Field[] fields) 
	{
		Integer[] ints = new Integer[fields.length];
		try
		{
			for (int i = 0; i < ints.length; i++)
			{
				ints[i] = fields[i].getInt(clazz);
			}
		}
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return ints;
	}
	
	public static String[] getFieldNames(Field[] fields)
	{
		String[] names = new String[fields.length];
		try
		{
			for (int i = 0; i < names.length; i++)
				names[i] = fields[i].getName();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return names;
	}
	
	/**
	 * Returns null on failure, whereas the name-based overload returns -1.
	 */
	public static Integer getIntField(Class clazz, Field field) 
	{
		try
		{
			return (Integer)(field.getInt(clazz));
		}
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Exact-name match over public fields; -1 means either no match or a failed read.
	 */
	public static Integer getIntField(Class clazz, String name) 
	{
		try
		{
			Field[] fields = getCachedFields(clazz);
			if (fields != null)
			{
				for (Field field : fields)
				{
					if (field.getName().equals(name))
						return ((Integer)field.getInt(clazz));
				}
			}
		}
		catch (SecurityException e)
		{
		}
		catch (IllegalArgumentException e)
		{
		} 
		catch (IllegalAccessException e)
		{
		}
		return -1;
	}
	
	/**
	 * indexOf == 0 keeps only names that begin with prefix, so "ID_" keeps ID_A but not X_ID_A,
	 * and an empty prefix keeps every field.
	 */
	public static Field[] getFieldsWithPrefix(Class clazz, String prefix)
	{
		Field[] fields = getCachedFields(clazz);
		ArrayList filteredFields = new ArrayList();
		for (int i = 0; i < fields.length; i++)
		{
			int index = fields[i].getName().indexOf(prefix);
			if (index == 0)
			{
				filteredFields.add(fields[i]);
			}
		}
		Field[] matchedFields = new Field[filteredFields.size()];
		filteredFields.toArray(matchedFields);
		return matchedFields;
	}
	
	public static FloatBuffer toFloatBuffer(float[] floatArray)
	{
		FloatBuffer buffer = allocateFloatBuffer(floatArray.length);
		buffer.put(floatArray);
		// Rewinds after put, which leaves the position at the end, so readers start at element 0.
		buffer.position(0);
		return buffer;
	}
	
	public static FloatBuffer allocateFloatBuffer(int size)
	{
		// Four bytes per float: size 3 gives a 12-byte direct buffer; native order makes the bytes
		// match the device's own float layout.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		return byteBuffer.asFloatBuffer();
	}
	
	/**
	 * Returns null for a null stream; otherwise it optionally gunzips, reads to the end and
	 * decodes, closing the input on every path.
	 */
	public static String readString(InputStream in, boolean isZip, String encoding) throws IOException
	{
		String string = null;
		if (in != null)
		{
			if (isZip)
			{
				// The GZIPInputStream constructor reads the gzip header, so a bad header fails
				// here and the raw stream is closed before the exception is rethrown.
				try
				{
					in = new GZIPInputStream(in);
				}
				catch (IOException e)
				{
					in.close();
					throw e;
				}
			}
			
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			try
			{
				copyStream(in, data);
				// Decodes with the given encoding, or the platform default charset when none is given.
				string = encoding != null && encoding.length() > 0 ? data.toString(encoding) : data.toString();
			}
			finally
			{
				in.close();
				data.close();
			}
		}
		return string;
	}
	
	/**
	 * Same flow as readString, but it returns the raw bytes.
	 */
	public static byte[] readBytes(InputStream in, boolean isZip, String encoding) throws IOException
	{
		byte[] array = null;
		if (in != null)
		{
			if (isZip)
			{
				try
				{
					in = new GZIPInputStream(in);
				}
				catch (IOException e)
				{
					in.close();
					throw e;
				}
			}
			
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			try
			{
				copyStream(in, data);
				array = data.toByteArray();
			}
			finally
			{
				in.close();
				data.close();
			}
		}
		return array;
	}
	
	/**
	 * A cache miss or a cleared reference both refetch clazz.getFields(), which includes inherited
	 * public fields, and store a new weak reference.
	 */
	private static Field[] getCachedFields(Class clazz)
	{
		Field[] fields = null;
		WeakReference ref = (WeakReference)fieldCache.get(clazz);
		if (ref != null)
		{
			fields = ((Field[])ref.get());
		}
		if (fields == null)
		{
			fields = clazz.getFields();
			fieldCache.put(clazz, new WeakReference<Field[]>(fields));
		}
		return fields;
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here.
	 */
	private static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[1024];
		while (true) 
		{
			int bytesRead = in.read(buffer, 0, buffer.length);
			if (bytesRead == -1)
				break;
			out.write(buffer, 0, bytesRead);
		}
	}
	
	/**
	 * Writes under the base path and, only when that write returns false, to internal storage.
	 */
	public static synchronized void saveObject(Serializable object, String fileName, boolean isCompressed)
	{
		if (!FileStorage.writeObject(FileStorage.getBasePath() + fileName, object, isCompressed))
			FileStorage.writeObjectToInternal(fileName, object, isCompressed);
	}
	
	/**
	 * Prefers the base-path file, then the internal file, and returns null when neither exists.
	 */
	public static synchronized File findFile(String fileName)
	{
		File file = new File(FileStorage.getBasePath() + fileName);
		if (!file.exists())
		{
			file = FileStorage.getInternalFile(fileName);
			if (file == null || !file.exists())
				file = null;
		}
		return file;
	}
	
	/**
	 * Removes the file from both locations, ignoring whether each delete succeeds.
	 */
	public static synchronized void deleteFile(String fileName)
	{
		File file = new File(FileStorage.getBasePath() + fileName);
		if (file.exists())
			file.delete();
		
		file = FileStorage.getInternalFile(fileName);
		if (file != null && file.exists())
			file.delete();
	}
	
	/**
	 * Substring match, so an encoding list like "gzip, deflate" counts; a missing header gives
	 * false.
	 */
	public static boolean isGzipConnection(HttpURLConnection conn)
	{
		String type = conn.getContentEncoding();
		return type != null ? type.contains("gzip") : false;
	}
	
	public static boolean isGzipEntity(HttpEntity entity)
	{
		// The encoding header itself may be null, so it is checked before its value is read.
		if (entity.getContentEncoding() != null)
		{
			String contentEncoding = entity.getContentEncoding().getValue();
			if (contentEncoding != null)
				return contentEncoding.contains("gzip");
		}
		return false;
	}
}
