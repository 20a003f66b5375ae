/*
 * Queued UI command that walks back through the response handler, request, confirmation and
 * listener chain to the HeroEquipGrid, reloads it and updates its buttons.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.framework.events.UICommandEvent;

class UnequipRefreshEvent extends UICommandEvent {
    final UnequipResponseHandler parent;

          UnequipRefreshEvent(UnequipResponseHandler that) {
              parent = that;
          }

        @Override
        public void run() {
            parent.parent.parent.parent.owner.reload();
            parent.parent.parent.parent.owner.updateButtons();
        }
    }
