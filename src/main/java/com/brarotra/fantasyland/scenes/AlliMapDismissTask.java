/*
 * Runnable posted when the alliance map scene exits; running it dismisses all managed dialogs.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.dialog.ManagedDialog;

class AlliMapDismissTask implements Runnable
{
   final AlliMapScene scene;

   AlliMapDismissTask(AlliMapScene alliMapScene)
   {
      scene = alliMapScene;
   }

   @Override
   public void run()
   {
      ManagedDialog.dismissAll();
   }
}
