/*
 * Runs a task-level battle on top of FightingWar, with two modes picked by isAdminWar, which the
 * constructor sets when the level's main task has a condition of type 56. When the fight info
 * carries guide data, a TutorialView is queued onto the screen through TaskViewAdder, and
 * deployment waits for the GameBegin event; that event removes the view through TaskViewRemover
 * and builds the overlay. In admin mode the enemy comes from rightArmy, the deployment overlay
 * runs in auto battle, and a finished fight posts a result dialog with replay data. In the other
 * mode the enemy is laid out from taskIds and the result is sent as a server request.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tasks.TutorialView;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorRenderer2;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.layout.QueuedLayoutPlanner;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class AdminWarHandler extends FightingWar {
    /**
     * True only when the level's task condition type is 56. It stays false when no task exists for
     * the level, and it gates response handling, preloading, enemy setup and result reporting.
     */
    private boolean isAdminWar;
    /**
     * Null when there was no guide data and again after TaskViewRemover has run, which is what
     * lets removeTaskView skip a second removal.
     */
    TutorialView taskView;

    public AdminWarHandler(WarManager warManager, FightingInfoData fightingInfo)
    {
        super(warManager, fightingInfo);

        // Needed so onEvent receives GameBegin, which ends the tutorial phase.
        subscribe(EventType.GameBegin);
        if (this.fightingInfo.guideData != null && this.fightingInfo.guideData.length > 0)
        {
            // The view is built here, but it is attached later by the posted TaskViewAdder, not
            // inside the constructor.
            taskView = new TutorialView(HandlerActivity.getActiveActivity());
            taskView.setData(fightingInfo.guideData);
            HandlerActivity.postTask(new TaskViewAdder(this));
            // Clearing guideData means the same fightingInfo shows the tutorial only once.
            fightingInfo.guideData = null;
            // false marks the tutorial phase, and onEvent sets it back to true on GameBegin.
            needsDeploy = false;
        }
        else
            needsDeploy = true;

        // With no task for the level, isAdminWar keeps its default of false.
        MainTask mainTask = TaskConfig.instance.getTask(fightingInfo.level);
        if (mainTask != null)
            isAdminWar = mainTask.getCondition().type == 56;
    }

    private void reportResult(boolean win)
    {
        // The outcome and replay data are stored under "win" and "play_b" before dialog 411 is
        // posted, so they are in place when it opens.
        HandlerActivity.putValue("win", win);
        HandlerActivity.putValue("play_b", resultData.createReplayData(fightingInfo.type));
        HandlerActivity.postDialog(411);
    }

    private void removeTaskView()
    {
        if (taskView != null)
            HandlerActivity.postTask(new TaskViewRemover(this));
    }

    @Override
    public void onEvent(Event e)
    {
        // Only a GameBegin that arrives during the tutorial phase is taken here. Every other
        // event, including a later GameBegin, goes to FightingWar.
        if (e.getType().equals(EventType.GameBegin) && !needsDeploy)
        {
            needsDeploy = true;
            removeTaskView();
            createOverlay();
        }
        else
            super.onEvent(e);
    }

    @Override
    protected void handleResponse(JSONObject response)
    {
        // In admin mode every response is dropped, including the one for a win request, so the
        // outcome reaches the player only through reportResult's dialog.
        if (!isAdminWar)
            super.handleResponse(response);
    }

    @Override
    public void setupFightingUI()
    {
        super.setupFightingUI();
        // The context has no renderer listener after this; only createOverlay in admin mode
        // assigns one.
        warContext.setListener((WarriorRenderer2) null);
    }

    @Override
    public void stop()
    {
        // The tutorial is removed first, so a battle stopped during the guide phase does not leave
        // the view on screen.
        removeTaskView();
        super.stop();
    }

    @Override
    protected void prepareBattle()
    {
        ResourcePreloader.addAllUnitResources();
        if (!isAdminWar)
        {
            // taskIds holds pairs with a unit type id at each even index, and the entry after it
            // is not used here. For example, {12, 5, 30, 2} preloads types 12 and 30.
            for (int i = 0; i < fightingInfo.taskIds.length; i += 2)
            {
                GlobalType type = GlobalType.fromId(fightingInfo.taskIds[i]);
                ResourcePreloader.addUnitResource(type);
            }
            // Non-admin battles return here and never load rightArmy's resources.
            return;
        }

        // Admin mode checks taskIds for null, and it loads the enemy units from rightArmy whether
        // or not taskIds is present.
        if (fightingInfo.taskIds != null)
        {
            for (int i = 0; i < fightingInfo.taskIds.length; i += 2)
            {
                GlobalType type = GlobalType.fromId(fightingInfo.taskIds[i]);
                ResourcePreloader.addUnitResource(type);
            }
        }
        ResourcePreloader.addArmyResources(fightingInfo.rightArmy.getUnits());
    }

    @Override
    protected void setupArmies()
    {
        super.setupArmies();

        // The enemy is given the player's own score and level.
        int playerScore = DataManager.instance.getScore();
        // The icon index is -1 in admin mode and UserIconHelper.maxIndex otherwise, and the same
        // value goes into the DraftInfo below.
        int enemyIconIndex = isAdminWar ? -1 : UserIconHelper.maxIndex;

        String enemyName = isAdminWar ? UiUtils.getString2(R.string.admin_name) : UiUtils.getString2(R.string.task_enemyname);
        int enemyLevel = DataManager.instance.getLevel();
        // false selects the enemy side, as in ScriptedWarHandler, where true builds the player's
        // army.
        warContext.createArmyByCount(false, enemyName, enemyLevel, 0, enemyIconIndex, false, playerScore, -1);
        if (isAdminWar)
            warContext.addArmy(fightingInfo.rightArmy, false);
        else
            CityLayoutConfig.instance.filterForArmy(warManager, fightingInfo.taskIds);
        // The enemy's displayed name, level and icon are recorded as the fight's owner, so readers
        // of getOwner see what was shown.
        UserAccount.DraftInfo draftInfo = new UserAccount.DraftInfo();
        draftInfo.iconIndex = enemyIconIndex;
        draftInfo.name = enemyName;
        draftInfo.level = enemyLevel;
        fightingInfo.setOwner(draftInfo);
    }

    @Override
    protected void createOverlay()
    {
        super.createOverlay();
        // This runs only after the tutorial phase and only in admin mode. During the tutorial,
        // only the base overlay is built.
        if (needsDeploy && isAdminWar)
        {
            if (fightingInfo.leftArmy != null)
            {
                WarriorRenderer2 enemyRenderer = new WarriorRenderer2(warManager, fightingInfo.leftArmy.getUnits());
                warContext.setListener(enemyRenderer);
            }

            HashMap countMap = new HashMap();
            HashMap typeMap = new HashMap();
            // fillCounts fills both maps from taskIds, and initBattle then seeds deployment from
            // them.
            QueuedLayoutPlanner.fillCounts(fightingInfo.taskIds, countMap, typeMap);
            armyManager.initBattle(countMap, typeMap, null, null, -1);
            battleView.reset();
            // Retreat, army loading and formation saving are hidden, and the cast requires
            // battleView to be an ArmyDeployment before auto battle is turned on.
            battleView.setRetreatVisible(false);
            battleView.setLoadArmyVisible(false);
            battleView.setSaveFormationVisible(false);
            ((ArmyDeployment)battleView).setAutoBattle(true);
        }
    }

    @Override
    protected int getBattleType()
    {
        return R.string.quitwar_nothing;
    }

    @Override
    protected ServerRequest createServerRequest()
    {
        ServerRequest request = null;
        // true when the level is already in the task records, in which case a win sends no
        // request.
        boolean processed = DataManager.instance.getTaskRecords().contains(fightingInfo.level);
        switch (fightResult)
        {
        case win:
            // An admin win posts the dialog and can still send winBattle if the level is
            // unprocessed, although handleResponse ignores the reply.
            if (isAdminWar)
                reportResult(true);
            if (!processed)
                request = ServerRequest.winBattle(resultData.fightingInfo.level, resultData.getBattle(), resultData.battleIndex, createResponseListener());
            break;
        case lose:
            // In admin mode, loss and retreat only post the dialog and return null.
            if (isAdminWar)
                reportResult(false);
            else
                request = ServerRequest.loseBattle(resultData.fightingInfo.level, resultData.getBattle(), resultData.battleIndex, createResponseListener());
            break;
        case retreat:
            if (isAdminWar)
                reportResult(false);
            else
                request = ServerRequest.runBattle(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
            break;
        case unfinished:
            // Unfinished battles are sent in both modes, whatever the processed flag says.
            request = ServerRequest.unfinishBattle(resultData.fightingInfo.level, resultData.getBattle(), createResponseListener());
            break;
        default:
            break;
        }
        return request;
    }
}
