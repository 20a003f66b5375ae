/*
 * Phases of a download run, which fireEvent maps to a progress value.
 */
package com.brarotra.framework.network;

public enum ResourceDownloadManager$DownloadEventType {
	Begin, Progress, End
}
