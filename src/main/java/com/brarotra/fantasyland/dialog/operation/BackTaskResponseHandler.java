/*
 * Turns the "task" array of a server response into BackTask objects and shows them in the dialog's
 * list through a two-column BackTaskGridAdapter. When the task data is missing, empty or not an
 * array, the list is left unchanged.
 */
package com.brarotra.fantasyland.dialog.operation;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class BackTaskResponseHandler extends ResponseHandler
{
	final UserListDialog dialog;
	BackTaskResponseHandler(UserListDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		if (!jsonObject.has("task"))
			return;

		JSONArray taskArray = jsonObject.optJSONArray("task");
		if (taskArray != null && taskArray.length() > 0)
		{
			LinkedList<BackTask> backTaskList = new LinkedList<BackTask>();
			for (int i = 0; i < taskArray.length(); i++)
			{
				// Entries that are not objects are skipped, so the task list can be shorter than
				// the JSON array.
				JSONObject taskObject = taskArray.optJSONObject(i);
				if (taskObject != null)
				{
					BackTask task = new BackTask();
					// Missing numeric fields read as 0 through optInt; mojo gives its default of 0
					// explicitly.
					task.type = taskObject.optInt("type");
					task.target = taskObject.optInt("target");
					task.score = taskObject.optInt("score");
					task.data = taskObject.optInt("data");
					task.mojo = taskObject.optInt("mojo", 0);
					backTaskList.add(task);
				}
			}
			
			BackTask[] backTasks = new BackTask[backTaskList.size()];
			backTaskList.toArray(backTasks);
			
			BackTaskGridAdapter adapter = new BackTaskGridAdapter(dialog.getContext());
			adapter.setItems(backTasks);
			// Tapping a cell then shows that task's description.
			adapter.setClickListener(new BackTaskClickListener(BackTaskResponseHandler.this));
			dialog.list.setAdapter(adapter);
		}
	}
}
