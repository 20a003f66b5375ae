/*
 * Lets the player remove a segment from a defence layout. When confirmed, the prompt from
 * updateCameraPosition runs removeSegmentAt, which drops the selected segment from
 * scene.mainLayout. If the prepare data still holds segments, that layout is rebuilt first; then
 * finishRemove settles the prepare data and either restarts or returns to the castle. Outside the
 * defence set view the same entry point only shows the segment title as a hint. Cancelling goes
 * back to the layout preparation scene, or calls GameManager.onStart when there is no prepare
 * data.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.ui.fightingscene.menu.RetreatMenu;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentEntry;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

public class DefenceEditState extends SegmentViewState
{
    public DefenceEditState(WarManager iWarManager, WarSceneData iSceneData)
    {
        super(iWarManager, iSceneData);
    }

    /**
     * Index 0 in the city list gives the main city label, any other found index gives the side
     * city label, and -1 (not a city) falls back to the layout's own name.
     */
    private String titleFor(BattleSegmentLayout layout)
    {
        String cityName = layout.getName();
        int index = DataManager.instance.getCityIndex(cityName);
        if (index != -1)
            return index == 0 ? UiUtils.getString2(R.string.main_city) : UiUtils.getString2(R.string.side_city);

        return layout.getName();
    }

    /**
     * The runnable becomes the layout data's onFinish callback before preparation is started.
     */
    private void prepareLayout(BattleLayout newCastleLayout, Runnable onFinishRunnable)
    {
        PrepareLayoutData layoutData = new PrepareLayoutData(PrepareLayoutData$LayoutType.CastleLayout, scene.prepareData.layoutName, newCastleLayout);
        layoutData.onFinish = onFinishRunnable;
        DataManager.instance.startPrepareLayout(layoutData);
    }

    void finishRemove(boolean lastSegment, BattleSegmentLayout banSegmentLayout)
    {
        // Settles the prepare data first; with no segments left there is nothing to restart, so
        // the player is sent back to the castle instead.
        getCost(banSegmentLayout);
        if (!lastSegment)
            EventManager.instance.post(EventType.Restart);
        else
            CastleActivity.enterCastle(null);
    }

    void removeSegmentAt(int selectedIndex)
    {
        // Precondition: selectedIndex must point at an existing segment of the main layout.
        BattleLayout layout = scene.mainLayout;
        BattleSegmentLayout banSegmentLayout = layout.getSegments().get(selectedIndex);
        // The segment is released before it is taken out of the list, and it is still passed on so
        // the prepare data can be updated afterwards.
        banSegmentLayout.release();
        BattleLayout newCastleLayout = scene.prepareData.dataHandler.getBattleLayout();
        layout.getSegments().remove(banSegmentLayout);

        // Counted after the removal, so removing the only segment gives true.
        boolean lastSegment = layout.getSegmentCount() == 0;
        // With segments left in the prepare data the layout is rebuilt first and finishRemove runs
        // from its finish callback; otherwise finishRemove runs at once.
        if (newCastleLayout.getSegmentCount() != 0)
            prepareLayout(newCastleLayout, new FinishRemoveTask(this, lastSegment, banSegmentLayout));
        else
            finishRemove(lastSegment, banSegmentLayout);
    }

    private void getCost(BattleSegmentLayout banSegmentLayout)
    {
        // City segments stay in the prepare data and only have their units recounted, on every
        // entry with the same name; any other segment is removed from it.
        if (DataManager.instance.isCity(banSegmentLayout.getName()))
        {
            String name = banSegmentLayout.getName();
            for (SegmentEntry entry : (java.util.List<SegmentEntry>) scene.prepareData.dataHandler.getSegments())
            {
                if (entry.layout.getName().equals(name))
                {
                    entry.countUnits();
                }
            }
        }
        else
        {
            scene.prepareData.dataHandler.removeSegment(banSegmentLayout);
        }
    }

    @Override
    protected void createOverlay()
    {
        // The retreat menu is built, added to the HUD and reset only once per state.
        if (animator == null)
        {
            animator = new RetreatMenu(warManager, this);
            warManager.addFightingHud(animator);
            animator.reset();
        }
    }

    @Override
    public void onFinish()
    {

    }

    @Override
    protected void onCancel()
    {
        // With prepare data the player returns to the preparation scene for the same data.
        if (scene.prepareData != null)
            EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(scene.prepareData, null, null)));
        else
            GameManager.instance.onStart();
    }

    public void updateCameraPosition()
    {
        String title = titleFor(scene.mainLayout.getSegment(selectedIndex));
        // In the defence set view a confirmation dialog is shown, and the removal runs only if it
        // is confirmed.
        if (scene.viewType == WarViewScene$WarViewType.DefenceSetView)
        {
            Runnable confirmRunnable = new RemoveSegmentTask(this);
            String text = UiUtils.formatResource(R.string.confirm_clearfriendarmy, title);
            ErrorDialogs.showTextWithCallback(text, confirmRunnable);
        }
        else
        {
            HandlerActivity.postTask(new ShowHintTask(this, title));
        }
    }
}
