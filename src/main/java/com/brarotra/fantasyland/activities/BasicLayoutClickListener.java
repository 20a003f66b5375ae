/*
 * Ties a click on any view to hiding the back button of the BasicLayoutView given at construction.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class BasicLayoutClickListener implements View.OnClickListener
{
    final BasicLayoutView view;

    BasicLayoutClickListener(BasicLayoutView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        view.hideBackButton();
    }
}
