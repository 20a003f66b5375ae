/*
 * Builds and caches groups of ShortcutTask entries from string-array resources whose AtlasIds
 * field names start with "assistor_". Each array is parsed into a task, and tasks are bucketed by
 * their target value. The buckets become the rows of the groups array, which is sorted with
 * RewardArrayComparator. getGroups and getGroupNames load on their first call. When nothing loads,
 * groups stays null, so each later call retries the load and returns null.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.atlas.AtlasIds;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistorRepository
{
    /**
     * Null until a load finds at least one task. Each row holds the tasks that share one target,
     * and no row is empty.
     */
    private ShortcutTask[][] groups;

    /**
     * Reads the array as title, reward, target and type at indexes 0 to 3. The description is the
     * first entry of a second array found through the field "assistorc_" plus the target; for
     * example, target 7 reads "assistorc_7". If that array is null or empty, the description keeps
     * the new task's default. A non-numeric entry makes Integer.parseInt throw.
     */
    private ShortcutTask loadAssistor(int resId) 
    {
        String[] arr = UiUtils.getStringArray(resId);
        if (arr != null)
        {
            ShortcutTask task = new ShortcutTask();
            task.title = arr[0];
            task.reward = Integer.parseInt(arr[1]);
            task.target = Integer.parseInt(arr[2]);
            String[] descriptions = UiUtils.getStringArray(DataUtil.getIntField(AtlasIds.class, "assistorc_" + task.target));
            if (descriptions != null && descriptions.length > 0)
            {
                task.description = descriptions[0];
            }
            task.type = Integer.parseInt(arr[3]);
            return task;
        }
        
        return null;
    }
    
    private void loadAssistors()
    {
        Integer[] assistorIds = DataUtil.getIntFieldValuesWithPrefix(AtlasIds.class, "assistor_");
        if (assistorIds == null)
        {
            return;
        }
        
        // HashMap gives no iteration order, so the final row order comes only from the sort below.
        Map<Integer, List<ShortcutTask>> dict = new HashMap<>();
        for (Integer id : assistorIds)
        {
            ShortcutTask task = loadAssistor(id);
            if (task != null)
            {
                List<ShortcutTask> list = dict.get(task.target);
                if (list == null)
                {
                    list = new ArrayList<>();
                    dict.put(task.target, list);
                }
                list.add(task);
            }
        }
        
        if (!dict.isEmpty())
        {
            int index = 0;
            groups = new ShortcutTask[dict.size()][];
            for (List<ShortcutTask> list : dict.values())
            {
                ShortcutTask[] tasks = new ShortcutTask[list.size()];
                list.toArray(tasks);
                groups[index++] = tasks;
            }
            
            Arrays.sort(groups, new RewardArrayComparator(this));
        }
    }
    
    public ShortcutTask[][] getGroups()
    {
        if (groups == null)
        {
            loadAssistors();
        }
        
        return groups;
    }
    
    public String[] getGroupNames()
    {
        if (groups == null)
        {
            loadAssistors();
        }
        
        if (groups != null)
        {
            String[] strs = new String[groups.length];
            for (int i = 0; i < strs.length; i++)
            {
                // Each group is named by its first task's description. Every task in a row has the
                // same target, so each one was given the same description lookup.
                strs[i] = groups[i][0].description;
            }
            return strs;
        }
        
        return null;
    }
}
