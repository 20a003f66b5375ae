/*
 * Serializable log entry made of a package name, the items string it holds and its installed
 * version. recordPackage updates the version in place.
 */
package com.brarotra.framework.network;

import java.io.Serializable;

class ResourceDownloadManager$ResourcePackage implements Serializable {
	private static final long serialVersionUID = 1102L;

	private String packageName;
	private String items;
	int version;

	public ResourceDownloadManager$ResourcePackage(String pkgName, String items, int version) {
		this.packageName = pkgName;
		this.items = items;
		this.version = version;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public String getItems() {
		return this.items;
	}

	public int getVersion() {
		return this.version;
	}
}
