package com.brarotra.framework.resources;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.SparseArray;

import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.network.ResourceDownloadManager;
import com.brarotra.framework.network.ResourceManifest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.FileStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Singleton that resolves numeric ids to bitmaps, strings, arrays, sizes and streams, drawing on
 * Android resources, atlas regions or downloaded files under the res/ folder.
 */
public final class ResourceManager
{
	private Class drawableResClass;
	private Class arrayResClass;
	private Class stringResClass;

	// Sub-folders of the res/ folder under the storage base path, indexed by resource type
	private static final String[] FOLDERS = { 
		"drawable/", 
		"raw/", 
		"array/", 
		"string/" 
	};
	
	private int defaultResId;

	private String[] fallbackStrings;
	private int defaultStringResId;
	
	private SparseArray stringArrayCache, stringCache, sizeCache;

	// Weak reference cache for bitmaps loaded by resource id
	private SparseArray bitmapCache;
	
	private HashMap pathBitmapCache;

	private String rootPath;
	
	private HashMap typePathCache;
	private HashMap atlasIdCache;
	private HashMap nameIdCache;

	private ResourceManifest pendingDownload;
	private ResourceResolver resolver;
	private boolean initialized;

	public enum ResourceType
	{
		array, drawable, raw, string;
	}
	
	public static ResourceManager instance = new ResourceManager();

	private ResourceManager()
	{
		initialized = false;
		stringArrayCache = new SparseArray();
		stringCache = new SparseArray();
		sizeCache = new SparseArray();
		bitmapCache = new SparseArray();
		pathBitmapCache = new HashMap();
		resolver = null;
		initialized = false;
		typePathCache = new HashMap();
		atlasIdCache = new HashMap();
		nameIdCache = new HashMap();
	}
	
