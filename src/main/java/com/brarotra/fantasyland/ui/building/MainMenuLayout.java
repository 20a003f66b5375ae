/*
 * City screen layout that picks its button panel from the data manager's mode when it is built and
 * adds that panel as a child on entry. Mode 0 builds a TownPanel, 1 an AltarPanel and 2 a CityMenu
 * whose side button is a ResourceBar. On refresh it updates either the resource bar or the map
 * data, notifies the panel, and redraws the HUD.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;

public class MainMenuLayout extends CityScreen
{
    private CityButtonPanel buttonPanel;
    private ResourceBar overlay;
    
    public MainMenuLayout()
    {
        float width = getPanelWidth();

        // Any mode other than 0, 1 or 2 leaves buttonPanel and overlay null.
        int mode = DataManager.instance.getMode();
        switch (mode)
        {
        case 0:
            buttonPanel = new TownPanel(width, mapData.getHeight());
            buttonPanel.addSideButton(mapData);
            break;
        case 1:
            buttonPanel = new AltarPanel(width);
            buttonPanel.addSideButton(mapData);
            break;
        case 2:
            buttonPanel = new CityMenu(width);
            if (overlay == null)
                overlay = new ResourceBar(mapData.getHeight());
            buttonPanel.addSideButton(overlay);
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onEnter()
    {
        super.onEnter();
        addChild(buttonPanel);
    }

    @Override
    public void refresh()
    {
        // overlay is only set in mode 2, so the other modes take the mapData.beginPress branch.
        if (overlay != null)
            overlay.refreshResources();
        else
            mapData.beginPress();

        if (buttonPanel != null)
            buttonPanel.endPress();

        // The HUD is updated on every refresh, whatever the mode.
        updateHud(DataManager.instance.getHudData());
    }
    
    public CityButtonPanel getButtonPanel()
    {
        return buttonPanel;
    }
}
