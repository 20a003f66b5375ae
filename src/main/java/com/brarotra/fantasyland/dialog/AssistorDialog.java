/*
 * Shows task groups from a shared static AssistorRepository as tabs in the left list and the tasks
 * of the selected group in the right list. A tab click goes through LeftListClickListener, which
 * records selectedIndex and calls refreshTaskList to build a new right-hand adapter. onStart
 * refreshes as well, so the task list is rebuilt from the repository each time the dialog shows.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class AssistorDialog extends BaseDialog
{
    private static AssistorRepository repository = new AssistorRepository();
    private ListView leftList = (ListView) findViewById(R.id.listLeft);
    private ListView rightList = (ListView) findViewById(R.id.listRight);
    AssistorTabAdapter leftAdapter;
    int selectedIndex;

    public AssistorDialog(HandlerActivity context)
    {
        super(context, R.layout.assistor_view);
        setTitle(R.string.king_helper);

        // With no group names, no adapter or click listener is set and the dialog keeps its
        // default size.
        final String[] groups = repository.getGroupNames();
        if (groups != null)
        {
            leftAdapter = new AssistorTabAdapter(this, context, groups);
            leftList.setAdapter(leftAdapter);

            leftList.setOnItemClickListener(new LeftListClickListener(this));
            // Simulates a click on the first tab so that the first group starts out selected.
            leftList.performItemClick(leftList.getChildAt(0), 0, 0);
            setSize(0.75f, 0.6f);
        }
    }

    final void refreshTaskList()
    {
        // selectedIndex indexes the group array and stays 0 until another tab is clicked.
        ShortcutTask[][] groups = repository.getGroups();
        LinkedList items = new LinkedList<ShortcutTask>();
        for (ShortcutTask task : groups[selectedIndex])
        {
            // tasks with status 8 are left out of the list
            if (task.getStatus() != 8)
                items.add(task);
        }
        AssistorListAdapter adapter = new AssistorListAdapter(this, items);
        rightList.setAdapter(adapter);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        refreshTaskList();
    }
}
