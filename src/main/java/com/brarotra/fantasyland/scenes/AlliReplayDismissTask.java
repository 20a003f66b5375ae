/*
 * Runnable posted when the alliance replay scene exits; running it dismisses every managed dialog.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.dialog.ManagedDialog;

class AlliReplayDismissTask implements Runnable
{
   final AlliReplayScene scene;

   AlliReplayDismissTask(AlliReplayScene alliReplayScene)
   {
      scene = alliReplayScene;
   }

   @Override
   public void run()
   {
      ManagedDialog.dismissAll();
   }
}
