/*
 * Writes to a file and, when constructed with encrypted true, XORs each byte with 110 before it
 * reaches the file. The buffer field is allocated only in that case, so it also acts as the
 * encrypted flag.
 */
package com.brarotra.framework.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class XorFileOutputStream extends FileOutputStream
{
	/**
	 * Scratch space of 1024 bytes that holds each XORed chunk, so the caller's array is never
	 * modified.
	 */
	private byte[] buffer;
	private byte[] singleByte;
	
	public XorFileOutputStream(File file, boolean encrypted) throws FileNotFoundException
	{
		super(file);
		if (encrypted)
			allocateBuffer();
	}
	
	public XorFileOutputStream(String path, boolean encrypted) throws FileNotFoundException
	{
		super(path);
		if (encrypted)
			allocateBuffer();
	}
	
	private void allocateBuffer()
	{
		buffer = new byte[1024];
	}
	
	/**
	 * Goes through the array write so a single byte gets the same XOR handling.
	 */
	@Override
	public void write(int oneByte) throws IOException
	{
		if (singleByte == null)
			singleByte = new byte[1];
		singleByte[0] = (byte) oneByte;
		write(singleByte, 0, 1);
	}
	
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException
	{
		if (this.buffer != null)
		{
			if (buffer != null) 
			{
				int bytesRemain = count;
				int from = offset;
				
				while (bytesRemain > 0)
				{
					// Input longer than the scratch space is written in chunks; for example, 2500
					// bytes go out as 1024, 1024 and 452.
					int bytesRead = bytesRemain > this.buffer.length ? this.buffer.length : bytesRemain;
					for (int i = 0; i < bytesRead; ++i)
						this.buffer[i] = (byte) (buffer[i + from] ^ 110);
					super.write(this.buffer, 0, bytesRead);
					bytesRemain -= bytesRead;
					from += bytesRead;
				}
			}
		}
		else
			super.write(buffer, offset, count);
	}
}
