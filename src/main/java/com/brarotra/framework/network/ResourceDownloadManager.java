/*
 * Singleton that queues resource packages for download and tracks which ones are installed.
 * enqueue compares a manifest against the persisted download log and queues only new or newer
 * packages, while addDownload queues the package that holds one item. Both feed pendingTasks,
 * which a single DownloadThread drains, calling back into fireEvent for progress and saveRecord
 * after each versioned success. The thread field is guarded by the static lock, and the queue by
 * its own monitor.
 */
package com.brarotra.framework.network;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.ResourceDownloadEvent;
import com.brarotra.framework.util.FileStorage;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

public class ResourceDownloadManager {
	private static ResourceDownloadManager instance;
	private ResourceDownloadManager()
	{
		init();
	}
	/**
	 * Lazy creation is not synchronized. The constructor loads the log from FileStorage's base
	 * path.
	 */
	public static ResourceDownloadManager getInstance()
	{
		if(instance == null)
		{
			instance = new ResourceDownloadManager();
		}
		
		return instance;
	}
	
	private String resourceDir;
	private ResourceDownloadManager$DownloadLog downloadLog;
	static Object lock = new Object();
	Thread downloadThread;
	
	/**
	 * Written by fireEvent and DownloadThread. A value of -1 marks that no run is in progress, or
	 * that a run ended without errors.
	 */
	int progress = -1;
	public int getProgress()
	{
		return progress;
	}
	
	
	/**
	 * When true, fireEvent returns at once, with no progress update and no event. Each enqueue
	 * call overwrites this flag.
	 */
	private boolean silent = true;
	
	void fireEvent(ResourceDownloadManager$DownloadEventType eventType, int totalCount, int currentTask, int currentProgress)
	{
		if(silent)
		{
			return;
		}
		
		switch(eventType)
		{
		case Begin:
			progress = 0;
			break;
		case Progress:
			// Finished tasks count 100 each, plus the current task's share, divided by the task
			// total. For example, 4 tasks with task index 1 at 70 gives (100+70)/4 = 42. Once the
			// task index passes the snapshot total, the divisor becomes currentTask+1.
			progress = (currentTask * 100 + currentProgress)
						/ (currentTask > totalCount ? currentTask + 1: totalCount);
			break;
		case End:
			// DownloadThread passes the negated error count, so 0 errors gives -1 and 2 errors
			// give -3.
			progress = currentProgress - 1;
			break;
		}
		
		
		ResourceDownloadEvent event = new ResourceDownloadEvent(eventType, progress);
		EventManager.instance.enqueueDelayed(event, 1.0f);
	}
	
	final void saveRecord(String packageName, String items, int version)
	{
		this.downloadLog.recordPackage(packageName, items, version);
		// The whole log is rewritten to the resver file in the resource directory after each
		// package.
		FileStorage.writeObject(resourceDir + "resver", this.downloadLog, true);
	}
	
	private void init()
	{
		if(this.resourceDir == null)
		{
			this.resourceDir = FileStorage.getBasePath();
			
			File resDir = new File(resourceDir);
			// A newly created directory cannot hold a saved log, so an empty one is used.
			// Otherwise the log is read from disk.
			if (!resDir.exists()) 
			{
				this.downloadLog = new ResourceDownloadManager$DownloadLog();
				resDir.mkdirs();
			}
			else
			{
				this.loadLog();
			}
		}
	}
	
	private void startThread()
	{//Create/Start a thread if it does not exist,
		synchronized(lock)
		{
			// DownloadThread sets this field to null under the same lock when it finishes, so the
			// next call builds a new thread.
			if (downloadThread == null) 
			{
				downloadThread = new DownloadThread(this);
				downloadThread.setName("Download Resource Thread");
				// Daemon, so pending downloads do not keep the JVM running.
				downloadThread.setDaemon(true);
			}
			if (!downloadThread.isAlive()) 
			{
				downloadThread.start();
			}
		}
	}

	private void loadLog()
	{
		try
		{
			this.downloadLog = ((ResourceDownloadManager$DownloadLog)FileStorage.readExistingObject(resourceDir + "resver", true));
		}
		catch (Exception e)
		{
			this.downloadLog = null;
		}
		// A missing or unreadable log falls back to an empty one, which makes every manifest entry
		// look new.
		if (this.downloadLog == null)
		{
			this.downloadLog = new ResourceDownloadManager$DownloadLog();
		}
	}
	
	LinkedList pendingTasks = new LinkedList();

	public void enqueue(ResourceManifest resManifest, String dirToSave, 
			boolean postpone,  boolean silent)
	{
		if(resManifest == null || dirToSave == null)
		{
			throw new IllegalArgumentException();
		}
		if (!dirToSave.endsWith("/"))
		{
			dirToSave += "/";
		}
		this.silent = silent;
		
		
		try
		{
			// The manifest's version string is used as the base URL that entry names are appended
			// to.
			String resURL = resManifest.getVersion();
			if (!resURL.equals(this.downloadLog.getResUrl()))
			{
				this.downloadLog.setResUrl(resURL);
			}

			LinkedList entries = resManifest.getEntries();
			Iterator entryIter = entries.iterator();
			while (entryIter.hasNext())
			{
				ResourceEntry entry = (ResourceEntry)entryIter.next();
				
				ResourceDownloadManager$ResourcePackage resPkg = (ResourceDownloadManager$ResourcePackage)this.downloadLog.getResMap().get(entry.name);
				// An entry is queued when it was never recorded or when the manifest offers a
				// higher version. Equal versions are skipped.
				if((resPkg == null) || (entry.version > resPkg.getVersion()))
				{
					// entry.url fills the task's items slot and is later stored in the log as the
					// package's items string.
					DownloadTask dlTask = new DownloadTask(this, resURL + entry.name, dirToSave, entry.url, entry.version);
					synchronized(pendingTasks)
					{
						pendingTasks.add(dlTask);
					}	
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, including a null manifest version, is rethrown as
			// IllegalArgumentException. Tasks queued before the failure stay queued.
			throw new IllegalArgumentException(e);
		}
		
		// With postpone set, tasks wait until startDownloads is called.
		if(!postpone)
		{
			this.startDownloads();
		}
	}
	
	public void addDownload(String item, String dirToSave)
	{
		String fileName = this.downloadLog.findPackageByItem(item);
		// Only items of packages already in the log can be fetched. An unknown item is ignored.
		if(fileName != null)
		{
			String url = downloadLog.getResUrl() + fileName;

			boolean bFound = false;
			synchronized(pendingTasks)
			{
				Iterator taskIter = pendingTasks.iterator();
				while(taskIter.hasNext())
				{
					DownloadTask dlTask = (DownloadTask)taskIter.next();
					// Duplicates are checked by URL. This covers the task that is currently
					// downloading, because it stays at the head until it is done.
					if(dlTask.url.equals(url))
					{
						bFound = true;
						break;
					}
				}
				
				if(!bFound)
				{
					// Version -1 keeps DownloadThread from updating the log for this download.
					DownloadTask dlTask = new DownloadTask(this, url, dirToSave, null, -1);
					pendingTasks.addLast(dlTask);
					this.startThread();
				}
			}
		}
	}
	
	public void startDownloads() 
	{
		synchronized(pendingTasks)
		{
			// With an empty queue, no thread is started.
			if (pendingTasks.size() > 0)
			{
				this.startThread();
			}
		}
	}
	
	
}
