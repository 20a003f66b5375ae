/*
 * Holds one queued download for DownloadThread: the source URL, the target directory, and the
 * items and version recorded afterwards. A negative version means nothing is recorded.
 */
package com.brarotra.framework.network;

/*
 * A holder class for downloading into local storage
 */
class DownloadTask {
	final ResourceDownloadManager owner;

	public DownloadTask(ResourceDownloadManager mgr, String dlURL,
			String localPath, String items, int version) {
		this.owner = mgr;
		this.url = dlURL;
		this.saveDir = localPath;
		this.version = version;
		this.items = items;
	}

	String url;
	String saveDir;
	int version;
	String items;
}
