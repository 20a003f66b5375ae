/*
 * Plain holder that pairs a task id with whether its row is drawn highlighted in the task list.
 */
package com.brarotra.fantasyland.activities.tasks;

class TaskItem
{
    public int taskId;
    public boolean highlighted;

    public TaskItem(int taskId, boolean highlighted)
    {
        super();
        this.taskId = taskId;
        this.highlighted = highlighted;
    }
}
