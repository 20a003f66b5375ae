/*
 * Reads a file and, when encrypted is set, XORs each returned byte with 110, which undoes
 * XorFileOutputStream; otherwise it reads as a plain FileInputStream.
 */
package com.brarotra.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class XorFileInputStream extends FileInputStream
{	
	// Set while super.read() runs so the array read does not decode the byte a second time.
	private boolean inSingleRead;
	private boolean encrypted;
	
	public XorFileInputStream(File file, boolean encrypted) throws FileNotFoundException
	{
		super(file);
		this.encrypted = encrypted;
	}
	
	@Override
	public int read() throws IOException
	{
		if (encrypted)
		{
			inSingleRead = true;
			int defaultRead = super.read();
			inSingleRead = false;
			// -1 at end of stream passes through unchanged; a stored 0xFF comes back as 255 ^ 110
			// = 145.
			return defaultRead < 0 ? defaultRead : defaultRead ^ 110;
		}
		else
			return super.read();
	}
	
	@Override
	public int read(byte[] buffer, int offset, int byteCount) throws IOException
	{
		int ret = super.read(buffer, offset, byteCount);
		// A result of 0 or -1 means nothing was read, so there is nothing to decode.
		if (!encrypted || inSingleRead || ret <= 0)
			return ret;
		
		for (int i = 0; i < ret; ++i)
			buffer[offset + i] = (byte) (buffer[offset + i] ^ 110);
		return ret;
	}
}
