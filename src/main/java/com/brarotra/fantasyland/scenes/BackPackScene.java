/*
 * View scene for the backpack. Loading switches the game to BackPack mode with a
 * HeroItemManipulation and posts a BackPackOpenTask, which builds the view on the handler using
 * initialTab.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.backpack.AlliBackPackLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.HeroItemManipulation;
import com.brarotra.framework.events.Event;

public class BackPackScene extends ViewScene
{
   /**
    * Tab selected when the view is built; the no-argument constructor uses PropTab. It is
    * package-visible so the open task can read it.
    */
   AlliBackPackLayout.Tab initialTab;

   public BackPackScene()
   {
      this(AlliBackPackLayout.Tab.PropTab);
   }

   public BackPackScene(AlliBackPackLayout.Tab tab)
   {
      super(null, null);
      initialTab = tab;
   }

   @Override
   protected void loadContent()
   {
      GameManager.instance.setModeAndState(GameManager.Mode.BackPack, new HeroItemManipulation());
      HandlerActivity.postTask(new BackPackOpenTask(this));
   }

   @Override
   public void onEvent(Event event)
   {
      super.onEvent(event);
   }
}
