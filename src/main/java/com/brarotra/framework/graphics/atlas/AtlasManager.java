/*
 * Keeps one shared table of atlas regions, keyed by resource id, and passes their layout to native
 * code. load reads the int fields of a resource class once. A name with an underscore becomes an
 * AtlasRegion, grouped by the atlas named before the underscore, and a name without one becomes a
 * cached atlas size. buildTextureData then flattens all regions, and separately those with
 * nine-patch data, into zero-terminated int arrays for JNILibrary. Regions added through addRegion
 * after load reach native code only when buildTextureData is called again.
 */
package com.brarotra.framework.graphics.atlas;

import android.util.SparseArray;

import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.JNILibrary;

import java.lang.reflect.Field;

public class AtlasManager
{
    private static final AtlasManager instance = new AtlasManager();

    private SparseArray<AtlasRegion> regions = new SparseArray<AtlasRegion>();
    /**
     * Regions whose resource array carried nine-patch values, in load order; addRegion does not
     * add to this list.
     */
    private ObjectList ninePatches = new ObjectList();

    /**
     * Class whose int fields name the regions; findRegion looks names up in it, so it is null
     * until load runs.
     */
    private Class resourceClass;
    private boolean loaded;

    public static AtlasManager getInstance()
    {
        return instance;
    }

    private AtlasManager()
    {
    }

    /**
     * The Integer is unboxed for the SparseArray lookup, so id must not be null; an unknown id
     * gives null.
     */
    public AtlasRegion getRegion(Integer id)
    {
        return regions.get(id);
    }

    /**
     * With exactMatch, key is resolved as a whole field name of the resource class, otherwise as a
     * field DataUtil finds containing key; that field's int value is then used as the region id.
     */
    public AtlasRegion findRegion(String key, boolean exactMatch)
    {
        return exactMatch ? getRegion(DataUtil.getIntField(resourceClass, key))
                : getRegion(DataUtil.getIntFieldContaining(resourceClass, key));
    }

    /**
     * A region whose id is already present replaces the old entry.
     */
    public void addRegion(AtlasRegion region)
    {
        if (region != null)
            regions.put(region.getId(), region);
    }

    public void load(Class resourceClass)
    {
        // load takes effect only once; later calls return at once, even with a different class.
        if (loaded)
            return;

        this.resourceClass = resourceClass;
        if (resourceClass != null)
        {
            // group and prefix carry over between fields, so consecutive names that share the part
            // before the first underscore reuse one getAtlasId lookup.
            int group = 0;
            String prefix = null;
            for (Field field : DataUtil.getFieldsWithPrefix(resourceClass, "altas"))
            {
                try
                {
                    String fileName = field.getName();
                    int id = field.getInt(resourceClass);
                    int temp = fileName.indexOf('_');
                    // An underscore after the first character marks a region; a name without one,
                    // or one starting with an underscore, is read as an atlas size entry instead.
                    if (temp > 0)
                    {
                        if (prefix == null || !fileName.startsWith(prefix))
                        {
                            // For a name like altasmain_icon, altasmain becomes the atlas name and
                            // altasmain_ the prefix.
                            fileName = fileName.substring(0, temp);
                            group = ResourceManager.instance.getAtlasId(fileName);
                            prefix = fileName + '_';
                        }

                        AtlasRegion region = new AtlasRegion(id, group);
                        regions.put(id, region);
                        if (region.getNinePatch() != null)
                            ninePatches.append(region);
                    }
                    else
                    {
                        // Only an int array of exactly two values counts as a size, width then
                        // height, cached under the atlas id of the whole field name.
                        int[] size = UiUtils.getIntArray(id);
                        if (size != null && size.length == 2)
                            ResourceManager.instance.cacheSize(ResourceManager.instance.getAtlasId(fileName), new Size(size[0], size[1]));
                    }
                }
                catch (IllegalArgumentException e)
                {
                    // A field that cannot be read is logged and skipped, and the loop goes on.
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Runs even when resourceClass is null, so regions added beforehand are still sent.
        buildTextureData();
        loaded = true;
    }

    public boolean hasRegion(int id)
    {
        return regions.get(id) != null;
    }

    public void buildTextureData()
    {
        int index = 0;
        // Six ints per region plus a trailing 0; two regions give 13 ints.
        int[] data = new int[regions.size() * 6 + 1];
        for (int i = 0; i < regions.size(); i++)
        {
            // SparseArray keeps its keys ascending, so regions are packed in id order.
            AtlasRegion region = regions.get(regions.keyAt(i));
            data[index++] = region.getId();
            data[index++] = region.getGroup();
            data[index++] = region.getX();
            data[index++] = region.getY();
            data[index++] = region.getWidth();
            data[index++] = region.getHeight();
        }
        // End mark
        data[index++] = 0;
        JNILibrary.setTextureData(data);

        // Nine-patch data is sent only when at least one region has it.
        if (!ninePatches.isEmpty())
        {
            int k = 0;
            // Three ints per nine-patch region, its id and two patch values, then a 0 end mark.
            data = new int[ninePatches.size() * 3 + 1];
            for (int i = 0; i < ninePatches.size(); i++)
            {
                AtlasRegion region = (AtlasRegion) ninePatches.get(i);
                int[] patch = region.getNinePatch();
                data[k++] = region.getId();
                data[k++] = patch[0];
                data[k++] = patch[1];
            }
            data[k++] = 0;
            JNILibrary.setNinePatchData(data);
        }
    }
}
