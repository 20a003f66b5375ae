/*
 * Runnable posted by BackPackScene.loadContent. It builds the alliance backpack layout on the
 * active activity, selects the scene's initial tab and installs the layout as the scene's view.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.backpack.AlliBackPackLayout;

class BackPackOpenTask implements Runnable
{
   final BackPackScene scene;

   BackPackOpenTask(BackPackScene backPackScene)
   {
      scene = backPackScene;
   }

   @Override
   public void run()
   {
      // The layout is only built while the scene's started flag is false.
      if (!scene.started) {
         AlliBackPackLayout backPackLayout = new AlliBackPackLayout(HandlerActivity.getActiveActivity());
         backPackLayout.selectTab(scene.initialTab);
         scene.setView(backPackLayout);
      }
   }
}
