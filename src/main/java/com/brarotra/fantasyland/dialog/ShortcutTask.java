/*
 * Shortcut to a game feature, picked by an integer type from 0 to 15. getStatus reports whether
 * the shortcut is usable (0), locked (4) or done or not applicable (8). navigate opens the
 * matching activity, scene or dialog, using the same building lookups as getStatus. Building-based
 * screens receive the chosen building's key through HandlerActivity.putValue before they are
 * started. Types without a case in navigate do nothing.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.NewPlayerPromotionActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.activities.upgrade.SoldierUpgradeActivity;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.scenes.GemInlayScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import java.util.List;

public class ShortcutTask {

    public String description;
    public int reward;
    public String title;
    public int target;
    public int type;

    /**
     * Returns, by the task's type, 4 when locked (level or building missing), 8 when already done or not applicable,
     * else 0.
     */
    public int getStatus() {
        // Stays 0 for types that set no level, so the final check passes them unless an earlier
        // return applies.
        int reqLevel = 0;
        switch (type) {
            case 2:
                // Type 2 has only a level gate: below level 9 it returns 4.
                reqLevel = 9;
                break;
            case 5:
                // Example: a level-12 player with an alchemy lab passes the building check but
                // fails 12 < 14, so the result is 4.
                reqLevel = 14;
                if (DataManager.instance.findBuilding(GlobalType.alchemy_lab) == null)
                    return 4;
                break;
            case 6:
                reqLevel = 9;
                if (DataManager.instance.findBuilding(GlobalType.smithy) == null)
                    return 4;
                break;
            case 7:
                reqLevel = 13;
                if (DataManager.instance.findBuilding(GlobalType.tech_lab) == null)
                    return 4;
                break;
            case 8:
            case 13:
                reqLevel = 17;
                // Types 8 and 13 both need at least one jail, which navigate also relies on.
                if (DataManager.instance.getConquerData().getIdleCageBuildings().isEmpty())
                    return 4;
                break;
            case 9:
                // Already being in an alliance returns 8 before the level and building checks, so
                // a member never sees this shortcut as locked.
                if (DataManager.instance.isInAlliance())
                    return 8;
                reqLevel = 14;
                if (!DataManager.instance.hasBuilding(GlobalType.alli_door))
                    return 4;
                break;
            // Types 10 and 11 keep reqLevel 0, so they fail only on their own building checks.
            case 10:
                if (!DataManager.instance.canUpgrade(GlobalType.gold_mine, false) && !DataManager.instance.canUpgrade(GlobalType.crystal_mine, false)) {
                    return  4;
                }
                break;
            case 11:
                if (DataManager.instance.findUpgradableBuilding(GlobalType.gold_mine) == null && DataManager.instance.findUpgradableBuilding(GlobalType.crystal_mine) == null) {
                    return 4;
                }
                break;
            case 12:
                // The building check comes before the maxed check, so a player without a tech lab
                // gets 4 even when both techs are maxed.
                if (DataManager.instance.findBuilding(GlobalType.tech_lab) == null)
                    return 4;
                reqLevel = 13;
                if (DataManager.instance.getTechData().isTechMaxed(GlobalType.tech_gold) && DataManager.instance.getTechData().isTechMaxed(GlobalType.tech_crystal)) {
                    return 8;
                }
                break;
            case 14:
                // Type 14 has no level requirement; it is either done (8) or available (0).
                if (DataManager.instance.isPromotionDone())
                    return 8;
                break;
            default:
                break;
        }

        // Types with no case here, and any passing the checks above, fall through to this level
        // test.
        return DataManager.instance.getLevel() < reqLevel ? 4 : 0;
    }

    /**
     * Opens the screen of the task's type; building-based targets do nothing if the building is
     * missing.
     */
    public void navigate() {
        switch (type) {
            case 0:
                HandlerActivity.startActivityOfClass(TasksMainActivity.class);
                break;
            case 1:
                HandlerActivity.startActivityOfClass(ArenaActivity.class);
                break;
            case 2:
                AdventureScene2.openAdventure(AdventureData.AdventureMode.SingleHero);
                break;
            case 3:
                EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(Tab.EquipTab)));
                break;
            case 4:
                EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(Tab.SkillTab)));
                break;
            case 5:
                EventManager.instance.enqueue(new SceneChangeEvent(GemInlayScene.class));
                break;
            case 6:
                BuildingState smith = DataManager.instance.findBuilding(GlobalType.smithy);
                if (smith != null) {
                    // The smithy's key is stored before the activity start is posted, so the
                    // upgrade screen opens on that building.
                    HandlerActivity.putValue("buildings", smith.getKey());
                    HandlerActivity.postStartActivityOfClass(SoldierUpgradeActivity.class);
                }
                break;
            case 7:
            case 12:
                BuildingState buildingState = DataManager.instance.findBuilding(GlobalType.tech_lab);
                if (buildingState != null) {
                    // Types 7 and 12 share the tech lab screen; only their status rules differ.
                    HandlerActivity.putValue("buildings", buildingState.getKey());
                    HandlerActivity.postStartActivityOfClass(TechActivity.class);
                }
                break;
            case 8:
            case 13:
                List<BuildingState> jails = DataManager.instance.getConquerData().getIdleCageBuildings();
                if (!jails.isEmpty()) {
                    // The first idle jail in the list is the one opened.
                    HandlerActivity.putValue("jail_k", jails.get(0).getKey());
                    HandlerActivity.postStartActivityOfClass(ConquerActivity.class);
                }
                break;
            case 9:
                HandlerActivity.postStartActivityOfClass(AllianceActivity.class);
                break;
            case 10:
                HandlerActivity.postStartActivityOfClass(BuildingActivity.class);
                break;
            case 11:
                BuildingState mine = DataManager.instance.findUpgradableBuilding(GlobalType.gold_mine);
                // A gold mine is preferred; a crystal mine is used only when no gold mine can be
                // upgraded, matching getStatus's either-or rule.
                if (mine == null) {
                    mine = DataManager.instance.findUpgradableBuilding(GlobalType.crystal_mine);
                }

                if (mine != null) {
                    HandlerActivity.putValue("buildings", mine.getKey());
                    // Dialog 344 is posted only after the chosen mine's key has been stored for
                    // it.
                    HandlerActivity.postDialog(344);
                }
                break;
            case 14:
                HandlerActivity.startActivityOfClass(NewPlayerPromotionActivity.class);
                break;
            case 15:
                EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene(Tab.MojoTab)));
                break;
        }
    }
}
