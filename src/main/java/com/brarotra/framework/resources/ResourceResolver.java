/*
 * Maps an integer resource id to its name and resource type.
 */
package com.brarotra.framework.resources;

public interface ResourceResolver
{
	public String getResourceName(int id);
	public ResourceManager.ResourceType getResourceType(int id);
}
