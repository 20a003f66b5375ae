/*
 * Runnable used as the side-city intro screen's action; running it enqueues a scene change to a
 * HeroChooseScene created with the sideCity choose type.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class SideCityHeroChooseTask implements Runnable
{
   final SideCityOpenningScene scene;

   SideCityHeroChooseTask(SideCityOpenningScene openningScene)
   {
      scene = openningScene;
   }

   @Override
   public void run()
   {
      EventManager.instance.enqueue(new SceneChangeEvent(new HeroChooseScene(HeroChooseScene$ChooseType.sideCity)));
   }
}
