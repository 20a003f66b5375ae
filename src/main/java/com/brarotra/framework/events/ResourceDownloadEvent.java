/*
 * Event of the fixed ResourceDownload type that carries a
 * ResourceDownloadManager$DownloadEventType and a count. Both are set once in the constructor and
 * read through getters.
 */
package com.brarotra.framework.events;

import com.brarotra.framework.network.ResourceDownloadManager$DownloadEventType;

public class ResourceDownloadEvent extends Event
{

    public ResourceDownloadEvent(ResourceDownloadManager$DownloadEventType downloadType, int count)
    {
        super(EventType.ResourceDownload);
        this.downloadType = downloadType;
        this.count = count;
    }

    private ResourceDownloadManager$DownloadEventType downloadType;
    private int count;

    /**
     * 获取下载类型
     */
    public ResourceDownloadManager$DownloadEventType getDownloadType()
    {
        return downloadType;
    }

    public int getCount()
    {
        return count;
    }

}
