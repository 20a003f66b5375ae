/*
 * City scene for normal building in the CityBuilding game mode. It gives the CityScene base a
 * DragController for input, the current city data from DataManager and a MainMenuLayout as its
 * screen. It names itself by class name plus city id. On load it either shows a message built from
 * the account name for a first city or consumes queued DropItem events, then loads the altas3
 * texture.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.manipulation.gesture.DragController;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.TextureManager;

public class CityBuildingScene extends com.brarotra.fantasyland.scenes.CityScene
{
   public CityBuildingScene() {
      this(null, null);
   }

   public CityBuildingScene(Class parentActivity, Class parentScene)
   {
      super(GameManager.Mode.CityBuilding, parentActivity, parentScene);
      if (overlay != null) {
         overlay = new UIImage();
         overlay.addRenderPriority(Renderable.PRIORITY.LOW_X);
         overlay.setImage(R.array.altas1_mask, 1.0f);
         overlay.setVisible(true);
      }
   }

   @Override
   protected CameraManipulation createManipulation(CityScene scene, CityScreen ui)
   {
      return new DragController(scene, ui);
   }

   @Override
   protected PlayerData2 createCityData()
   {
      return DataManager.instance.getCityData();
   }

   @Override
   protected CityScreen createView()
   {
      return new MainMenuLayout();
   }

   @Override
   public String getName()
   {
      // Appending the city id gives each city its own scene name, e.g. city id 2 yields
      // CityBuildingScene2.
      return getClass().getSimpleName() + DataManager.instance.getCityId();
   }

   @Override
   protected void onLoad()
   {
      PlayerData playerData = DataManager.instance.getPlayerData();
      // Only a first city gets the account-name message; any other city has its pending DropItem
      // events consumed instead.
      if (playerData.isFirstCity())
         showMessage(playerData.getAccountName());
      else
         EventManager.instance.consumeEvents(EventType.DropItem);
      // The texture load runs on both branches.
      TextureManager.INSTANCE.loadTexture(R.drawable.altas3);
   }

   /**
    * Static, so a single overlay field is shared by every CityBuildingScene instance.
    */
   private static UIImage overlay;
}
