/*
 * List of downloadable packages sharing one version string, which the download manager uses as
 * their base URL. splitEntries moves the entries above a given level into a new manifest.
 */
package com.brarotra.framework.network;

import java.util.LinkedList;

/**
 * List of server side resources an application may need.
 */
public class ResourceManifest {
	private String version;

	public static ResourceManifest splitEntries(ResourceManifest manifestLeft,
			int resourceLevel) {
		// Moves rather than copies: entries with a level greater than resourceLevel go to the
		// returned manifest and are removed from manifestLeft. For example, levels 0, 1 and 2 with
		// resourceLevel 1 leave 0 and 1 behind and return 2.
		if (manifestLeft == null) {
			return null;
		}

		ResourceManifest manifestRight = new ResourceManifest();
		manifestRight.setVersion(manifestLeft.getVersion());

		for (int i = 0; i < manifestLeft.entries.size(); i++) {
			if (resourceLevel < ((ResourceEntry) manifestLeft.entries.get(i)).level) {
				manifestRight.entries
						.add((ResourceEntry) manifestLeft.entries.get(i));
			}
		}

		for (int j = 0; j < manifestRight.entries.size(); j++) {
			manifestLeft.entries.remove(manifestRight.entries.get(j));
		}
		return manifestRight;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	private LinkedList entries = new LinkedList();

	public LinkedList getEntries() {
		return entries;
	}

	public int entryCount() {
		return entries != null ? entries.size() : 0;
	}
}
