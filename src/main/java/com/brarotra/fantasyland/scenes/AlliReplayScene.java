/*
 * Scene for replaying an alliance battle. On entry it reuses or creates one BattleReplayPanel,
 * switches the game to AlliReplay mode with a ManipulationController2 and plays war music. On exit
 * it unregisters events, lets the panel exit, posts dialog dismissal and resets the game clock.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.game.GameClock;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.ManipulationController2;
import com.brarotra.fantasyland.ui.alliance.BattleReplayPanel;

public class AlliReplayScene extends EventDrivenScene
{
   private BattleReplayPanel panel;

   public AlliReplayScene()
   {
      this(null, null);
   }

   public AlliReplayScene(Class<?> startHandlerClass, Class<?> exitHandlerClass)
   {
      super(startHandlerClass, exitHandlerClass);
   }

   @Override
   public void onEnter2()
   {
      super.onEnter2();
      if (panel == null)
         panel = new BattleReplayPanel();
      panel.onEnter();
      GameManager.instance.setModeAndState(GameManager.Mode.AlliReplay, new ManipulationController2());
      SoundManager.instance.playWarMusicAlt();
   }

   @Override
   protected void onExit2()
   {
      unregisterEvents();
      panel.onExit();
      HandlerActivity.postTask(new AlliReplayDismissTask(this));
      // Puts the clock back to speed 1 so any speed change made while replaying does not carry
      // into following scenes.
      GameClock.INSTANCE.setSpeed(1);
   }
}
