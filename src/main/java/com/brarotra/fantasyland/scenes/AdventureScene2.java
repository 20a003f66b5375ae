/*
 * Scene that shows the adventure map panel, with static helpers for the adventure entry flow.
 * openAdventure runs checkRequirements for the chosen mode, which may show one or more error
 * dialogs. Only when all checks pass does it enqueue a SceneChangeEvent for that mode's scene, and
 * SingleHero routes back to this class. On entry the scene creates one AdventureMapPanel, keeps it
 * for later visits, shows it and hands input to an InertiaDragHandler over it. On exit it hides
 * that panel again.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.InertiaDragHandler;
import com.brarotra.fantasyland.ui.adventure.AdventureMapPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class AdventureScene2 extends EventDrivenScene
{
   private AdventureMapPanel panel;

   public AdventureScene2()
   {
      this(null, null);
   }

   public AdventureScene2(Class<?> startHandlerClass, Class<?> exitHandlerClass)
   {
      super(startHandlerClass, exitHandlerClass);
   }

   /**
    * The remaining count is the mode's configured limit minus the stars the city already holds in
    * that mode, clamped at zero. For example, limit 10 with 3 stars gives 7, and limit 10 with 12
    * stars gives 0. The number goes through wrapDarkRed before being placed into the resource
    * string, and the result is converted with toHtml.
    */
   public static CharSequence buildRemainingLabel(int stringResId, AdventureData.AdventureMode adventureMode)
   {
      int limit = AdventureLevelConfig.instance.getModeLimit(adventureMode);
      int remain = limit - DataManager.instance.getCityData().getAdventureModeStars(adventureMode);
      if (remain < 0)
         remain = 0;
      return UiUtils.toHtml(UiUtils.formatResource(stringResId, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Integer.toString(remain))));
   }

   public static void openAdventure(AdventureData.AdventureMode mode)
   {
      // A failed check has already shown its own dialogs, so the method just returns without
      // changing scene.
      if (!checkRequirements(mode))
         return;
      // Any mode not listed here falls to default and enqueues nothing.
      switch (mode) {
      case SingleHero:
         EventManager.instance.enqueue(new SceneChangeEvent(AdventureScene2.class));
         break;
      case DoubleHero:
         EventManager.instance.enqueue(new SceneChangeEvent(AdventureDoubleHeroScene.class));
         break;
      case ProtectFlag:
         EventManager.instance.enqueue(new SceneChangeEvent(AdventureScene.class));
         break;
      default:
         break;
      }
   }

   /**
    * Every check for the mode runs instead of stopping at the first failure. A player below the
    * open level who also lacks the drawable therefore sees two dialogs. Modes with no case return
    * true.
    */
   private static boolean checkRequirements(AdventureData.AdventureMode mode)
   {
      boolean success = true;
      switch (mode) {
      case SingleHero:
         // The player passes once their level equals instanceOpenLevel. The dialog shows that
         // value plus one, e.g. 9 shows 10.
         if (DataManager.instance.getLevel() < GameConfig.instanceOpenLevel) {
            ErrorDialogs.showText(UiUtils.formatResource(R.string.adventure_disabled, "" + (GameConfig.instanceOpenLevel + 1), UiUtils.getString(R.string.altas3_adven_h1)));
            success = false;
         }
         if (!ResourceManager.instance.isResourceAvailable(R.drawable.altas0)) {
            ErrorDialogs.showText(UiUtils.getString(R.string.adventure_miss_resource));
            success = false;
         }
         break;
      case ProtectFlag:
         if (DataManager.instance.getLevel() < GameConfig.insProtOpenLevel) {
            ErrorDialogs.showText(UiUtils.formatResource(R.string.adventure_disabled, "" + (GameConfig.insProtOpenLevel + 1), UiUtils.getString(R.string.altas3_adven_h3)));
            success = false;
         }
         if (!ResourceManager.instance.isResourceAvailable(R.drawable.t0)) {
            ErrorDialogs.showText(UiUtils.getString(R.string.adventure_miss_resource));
            success = false;
         }
         break;
      case DoubleHero:
         // DoubleHero is gated by adventure progress for the mode rather than by player level:
         // getInsLv returning -1 blocks entry.
         if (DataManager.instance.getCityData().getAdventure().getInsLv(mode) == -1) {
            ErrorDialogs.showText(UiUtils.getString(R.string.adventure_disabled2));
            success = false;
         }
         if (!ResourceManager.instance.isResourceAvailable(R.drawable.a0)) {
            ErrorDialogs.showText(UiUtils.getString(R.string.adventure_miss_resource));
            success = false;
         }
         break;
      }
      return success;
   }

   @Override
   public void onEnter2()
   {
      super.onEnter2();
      // The panel is built on the first entry and the same instance is reused on every later
      // entry.
      if (panel == null) {
         panel = new AdventureMapPanel();
      }
      panel.setVisible(true);
      GameManager.instance.setModeAndState(GameManager.Mode.Adventure, new InertiaDragHandler(panel));
   }

   @Override
   protected void onExit2()
   {
      super.onExit2();
      // The panel is only hidden, so the next onEnter2 shows the same instance again.
      panel.setVisible(false);
   }
}
