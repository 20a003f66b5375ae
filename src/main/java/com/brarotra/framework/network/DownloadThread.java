/*
 * Worker thread that drains the manager's shared pendingTasks queue and downloads each URL into
 * its task's directory. It reads the head task under the queue lock, downloads without holding the
 * lock, and only then removes the head, so addDownload still sees the in-flight URL and skips it.
 * Zip files are extracted and then deleted, and versioned tasks are recorded through saveRecord.
 * Progress events go through the manager at fixed points, and on exit the thread clears the
 * manager's thread reference under the static lock.
 */
package com.brarotra.framework.network;

import com.brarotra.framework.util.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * the thread that download multiple files
 */
class DownloadThread extends Thread {
	final ResourceDownloadManager owner;

	DownloadThread(ResourceDownloadManager manager) {
		this.owner = manager;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		FileOutputStream outputStream = null;
		InputStream is = null;
		File outputFile = null;
		int totalCount = 0;
		// totalCount is a snapshot. Tasks added later are still processed, but progress keeps this
		// value as its denominator.
		synchronized (owner.pendingTasks) {
			totalCount = owner.pendingTasks.size();
		}

		// With an empty queue the thread exits without firing Begin or End events.
		if (totalCount == 0) {
			owner.progress = -1;
			return;
		}

		int error = 0;
		owner.fireEvent(ResourceDownloadManager$DownloadEventType.Begin, totalCount, -1, 0);
		for (int i = 0; true; i++) {
			DownloadTask task = null;
			synchronized (owner.pendingTasks) {
				if (owner.pendingTasks.size() > 0)
					task = (DownloadTask) owner.pendingTasks.getFirst();
			}

			if (task == null)
				break;

			String url = task.url;
			String path = task.saveDir;

			// The file name is everything after the last slash, so a URL ending in /res/a.zip
			// gives a.zip. A URL with no slash is used whole.
			int pos = url.lastIndexOf("/");
			String fileName = url.substring(pos + 1);
			connection = null;
			outputStream = null;
			try {
				owner.fireEvent(ResourceDownloadManager$DownloadEventType.Progress, totalCount, i, 10);
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("GET");
				connection.connect();
				owner.fireEvent(ResourceDownloadManager$DownloadEventType.Progress, totalCount, i, 25);

				// A non-200 response counts as an error, and nothing is written.
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = connection.getInputStream();
					outputFile = new File(path, fileName);
					outputStream = new FileOutputStream(outputFile);
					int currentLen;
					byte[] buffer = new byte[1024];
					// Copies the body in 1 KB chunks until read returns -1 at end of stream.
					while ((currentLen = is.read(buffer)) > 0) {
						outputStream.write(buffer, 0, currentLen);
					}

					owner.fireEvent(ResourceDownloadManager$DownloadEventType.Progress, totalCount, i,
							70);
					// Closed before extraction so the archive is complete on disk. The second
					// close in the finally block then has no effect.
					outputStream.close();

					if (fileName.endsWith(".zip")) {
						FileStorage.extractZip(path, outputFile.getPath());
					}

					// addDownload queues tasks with version -1, so those downloads are not
					// recorded in the log.
					if (task.version >= 0) {
						this.owner.saveRecord(fileName, task.items,
								task.version);
					}

					owner.fireEvent(ResourceDownloadManager$DownloadEventType.Progress, totalCount, i,
							90);
					if (fileName.endsWith(".zip"))
						outputFile.delete();
				} else {
					error++;
				}
			} catch (Exception e) {
				error++;
				e.printStackTrace();
			} finally {
				if (connection != null)
					connection.disconnect();
				try {
					if (outputStream != null)
						outputStream.close();
				} catch (IOException e) {
				}
			}

			// The head is removed after every attempt, whether it succeeded or failed, so a failed
			// task is not retried.
			owner.fireEvent(ResourceDownloadManager$DownloadEventType.Progress, totalCount, i, 100);
			synchronized (owner.pendingTasks) {
				if (owner.pendingTasks.size() > 0)
					owner.pendingTasks.removeFirst();
			}
		}

		// Clearing the reference under the lock lets startThread create a new thread for later
		// work.
		synchronized (ResourceDownloadManager.lock) {
			owner.downloadThread = null;
			owner.progress = -1;
		}
		// End carries the negated error count. fireEvent turns it into a progress of -error-1, so
		// -1 means no errors.
		owner.fireEvent(ResourceDownloadManager$DownloadEventType.End, totalCount, -1, -error);
	}
}
