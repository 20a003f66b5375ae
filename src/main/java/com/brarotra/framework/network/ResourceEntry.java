/*
 * One manifest package: its name, items (in url), version and the level that splitEntries filters
 * on.
 */
package com.brarotra.framework.network;

public class ResourceEntry {
	public String name;
	public String url;
	public int version;
	public int level;

}
