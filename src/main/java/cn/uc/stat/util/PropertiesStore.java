/*
 * Keeps string values in a properties file at a given path: each read and write reloads the whole
 * file, and a write rewrites the file whole with the one key changed. Both methods are
 * synchronized on the class, so within this process one read-modify-write cannot interleave with
 * another.
 */
package cn.uc.stat.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Values kept in a properties file; a missing or unreadable file reads as "".
 */
public class PropertiesStore {
	public static synchronized String read(String path, String key) {
		Properties properties = load(path);
		return properties.getProperty(key, "");
	}

	public static synchronized void write(String path, String key, String value) {
		Properties properties = load(path);
		properties.setProperty(key, value);
		File file = new File(path);
		File dir = file.getParentFile();
		// If the parent directory is missing and cannot be made, the write is dropped with no
		// error.
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			return;
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			properties.store(out, null);
		} catch (IOException e) {
		} finally {
			close(out);
		}
	}

	private static Properties load(String path) {
		Properties properties = new Properties();
		File file = new File(path);
		if (!file.isFile()) {
			return properties;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			properties.load(in);
		} catch (IOException e) {
		} finally {
			close(in);
		}
		return properties;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
