/*
 * Contract for objects that free their held resources when release is called.
 */
package com.brarotra.framework.resources;

public interface Releasable 
{
	public void release();
}
