/*
 * Reads and writes serialized objects, raw bytes and PNG bitmaps to files, and unpacks zip
 * archives into a directory, passing the data through XorFileInputStream or XorFileOutputStream so
 * that each byte can be XORed with 110. The path-based write methods first check that external
 * storage is mounted, then call createFile to make any missing parent directories and the file
 * itself before a stream is opened. The internal variants resolve paths against the current
 * activity's files directory instead. Caught failures are printed and come back as a null or false
 * result rather than being thrown. The object and byte read/write methods are static synchronized,
 * so they run one at a time on the class lock.
 */
package com.brarotra.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.brarotra.framework.ui.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileStorage 
{
	/**
	 * Set only through setBasePath and null until then; within this class it is only returned by
	 * getBasePath.
	 */
	private static String basePath;

	/**
	 * Returns null when UiUtils has no activity, so readObject then yields null and
	 * writeObjectToInternal yields false.
	 */
	public static File getInternalFile(String path)
	{
		Context context = UiUtils.getActivity();
		return context != null ? new File(context.getFilesDir(), path) : null;
	}

	/**
	 * Deserializes one object through ObjectInputStream over an XorFileInputStream, so encrypted
	 * must match how the file was written. Any exception, including a missing file, gives null.
	 */
	public static synchronized Object readObjectFromFile(File file, boolean encrypted)
	{
		Object object = null;

		if (file != null)
		{
			XorFileInputStream fileStream = null;
			ObjectInputStream objectInputStream = null;
			try 
			{
				fileStream = new XorFileInputStream(file, encrypted);
				objectInputStream = new ObjectInputStream(fileStream);
				object = objectInputStream.readObject();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				// An OutOfMemoryError from a large object graph is caught, so the caller gets null
				// instead of the error; a collection is requested before it is reported.
				System.gc();
				e.printStackTrace();
			}
			finally
			{
				try 
				{
					if (fileStream != null)
						fileStream.close();
					if (objectInputStream != null)
						objectInputStream.close();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				catch (OutOfMemoryError e)
				{
					System.gc();
					e.printStackTrace();
				}
			}
		}
		return object;
	}

	public static synchronized Object readObject(String path, boolean encrypted)
	{
		File file = getInternalFile(path);
		return readObjectFromFile(file, encrypted);
	}

	/**
	 * Null arguments throw, and a missing trailing slash is added to directory. File entries are
	 * written with encrypted false. An exception stops the extraction, but entries already written
	 * stay on disk.
	 */
	public static void extractZip(String directory, String fileName)
	{
		if (directory == null || fileName == null)
			throw new IllegalArgumentException();

		if (!directory.endsWith("/"))
			directory += "/";
		ZipInputStream zin = null;
		OutputStream fout = null;
		try 
		{
			FileInputStream fin = new FileInputStream(fileName);
			zin = new ZipInputStream(fin);
			ZipEntry zipEntry = null;
			byte[] buffer = new byte[1024];
			// The separator is appended so that a sibling directory such as /data/out2 does not
			// pass a prefix check against /data/out.
			String canonicalDir = new File(directory).getCanonicalPath() + File.separator;
			while ((zipEntry = zin.getNextEntry()) != null)
			{
				// An entry whose resolved path leaves the target is skipped; for example, ../x
				// under /data/out/ resolves to /data/x and does not start with /data/out/.
				if (!new File(directory + zipEntry.getName()).getCanonicalPath().startsWith(canonicalDir))
					continue;
				if (zipEntry.isDirectory()) 
					new File(directory + zipEntry.getName()).mkdirs();
				else
				{
					// Parent directories are not created here, so a file entry needs its directory
					// to exist already, either from an earlier directory entry or beforehand.
					fout = new XorFileOutputStream(directory + zipEntry.getName(), false);
					int bytesRead = 0;
					// zin.read returns -1 at the end of the current entry, so this loop copies
					// exactly one entry.
					while ((bytesRead = zin.read(buffer)) > 0)
						fout.write(buffer, 0, bytesRead);
					zin.closeEntry();
					fout.close();
					// Cleared so that the finally block only closes a stream left open by an
					// exception in the middle of an entry.
					fout = null;
				}
			}
			zin.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try 
			{
				if (fout != null)
					fout.close();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			try 
			{
				if (zin != null)
					zin.close();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Applies the same XOR with 110 as the stream classes, in place, and applying it twice
	 * restores the input: 0x01 becomes 0x6F, then 0x01 again.
	 */
	public static void xorBytes(byte[] bytes)
	{
		for (int i = 0; i < bytes.length; ++i)
		{
			bytes[i] = (byte) (bytes[i] ^ 110);
		}
	}

	public static boolean isExternalStorageMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Writes PNG data at quality 100 with encrypted false, so readBytes with encrypted false
	 * returns the PNG bytes. Returns false when storage is not mounted, createFile fails or
	 * writing throws.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path)
	{
		if (isExternalStorageMounted())
		{
			File file = createFile(path);
			if (file != null)
			{
				XorFileOutputStream fileStream = null;
				try 
				{
					fileStream = new XorFileOutputStream(file, false);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
					fileStream.flush();
					fileStream.close();	
					return true;
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				finally
				{
					if (fileStream != null)
					{
						try 
						{
							fileStream.close();	
						} 
						catch (IOException e)
						{
							e.printStackTrace();
						}
						catch (OutOfMemoryError e)
						{
							System.gc();
							e.printStackTrace();
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Serializes into memory first and opens the file only after writeObject succeeds, so a
	 * serialization failure leaves the existing contents in place. writeTo then sends the whole
	 * buffer through XorFileOutputStream.
	 */
	public static synchronized boolean writeObjectToFile(File file, Serializable data, boolean encrypted)
	{
		if (file != null)
		{
			ByteArrayOutputStream bytes = null;
			ObjectOutputStream objectStream = null;
			XorFileOutputStream fileStream = null;

			try 
			{
				bytes = new ByteArrayOutputStream();
				objectStream = new ObjectOutputStream(bytes);
				objectStream.writeObject(data);
				fileStream = new XorFileOutputStream(file, encrypted);
				bytes.writeTo(fileStream);
				// The finally block still runs after this return and closes the file stream.
				return true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				System.gc();
				e.printStackTrace();
			}
			finally
			{
				try 
				{
					if (bytes != null)
						bytes.close();
					if (objectStream != null) 
						objectStream.close();
					if (fileStream != null)
						fileStream.close();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				catch (OutOfMemoryError e)
				{
					System.gc();
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Returns false without touching any file when external storage is not mounted or createFile
	 * returns null.
	 */
	public static synchronized boolean writeObject(String path, Serializable data, boolean encrypted)
	{
		boolean succeed = false;
		if (isExternalStorageMounted())
		{
			File file = createFile(path);
			if (file != null)
				succeed = writeObjectToFile(file, data, encrypted);
		}
		return succeed;
	}

	/**
	 * An existing file is truncated and replaced, because the stream is opened without append.
	 */
	public static synchronized boolean writeBytes(String path, byte[] bytes, boolean encrypted)
	{
		boolean succeed = false;
		if (isExternalStorageMounted())
		{
			File file = createFile(path);
			if (file != null)
			{
				XorFileOutputStream fileStream = null;
				try 
				{
					fileStream = new XorFileOutputStream(file, encrypted);
					fileStream.write(bytes);
					succeed = true;
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				finally
				{
					if (fileStream != null)
					{
						try 
						{
							fileStream.close();
						} 
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
		return succeed;
	}

	/**
	 * Returns null both when storage is unmounted and when the file is absent, so callers cannot
	 * tell these cases apart.
	 */
	public static File getExistingFile(String path)
	{
		if (isExternalStorageMounted())
		{
			File file = new File(path);
			if (file.exists())
				return file;
		}
		return null;
	}

	public static synchronized Object readExistingObject(String path, boolean encrypted)
	{
		File file = getExistingFile(path);
		return file == null ? null : readObjectFromFile(file, encrypted);
	}

	public static String getBasePath()
	{
		return basePath;
	}

	/**
	 * createFile runs only when the file is new, and it makes the parent directories under the
	 * files directory. If it fails, file becomes null and writeObjectToFile returns false.
	 */
	public static synchronized boolean writeObjectToInternal(String path, Serializable object, boolean encrypted)
	{
		File file = getInternalFile(path);
		if (file != null)
		{
			if (!file.exists())
				file = createFile(file.getAbsolutePath());
			return writeObjectToFile(file, object, encrypted);
		}
		return false;
	}

	public static File createFile(String path)
	{
		// The directory is everything up to and including the last slash; for example, /a/b/c.dat
		// gives /a/b/.
		String directory = path.substring(0, path.lastIndexOf('/') + 1);
		File fileDir = new File(directory);
		if (!fileDir.exists())
			fileDir.mkdirs();

		File file = new File(path);
		try
		{
			// An existing file is left as it is; only an IOException makes the result null.
			file.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			file = null;
		}
		return file;
	}

	/**
	 * Sizes the array from available() and fills it with one read call, which XorFileInputStream
	 * decodes when encrypted is set. Returns null when the file is missing or reading fails.
	 */
	public static synchronized byte[] readBytes(String path, boolean encrypted)
	{
		File file = new File(path);
		if (file.exists())
		{
			XorFileInputStream fileStream = null;
			try 
			{
				fileStream = new XorFileInputStream(file, encrypted);
				byte[] bytes = new byte[fileStream.available()];
				fileStream.read(bytes);
				return bytes;
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (fileStream != null)
				{
					try 
					{
						fileStream.close();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	public static boolean deleteFile(String name)
	{
		File file = getExistingFile(name);
		// False both when no file was found and when the delete itself fails.
		return file != null && file.delete();
	}

	public static boolean fileExists(String file)
	{
		return isExternalStorageMounted() && new File(file).exists();
	}

	public static void setBasePath(String identifier)
	{
		basePath = buildBasePath(identifier);
	}

	/**
	 * For identifier abc this gives the external storage path followed by /.brarotra/.abc/, and
	 * the trailing slash lets a file name be appended directly.
	 */
	public static String buildBasePath(String identifier)
	{
		return Environment.getExternalStorageDirectory().getPath() + "/.brarotra/." + identifier + "/";
	}
}
