/*
 * Runnable posted when a sea-mode alliance map scene exits. It saves the AllianceSeaLetterStorage
 * instance looked up by the plan's key, so the save runs from the handler's queue rather than
 * inside onExit2.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.local.AllianceSeaLetterStorage;

class AlliMapPlanSaveTask implements Runnable
{
   final AlliMapScene scene;

   private final AllianceBattlePlan plan;

   AlliMapPlanSaveTask(AlliMapScene alliMapScene, AllianceBattlePlan plan2)
   {
      scene = alliMapScene;
      plan = plan2;
   }

   @Override
   public void run()
   {
      AllianceSeaLetterStorage.getInstance(plan.getKey()).save();
   }
}
