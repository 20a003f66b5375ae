/*
 * Serializable record of downloaded packages, keyed by package name, together with the resource
 * base URL they came from. The manager writes it to disk after each recorded download.
 */
package com.brarotra.framework.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

class ResourceDownloadManager$DownloadLog implements Serializable {
	private static final long serialVersionUID = 1102L;

	private String resURL;
	private HashMap resMap = new HashMap();

	public String getResUrl() {
		return this.resURL;
	}

	public void setResUrl(String resURL) {
		this.resURL = resURL;
	}

	public void recordPackage(String packageName, String items, int version) {
		ResourceDownloadManager$ResourcePackage resPkg = (ResourceDownloadManager$ResourcePackage) this.resMap.get(packageName);
		// A package that is already known only has its version updated. Its items string stays as
		// first recorded.
		if (resPkg != null) {
			resPkg.version = version;
		} else {
			resPkg = new ResourceDownloadManager$ResourcePackage(packageName, items, version);
		}
		this.resMap.put(packageName, resPkg);
	}

	/**
	 * Uses a substring match on each items string, so an item contained in a longer name also
	 * matches. The first hit in HashMap order wins, and null is returned when nothing matches.
	 */
	public String findPackageByItem(String item) {
		Iterator resIter = resMap.keySet().iterator();
		while (resIter.hasNext()) {
			ResourceDownloadManager$ResourcePackage resPkg = (ResourceDownloadManager$ResourcePackage) resMap.get(resIter
					.next());
			if (resPkg.getItems().contains(item)) {
				return resPkg.getPackageName();
			}
		}
		return null;
	}

	public HashMap getResMap() {
		return this.resMap;
	}
}
