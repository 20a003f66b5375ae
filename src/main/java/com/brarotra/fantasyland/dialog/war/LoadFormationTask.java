/*
 * After-save step run by SaveFormationClickListener. It calls save on CityLayoutConfig and closes
 * the choose dialog.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.fantasyland.war.layout.CityLayoutConfig;

class LoadFormationTask implements Runnable
{
    final LoadFormationClickListener listener;

    LoadFormationTask(LoadFormationClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CityLayoutConfig.instance.save();
        listener.dialog.cancel();
    }
}
