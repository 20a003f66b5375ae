/*
 * Scene for the alliance battle map. On entry it builds one AllianceBattleUI from the controller's
 * plan and map modes and keeps it for later entries. It then picks a gesture controller by map
 * mode, switches the game to AlliMap, starts war music and enables camera bounds. On exit it
 * unregisters events and lets the panel exit. It posts a task to dismiss dialogs and, for a sea
 * map with a plan, one to save that plan's letter storage, then disables camera bounds. setTasks
 * must run before onEnter2 for the list to reach ManipulationState.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.BattleSeaManipulation;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.manipulation.ManipulationState;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.gesture.GestureController;

import java.util.List;

public class AlliMapScene extends EventDrivenScene
{
   private AllianceBattleUI panel;

   /**
    * Raw list passed to ManipulationState for non-sea maps; it stays null unless setTasks was
    * called.
    */
   private List tasks;

   public AlliMapScene()
   {
      this(null, null);
   }

   public AlliMapScene(Class<?> startHandlerClass, Class<?> exitHandlerClass)
   {
      super(startHandlerClass, exitHandlerClass);
   }

   @Override
   public void onEnter2()
   {
      super.onEnter2();
      MapConfig map = AllianceBattleController.INSTANCE.getMapConfig();
      if (panel == null) {
         AllianceBattlePlan plan = AllianceBattleController.INSTANCE.getPlan();
         // The UI takes the plan mode and map mode seen on the first entry; later entries reuse it
         // without rebuilding.
         panel = new AllianceBattleUI(plan.getMode(), map.getMode());
      }
      GestureController gestureController = null;
      // Normal, Resource and Killer maps share ManipulationState, which also receives the task
      // list, while Sea uses BattleSeaManipulation. Any other mode passes a null controller to
      // setModeAndState.
      switch (map.getMode()) {
      case Normal:
      case Resource:
      case Killer:
         gestureController = new ManipulationState(panel, tasks);
         break;
      case Sea:
         gestureController = new BattleSeaManipulation(panel);
         break;
      }
      panel.onEnter();
      GameManager.instance.setModeAndState(GameManager.Mode.AlliMap, gestureController);
      SoundManager.instance.playWarMusicAlt();
      CameraManipulation.camera.setBoundsEnabled(true);
   }

   public void setTasks(List tasks)
   {
      this.tasks = tasks;
   }

   @Override
   protected void onExit2()
   {
      unregisterEvents();
      panel.onExit();
      HandlerActivity.postTask(new AlliMapDismissTask(this));
      MapConfig map = AllianceBattleController.INSTANCE.getMapConfig();
      // The map and plan are read from the controller again here, with null guards. Only sea maps
      // get their letter storage saved.
      if (map != null && map.getMode() == MapConfig.Mode.Sea) {
         AllianceBattlePlan plan = AllianceBattleController.INSTANCE.getPlan();
         if (plan != null) {
            HandlerActivity.postTask(new AlliMapPlanSaveTask(this, plan));
         }
      }
      CameraManipulation.camera.setBoundsEnabled(false);
   }
}
