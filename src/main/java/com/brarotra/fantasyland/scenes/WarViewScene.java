/*
 * War scene whose content is chosen by the view type in the WarSceneData given to setViewInfo. On
 * entry, OnTheWay gets a MarchViewState. Every other type builds a matching segment view state,
 * installs it in WarView mode, scrolls it to the previously selected index and resets the war
 * manager. Static helpers classify view types for callers.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.war.deployment.DefenceEditState;
import com.brarotra.fantasyland.war.deployment.MarchViewState;
import com.brarotra.fantasyland.war.deployment.PagedBattleState;
import com.brarotra.fantasyland.war.deployment.SegmentViewState;
import com.brarotra.fantasyland.war.deployment.SetViewState;
import com.brarotra.fantasyland.war.deployment.WarLayoutState;

public class WarViewScene extends WarScene {

    private SegmentViewState viewState;
    private WarSceneData viewInfo;

    public WarViewScene(Class mainActivityClass, Class defaultClass) {
        super(mainActivityClass, defaultClass);
    }

    public static boolean isSetView(WarViewScene$WarViewType viewType) {
        // True for DefenceSetView, SeawarView, AttackSetView and AttackWaitFriendView.
        // HelpAttackView is not included, even though onEnter2 gives it the same SetViewState.
        return viewType == WarViewScene$WarViewType.DefenceSetView || viewType == WarViewScene$WarViewType.SeawarView || viewType == WarViewScene$WarViewType.AttackSetView || viewType == WarViewScene$WarViewType.AttackWaitFriendView;
    }

    @Override
    public void onEnter2() {
        super.onEnter2();

        // The march state is not stored in viewState, so a later entry into a segment view still
        // carries the selection from the last segment view.
        if (viewInfo.viewType == WarViewScene$WarViewType.OnTheWay) {
            GameManager.instance.setModeAndState(Mode.WarView, new MarchViewState(warManager, viewInfo));
        }
        else {
            // carry the selection over from the previous view state
            int selectedIndex = 0;
            // On first entry viewState is null and the selection starts at 0. The old state is
            // read here, before the switch below replaces it.
            if (viewState != null) {
                selectedIndex = viewState.getSelectedIndex();
            }
            switch (viewInfo.viewType) {
            case DefenceSetView:
                viewState = new DefenceEditState(warManager, viewInfo);
                break;
            case AttackSetView:
            case AttackWaitFriendView:
            case HelpAttackView:
            case SeawarView:
                viewState = new SetViewState(warManager, viewInfo);
                break;
            case DoubleEnemyView:
                viewState = new WarLayoutState(warManager, viewInfo);
                break;
            case AlliView:
                viewState = new PagedBattleState(warManager, viewInfo);
                break;
            default:
                break;
            }
            GameManager.instance.setModeAndState(Mode.WarView, viewState);
            viewState.scrollTo(selectedIndex);
            warManager.reset();
        }
    }

    public void setViewInfo(WarSceneData viewInfo) {
        // Must be called before the scene is entered, because onEnter2 and initGameServices both
        // read viewInfo.viewType directly.
        this.viewInfo = viewInfo;
    }

    /**
     * True for the view types whose state shows an army switch menu (attack, retreat or view
     * switch); the march and double-enemy views have none.
     */
    public static boolean hasArmySwitch(WarViewScene$WarViewType viewType) {
        return isSetView(viewType) || viewType == WarViewScene$WarViewType.HelpAttackView || viewType == WarViewScene$WarViewType.AlliView;
    }

    @Override
    protected void initGameServices() {
        // SeawarView and AlliView play the alternate war music instead of running the parent's
        // service setup.
        switch (viewInfo.viewType) {
        case SeawarView:
        case AlliView:
            SoundManager.instance.playWarMusicAlt();
            break;
        default:
            super.initGameServices();
            break;
        }
    }
}
