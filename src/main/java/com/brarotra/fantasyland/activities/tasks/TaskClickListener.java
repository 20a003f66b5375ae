/*
 * Handles a click on one task entry: the task's condition type picks the action, and the tasks
 * activity is then closed. Type 11 opens the registration screen, but only for a player who is not
 * registered yet. Types 50 and 56 pack the task into battle info and queue a change to a fighting
 * scene that leads back to the tasks activity. Any other type just closes the activity.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Intent;
import android.view.View;

import com.brarotra.fantasyland.activities.userinfo.UserRegisterActivity;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TaskClickListener implements View.OnClickListener
{
    final TasksMainActivity activity;
    private final MainTask taskConfig;
    /**
     * Index of the task in the list, handed to the battle setup together with the task.
     */
    private final int position;

    TaskClickListener(TasksMainActivity tasksMainActivity, MainTask task, int pos)
    {
        super();
        activity = tasksMainActivity;
        taskConfig = task;
        position = pos;
    }

    private void registerIfGuest()
    {
        if (!DataManager.instance.isRegistered())
            activity.startActivity(new Intent(activity, UserRegisterActivity.class));
    }

    private void startBattle(int pos, MainTask task)
    {
        // The condition data, position, detail lines and formation text all go into one
        // FightingInfoData; the scene change is queued on EventManager, not applied inside this
        // call.
        FightingInfoData dict = new FightingInfoData();
        dict.setTask(task.getCondition().data, pos, task.getDetailLines(), task.getFormaText());
        FightingScene fightingScene = new FightingScene(dict, TasksMainActivity.class, null);
        EventManager.instance.enqueue(new SceneChangeEvent(fightingScene));
    }

    @Override
    public void onClick(View v)
    {
        switch (taskConfig.getCondition().type)
        {
        // registration task
        case 11:
            registerIfGuest();
            break;
        // battle tasks
        case 50:
        case 56:
            startBattle(position, taskConfig);
            break;
        }

        // Runs after every branch, including types with no case, so any click closes the task
        // screen; for type 11 the registration activity has already been started.
        activity.finish();
    }
}
