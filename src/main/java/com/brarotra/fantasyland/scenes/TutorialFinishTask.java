/*
 * Runnable used as the tutorial intro's start action. It enqueues a change to CityBuildingScene
 * and, when no tutorial is active, begins the tutorial and reports the start through analytics and
 * a server trace.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.ga.AnalyticsHelper;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TutorialFinishTask implements Runnable
{
   final TutorialOpenningScene scene;

   TutorialFinishTask(TutorialOpenningScene tutorialOpenningScene)
   {
      scene = tutorialOpenningScene;
   }

   @Override
   public void run()
   {
      EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
      // The guard keeps a repeated run from restarting the tutorial or sending the events again.
      if (!TutorialManager.instance.isActive()) {
         TutorialManager.instance.begin();
         AnalyticsHelper.sendEvent("tutorial", "openning", "finish", 0L);
         ServerRequest.sendTrace("StartTu");
      }
   }
}