	/**
	 * Decodes a bitmap from the specified resource ID.
	 * On Honeycomb and above, the bitmap is decoded using {@link #createMutableOptions()}.
	 * On earlier versions, the bitmap is decoded using {@link #createOptions()}.
	 *
	 * @param context The context.
	 * @param resId The resource ID specifying the bitmap to decode.
	 * @return The decoded bitmap, or null if the image could not be decoded.
	 * @see #createMutableOptions()
	 * @see #createOptions()
	 */
	public static Bitmap decodeBitmapFromResource(Context context, int resId)
	{
		BitmapFactory.Options options;
		
		// Both branches also set inScaled to false, so the pixel size matches the file regardless
		// of screen density.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			options = createMutableOptions();
        else
            options = createOptions();
		
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
	
	/**
	 * Decodes a bitmap from the specified file path.
	 * On Honeycomb and above, the bitmap is decoded using {@link #createMutableOptions()}.
	 * On earlier versions, the bitmap is decoded using {@link #createOptions()}.
	 * 
	 * @param filePath The path of the image file.
	 * @return The decoded bitmap, or null if the image could not be decoded.
	 * @see #createMutableOptions()
	 * @see #createOptions()
	 */
	public static Bitmap decodeBitmapFromFile(String filePath)
	{
		BitmapFactory.Options options;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			options = createMutableOptions();
        else
            options = createOptions();
		
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Loads a bitmap either from an atlas region or from the Android resources
	 */
	private Bitmap loadBitmapById(Integer resId, boolean cache)
	{
		Bitmap bitmap = null;
		// Ids of zero or below, including an unset default of 0, load nothing.
		if (resId != null && resId > 0)
		{
			if (AtlasManager.getInstance().hasRegion(resId)) 
			{
				// Load atlas region bitmap
				AtlasRegion region = AtlasManager.getInstance().getRegion(resId);
				// Loads the atlas group bitmap through getBitmap, so the whole sheet is cached
				// too; the region is then cut out as its own bitmap.
				Bitmap source = getBitmap(region.getGroup(), cache);
				if (source != null)
					bitmap = Bitmap.createBitmap(source, region.getX(), region.getY(), region.getWidth(), region.getHeight());
			}
			else
				bitmap = decodeBitmapFromResource(UiUtils.getActivity(), resId);
		}
		
		// Cache entries are weak, so a bitmap nobody else holds is decoded again on the next
		// request.
		if (bitmap != null && cache)
			bitmapCache.put(resId, new WeakReference(bitmap));

		return bitmap;
	}
	
	private Bitmap loadBitmapFromFile(Integer resId)
	{
		String path = getResourcePath(resId, true);
		if (path != null)
			return getCachedBitmap(path);
		
		return null;
	}

	/**
	 * Creates the decoding options for bitmap decoding on Honeycomb and above.
	 * The options are configured to produce mutable and purgeable bitmaps.
	 *
	 * @return The options.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static BitmapFactory.Options createMutableOptions()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inMutable = true;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return options;
	}

	/**
	 * Creates the decoding options for bitmap decoding prior to Honeycomb.
	 *
	 * @return The options.
	 */
	@SuppressWarnings("deprecation")
	private static BitmapFactory.Options createOptions()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return options;
	}

	private void ensureDirectories()
	{
		if (rootPath != null)
			return;
		
		rootPath = FileStorage.getBasePath() + "res/";
		
		File rootFolder = new File(rootPath);
		if (!rootFolder.exists())
			rootFolder.mkdir();
		
		for (int i=0; i< FOLDERS.length; ++i) 
		{
			File file = new File(rootPath + FOLDERS[i]);
			if (!file.exists())
				file.mkdir();
		}
	}
	
	public Bitmap getBitmap(Integer resId) { return getBitmap(resId, true); }

	/**
	 * Returns a cached bitmap or loads it from a file resource, an atlas region or the Android resources.
	 * Falls back to the default resource if nothing could be loaded
	 */
	public Bitmap getBitmap(Integer resId, boolean cache)
	{
		Bitmap bitmap = null;
		WeakReference ref = (WeakReference)bitmapCache.get(resId);
		if (ref != null)
			bitmap = (Bitmap)ref.get();
		// A recycled bitmap can still be reachable through the weak reference and must not be
		// handed out.
		if (bitmap != null && bitmap.isRecycled())
			bitmap = null;
		
		if (bitmap == null)
		{
			try
			{
				if (isFileResource(resId))
					bitmap = loadBitmapFromFile(resId);
				else
					bitmap = loadBitmapById(resId, cache);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// The default id is tried whenever the requested one fails, so this can still return null
		// if no default is set or it also fails.
		if (bitmap == null)
			bitmap = loadBitmapById(defaultResId, cache);
		return bitmap;
	}

	/**
	 * Returns the internal path for a file resource, or null if the resource doesn't exist
	 * If the resource doesn't exist and startDownload is true, the resource is started to download
	 */
	public String getResourcePath(int id, boolean startDownload)
	{
		if (!isFileResource(id))
			return null;
		
		ensureDirectories();
		
		// Needs init() first; resolver is null until then and this call would throw.
		String name = resolver.getResourceName(id);
		if (name == null)
			return null;
		
		ResourceType type = resolver.getResourceType(id);
		HashMap pathCache = (HashMap) typePathCache.get(type);
		if (pathCache == null)
		{
			pathCache = new HashMap();
			typePathCache.put(type, pathCache);
		}
		
		String path = (String)pathCache.get(name);
		if (path != null)
			return path;
		
		int typeIndex = 0;
		switch (type)
		{
			case array:
				typeIndex = 2;
				break;
			case drawable:
				typeIndex = 0;
				break;
			case raw:
				typeIndex = 1;
				break;
			case string:
				typeIndex = 3;
				break;
			default:
				break;
		}
	
		// The switch maps each type to its slot in FOLDERS; keep both in the same order, e.g. raw
		// maps to 1 and "raw/".
		path = rootPath + FOLDERS[typeIndex] + name;
		// Only existing files are cached, so a missing file is checked again, and with
		// startDownload a download is requested again, on every call.
		if (new File(path).exists())
		{
			pathCache.put(name, path);
			return path;
		}
		else if (startDownload)
			ResourceDownloadManager.getInstance().addDownload(name, FileStorage.getBasePath());
		
		return null;
	}
	
	public void updateDownload(int available)
	{
		if (pendingDownload != null)
		{
			// splitEntries is expected to cut pendingDownload down to at most available entries
			// and hand back the remainder, which is kept for the next call.
			ResourceManifest rest = ResourceManifest.splitEntries(pendingDownload, available);
			if (pendingDownload.entryCount() > 0)
				startDownload(pendingDownload, true);

			// Keep the remaining entries for a later call
			if (rest != null && rest.entryCount() > 0)
				pendingDownload = rest;
			else
				pendingDownload = null;
		}
	}
	
	public void initFallbacks(int resId, int numberOfFallbacks)
	{
		defaultStringResId = resId;
		
		// Clamps the count to the range 1 to 5, e.g. 0 becomes 1 and 8 becomes 5; every slot holds
		// the same default string.
		if (numberOfFallbacks < 1)
			numberOfFallbacks = 1;
		else if (numberOfFallbacks > 5)
			numberOfFallbacks = 5;
				
		String fallback = UiUtils.getResources().getString(defaultStringResId);
		fallbackStrings = new String[numberOfFallbacks];
		for (int i=0; i<numberOfFallbacks; ++i)
			fallbackStrings[i] = fallback;
	}

	public void setPendingDownload(ResourceManifest manifest)
	{
		if (manifest != null && manifest.entryCount() > 0)
			pendingDownload = manifest;
	}
	
	/**
	 * Initialize resource manager by receiving raw resource classes from Android project
	 */
	public void init(ResourceResolver resolver, Class array, Class string, Class drawable)
	{
		this.resolver = resolver;
		arrayResClass = array;
		stringResClass = string;
		drawableResClass = drawable;
		initialized = true;
	}
	
	public void startDownload(ResourceManifest manifest, boolean highPriority)
	{
		ResourceDownloadManager.getInstance().enqueue(manifest, FileStorage.getBasePath(), true, highPriority);
	}
	
	public void cacheSize(Integer resId, Size size)
	{
		sizeCache.put(resId, size);
	}
	
	public boolean isInitialized()
	{
		return initialized;
	}
	
	public int getDefaultResId()
	{
		return defaultResId;
	}

	/**
	 * Returns cached or loads new bitmap based on given path
	 */
	public Bitmap getCachedBitmap(String fullPath)
	{
		WeakReference reference = (WeakReference)pathBitmapCache.get(fullPath);
		Bitmap bitmap = null;
		
		if (reference != null)
		{
			bitmap = (Bitmap)reference.get();
			if (bitmap != null && bitmap.isRecycled())
				bitmap = null;
		}

		if (bitmap == null)
		{
			bitmap = decodeBitmapFromFile(fullPath);
			if (bitmap != null)
				pathBitmapCache.put(fullPath, new WeakReference(bitmap));
		}
		
		return bitmap;
	}

	/**
	 * Get the pixel size of the image pointed to by given resource id
	 */
	public Size getResourceSize(Integer resId)
	{
		Size size = (Size)sizeCache.get(resId);			
		if (size == null)
		{
			// Options with inJustDecodeBounds read only the header, so no pixels are allocated.
			size = null;
			BitmapFactory.Options options = new BitmapFactory.Options(); 
			options.inScaled = false; 
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = true;
			
			if (isFileResource(resId)) 
			{
				String path = getResourcePath(resId, true);
				if (path != null) 
				{
					BitmapFactory.decodeFile(path, options);
					size = new Size(options.outWidth, options.outHeight);
				}
			}
			else
			{
				BitmapFactory.decodeResource(UiUtils.getResources(), resId, options);
				size = new Size(options.outWidth, options.outHeight);
			}
			// A missing file gives 1 by 1 and is not cached, so the size is read again once the
			// file arrives.
			if (size == null)
				return new Size(1, 1);
			sizeCache.put(resId, size);
		}

		return (Size)sizeCache.get(resId);
	}
	
	public void setDefaultResId(int resId)
	{
		defaultResId = resId;
	}
	
	public int getStringResId(String name)
	{
		Integer id = (Integer)nameIdCache.get(name);
		if (id != null)
			return id;
		
		// The lookup result is cached even if it is not a valid id; array names are kept under a
		// separate key in this cache.
		id = DataUtil.getIntField(stringResClass, name);
		nameIdCache.put(name, id);
		return id;
	}
	
	public String getString(int resId)
	{
		// Strings are read from this cache but never stored in it, so each miss asks Resources
		// again.
		String result = (String)stringCache.get(resId);
		if (result == null)
		{
			if (isAndroidResource(resId))
			{
				try 
				{
					result = UiUtils.getResources().getString(resId);			
				}
				catch (Resources.NotFoundException e) 
				{
					// Needs initFallbacks first, or fallbackStrings is null here.
					result = fallbackStrings[0];
				}
			}
			else
				result = fallbackStrings[0];
		}
		
		return result;
	}
	
	public int getArrayResId(String name)
	{
		Integer id = (Integer)nameIdCache.get("array/" + name);
		if (id != null)
			return id;
		
		id = DataUtil.getIntField(arrayResClass, name);
		nameIdCache.put("array/" + name, id);
		return id;
	}
	
	public String[] getStringArray(int resId)
	{
		String[] result = (String[])stringArrayCache.get(resId);
		if (result == null)
		{
			if (isAndroidResource(resId))
			{
				try 
				{
					result = UiUtils.getResources().getStringArray(resId);		
				}
				catch (Exception e) 
				{
					// Hands out the shared fallback array itself, so a caller writing into it
					// changes later fallbacks.
					result = fallbackStrings;
				}
			}
			else
				result = fallbackStrings;
		}
		
		return result;
	}
	
	public int getAtlasId(String name)
	{
		Integer id = (Integer)atlasIdCache.get(name);
		if (id != null)
		{
			return id;
		}
		
		id = -1;
		// Only names starting with this exact prefix are searched among atlas regions.
		if (name.indexOf("altas") == 0)
		{
			AtlasRegion region = AtlasManager.getInstance().findRegion(name, true);
            if (region != null)
            {
            	id = region.getId();
            }
		}
        if (id < 0)
			id = DataUtil.getIntField(drawableResClass, name);
        
        // Ids of zero or below are not cached and give the default id, so failed names are looked
        // up again each time.
        if (id > 0)
			atlasIdCache.put(name, id);
        else
        	id = defaultResId;
        
        return id;
	}
	
	/**
	 * Returns an input stream representing a file or raw resource identified by given ID 
	 */
	public InputStream openResourceStream(int id)
	{
		if (isFileResource(id))
		{
			String path = getResourcePath(id, true);
			if (path != null)
				try 
				{
					return new FileInputStream(path);				
				}
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
					return null;
				}
		}
		else if (isAndroidResource(id))
		{
			InputStream inputStream = null;
			try
			{
				inputStream = UiUtils.getResources().openRawResource(id);
			}
			catch (Exception e)
			{}
			
			return inputStream;
		}
		
		return null;
	}
	
	/**
	 * A file resource id is with its highest byte as 0x6f
	 * Using file resource, the actual resource file lives under the res/ folder
	 * of the storage base path and is downloaded when missing
	 */
	public boolean isFileResource(int id)
	{
		// Arithmetic shift keeps the sign, so ids with the top bit set give a negative value and
		// never match; 0x6f and 0x7f both have it clear.
		return ((id >> 24) == 0x6f);
	}
	
	public boolean isAndroidResource(int id)
	{
		return ((id >> 24) == 0x7f);
	}

	/**
	 * Creates a media player for a file resource or a raw Android resource.
	 * The player starts playing once it is prepared.
	 * Returns null if the resource can't be found
	 */
	public MediaPlayer createMediaPlayer(int id)
	{
		MediaPlayer mp = null;
		try
		{
			if (isFileResource(id))
			{
				String path = getResourcePath(id, true);
				if (path != null)
				{
					mp = new MediaPlayer();
					mp.setDataSource(path);
				}
			}
			else
			{
				try
				{
					// Any id that is not a file resource is tried as a raw Android resource.
					AssetFileDescriptor afd = UiUtils.getActivity().getResources().openRawResourceFd(id);
					if (afd != null)
					{
						mp = new MediaPlayer();
						try
						{
							mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						}
						catch (Resources.NotFoundException e)
						{}
						finally
						{
							afd.close();
						}
					}
				}
				catch (Resources.NotFoundException e)
				{
					mp = null;
				}
			}
			
			// The player is not prepared here; the caller must call prepare or prepareAsync, and
			// the listener then starts playback.
			if (mp != null)
				mp.setOnPreparedListener(new AutoStartListener());
		}
		catch (Exception e)
		{
			if (mp != null)
				mp.release();
			mp = null;
		}
		
		return mp;
	}
	
	public boolean isResourceAvailable(int id)
	{
		// Non-file ids always count as available; only file resources are checked, and a missing
		// one starts its download.
		if (isFileResource(id))
		{
			if (getResourcePath(id, true) == null)
				return false;
		}
		
		return true;
	}
}
