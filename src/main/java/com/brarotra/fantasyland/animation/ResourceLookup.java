/*
 * Resolves packed resource ids for the resource framework: a 4-bit field of the id picks one of
 * four static name maps and the matching ResourceType, and any other value throws
 * IllegalArgumentException.
 */
package com.brarotra.fantasyland.animation;

import com.brarotra.framework.resources.ResourceManager.ResourceType;
import com.brarotra.framework.resources.ResourceResolver;

public final class ResourceLookup
	implements ResourceResolver
{
	/**
	 * The four maps are static, so every ResourceLookup instance shares them.
	 */
	private static java.util.HashMap	arrays		= new java.util.HashMap();
	private static java.util.HashMap	drawables	= new java.util.HashMap();
	private static java.util.HashMap	raws		= new java.util.HashMap();
	private static java.util.HashMap	strings		= new java.util.HashMap();

	public ResourceLookup()
	{
		init();
	}

	public void init()
	{
	}

	@Override
	public String getResourceName(int resourceId)
	{
		// bits 20-23 of the id select the resource type
		int resourceType = (resourceId >> 20) & 0xF;

		java.util.HashMap map = null;
		switch (resourceType)
		{
		case 0:
			map = arrays;
			break;
		case 1:
			map = drawables;
			break;
		case 2:
			map = raws;
			break;
		case 3:
			map = strings;
			break;
		default:
			throw new IllegalArgumentException();
		}

		// The full id is the key, boxed as an Integer; for example, 0x00100005 has type field 1,
		// so it is looked up in drawables, and a missing key yields null.
		return (String)map.get(resourceId);
	}

	@Override
	public ResourceType getResourceType(int resourceId)
	{
		int resourceType = (resourceId >> 20) & 0xF;

		switch (resourceType)
		{
		case 0:
			return ResourceType.array;
		case 1:
			return ResourceType.drawable;
		case 2:
			return ResourceType.raw;
		case 3:
			return ResourceType.string;
		default:
			throw new IllegalArgumentException();
		}
	}
}
