/*
 * Provides the shared segment-view behaviour for battle layouts. Snapping the panel to a position
 * selects one segment. The warriors of that segment are highlighted and the rest are faded, and a
 * single army HUD is filled with the segment's name, level, score and troop count. The camera then
 * scrolls to the segment. Segments can be reordered with moveSegment, which swaps them in the
 * layout and in the matching segment-entry list, then posts Restart so the scene is rebuilt.
 * Subclasses supply the overlay and finish handling.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.scenes.AlliViewBattleData;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.RenderableWarrior.ColorType;
import com.brarotra.fantasyland.war.RenderableWarrior.PrepareState;
import com.brarotra.fantasyland.war.WarField;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorHud;
import com.brarotra.fantasyland.war.layout2.SegmentEntry;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland.ui.fightingscene.UserBoard;
import com.brarotra.fantasyland.ui.fightingscene.menu.ArmySwitchMenu;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;

import java.util.List;

public abstract class SegmentViewState extends SnapController
{
    public SegmentViewState(WarManager warManager, WarSceneData scene)
    {
        super(warManager, scene);
    }

    /**
     * A key with no city index, or any segment in the alliance view, shows its own name. City
     * index 0 shows the main-city label and any other index shows the side-city label.
     */
    private String titleFor(BattleSegmentLayout segment)
    {
        String key = segment.getKey();
        int cityIndex = DataManager.instance.getCityIndex(key);
        if (cityIndex == -1 || scene.viewType == WarViewScene$WarViewType.AlliView)
            return segment.getName();
        return cityIndex == 0 ? UiUtils.getString2(R.string.main_city) : UiUtils.getString2(R.string.side_city);
    }

    private int getCost(BattleSegmentLayout segment)
    {
        // City segments report the maximum population as their cost, and other segments report the
        // sum of their costs.
        return DataManager.instance.isCity(segment.getKey()) ? DataManager.instance.getMaxPopulation() : segment.getCostSum();
    }

    @Override
    public void onEvent(Event event)
    {
        // Only these two events are handled here; all others are ignored and are not passed to the
        // base class.
        switch (event.getType())
        {
            case GraphicsCreated:
                showHint();
                break;

            case Cancel:
                onCancel();
                break;

            default:
                break;
        }
    }

    public void moveSegment(boolean isUp)
    {
        // Moving past either end does nothing, for example moving up at index 0 or moving down at
        // the last index.
        if (isUp && selectedIndex == 0 || !isUp && selectedIndex == scene.mainLayout.getSegmentCount() - 1)
            return;

        BattleLayout layout = scene.mainLayout;
        // Example: with selectedIndex 2 and isUp, newIndex is 1, so segments 2 and 1 swap places.
        int newIndex = isUp ? selectedIndex - 1 : selectedIndex + 1;
        BattleSegmentLayout seg1 = layout.getSegments().get(selectedIndex);
        BattleSegmentLayout seg2 = layout.getSegment(newIndex);
        layout.getSegments().set(newIndex, seg1);
        layout.getSegments().set(selectedIndex, seg2);
        // The fighting info's manager takes priority, and the prepare data's handler is used only
        // when the first is absent.
        SegmentLayoutManager segmentManager = null;
        if (scene.fightingInfo != null && scene.fightingInfo.segmentManager != null)
            segmentManager = scene.fightingInfo.segmentManager;
        if (segmentManager == null && scene.prepareData != null)
            segmentManager = scene.prepareData.dataHandler;

        // Keep the segment entries in the same order as the swapped layout segments.
        if (segmentManager != null)
        {
            List<SegmentEntry> segments = segmentManager.getSegments();
            SegmentEntry entry1 = null;
            SegmentEntry entry2 = null;
            int index1 = selectedIndex;
            int index2 = newIndex;
            // Entries are matched by layout identity, not by position, because their order can
            // differ from the layout order. If no match is found, the index falls back to the
            // layout index.
            for (int i = 0; i < segments.size(); ++i)
            {
                if (segments.get(i).layout == seg1)
                {
                    entry1 = segments.get(i);
                    index1 = i;
                }
                if (segments.get(i).layout == seg2)
                {
                    entry2 = segments.get(i);
                    index2 = i;
                }
            }

            // Special data is moved between the two entries before they swap places in the list.
            entry1.moveSpecialTo(entry2);
            segments.set(index1, entry2);
            segments.set(index2, entry1);
        }
        // Restart is posted after both lists are swapped, so the rebuilt scene sees the new order.
        // selectedIndex is not changed here.
        EventManager.instance.post(EventType.Restart);
    }

    @Override
    protected void buildContent()
    {
        // The gamble background is used only in the sea-war view, and only when that resource is
        // available; otherwise the march background is used.
        int imageId = scene.viewType == WarViewScene$WarViewType.SeawarView && ResourceManager.instance.isResourceAvailable(R.drawable.battle_gamble) ? R.drawable.battle_gamble : R.drawable.battle_march;
        warManager.getWarField().setBackground(imageId, false, -1, WarField.ImageScrollType.touchScroll);
    }

    @Override
    protected void setupArmies()
    {
        super.setupArmies();
        warContext.setHudVisible(true);
        panel.scrollToFit();
        // Each segment's maximum panel position becomes one snap point, so snap index i
        // corresponds to segment i.
        setSnapPoints(panel.getMaxPositions());
    }

    @Override
    protected void onSnapped()
    {
        // Snapping to the segment that is already selected skips all the highlight, HUD and camera
        // work.
        if (selectedIndex == snapIndex)
            return;

        selectedIndex = snapIndex;
        ObjectList warriors = warContext.getWarriors();
        for (int i = 0; i < warriors.size(); ++i)
        {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            // A warrior belongs to the selected segment when its sort index equals the segment
            // index.
            if (warrior.getSortIndex() == selectedIndex)
            {
                warrior.setPrepareState(PrepareState.ViewSelect);
                warrior.setColorType(ColorType.normal);
            }
            else
            {
                warrior.setPrepareState(PrepareState.ViewIdle);
                warrior.setColorType(ColorType.fadeout);
            }
        }

        BattleSegmentLayout segment = panel.getLayout().getSegment(selectedIndex);
        String title = titleFor(segment);
        int cost = getCost(segment);
        int level = segment.getLevel();
        // A segment with a warrior count of zero falls back to the whole layout's unit count.
        int troopCount = segment.getWarriorCount() != 0 ? segment.getWarriorCount() : panel.getLayout().getUnitCount();
        int score = segment.getOwner().pvpScore;
        boolean isLoyal = segment.hasVip();
        int pvpLevel = segment.getOwner().pvpLevel;

        if (scene.viewType == WarViewScene$WarViewType.AlliView && score < GameConfig.INSTANCE.getMaxLevel())
            ++score;
        WarriorHud hud = warContext.getArmy(true);
        // The HUD is created only on the first snap. Later snaps update the existing info bar, and
        // troop offsets are set only in the alliance view.
        if (hud == null)
            hud = warContext.createArmyByCount(true, title, level, score, cost, isLoyal, troopCount, pvpLevel);
        else
        {
            UserBoard infoBar = hud.getInfoBar();
            infoBar.setName(title);
            infoBar.setScore(score);
            infoBar.setLevel(level);
            infoBar.setPvpRank(pvpLevel);
            if (scene.viewType == WarViewScene$WarViewType.AlliView)
                infoBar.setOffset(troopCount, troopCount);
        }
        // Troop numbers shown to the player start at 1. In the alliance view the scene's
        // battleIndex is added, so index 0 with battleIndex 3 shows troop 4. This cast needs the
        // scene to be an AlliViewBattleData whenever the view type is AlliView.
        int troopNumber = selectedIndex + 1;
        if (scene.viewType == WarViewScene$WarViewType.AlliView)
            troopNumber += ((AlliViewBattleData) scene).battleIndex;
        hud.getInfoBar().setTitle(new StringBuilder(String.valueOf(UiUtils.getString2(R.string.troop))).append(troopNumber).toString());
        updateCameraPosition();
    }

    @Override
    protected void onCancel()
    {
        // With prepare data present, only the defence-set and attack-set views return to the
        // layout-preparation scene; other view types do nothing on cancel.
        if (scene.prepareData != null)
        {
            WarViewScene$WarViewType viewType = scene.viewType;
            if (viewType.equals(WarViewScene$WarViewType.DefenceSetView) || viewType.equals(WarViewScene$WarViewType.AttackSetView))
            {
                EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(scene.prepareData, null, null)));
            }
        }
        else
            GameManager.instance.onStart();
    }

    private void updateCameraPosition()
    {
        // The target is one tile left of the segment's minimum position. Example: min 500, max 900
        // and tileWidth 100 give targetX 400 and deltaX |900 − 400| / 100 = 5.
        float targetX = panel.getMinPositions()[selectedIndex] - WarManager.tileWidth;
        int deltaX = (int) Math.abs((panel.getMaxPositions()[selectedIndex] - targetX) / WarManager.tileWidth);
        warManager.getWarField().scrollTo(targetX, deltaX);

        // Both bounds start at 1.5 camera widths. left becomes the previous segment's maximum when
        // one exists, and right becomes this segment's maximum unless it is the last segment.
        float right = 1.5F * CameraManipulation.camera.getWidth();
        float left = CameraManipulation.camera.getWidth() * 1.5F;
        if (selectedIndex > 0)
            left = panel.getMaxPositions()[selectedIndex - 1];

        if (selectedIndex < scene.getActiveLayout().getSegmentCount() - 1)
            right = panel.getMaxPositions()[selectedIndex];

        // Switch buttons are laid out in pixel coordinates only when the view type supports
        // switching and there is more than one segment. In those views the overlay must be an
        // ArmySwitchMenu for this cast to succeed.
        if (WarViewScene.hasArmySwitch(scene.viewType) && scene.getActiveLayout().getSegmentCount() > 1)
        {
            ArmySwitchMenu ui = (ArmySwitchMenu) animator;
            ui.layoutButtons(CameraManipulation.camera.worldToPixelX(left), CameraManipulation.camera.worldToPixelX(right));
        }
    }
}
