/*
 * Holds one rune's id, slot, enabled flag and scale, which are fixed at construction, plus a UI
 * state and a hide field that callers change later. The two mutable fields use enums nested under
 * RuneData and start as Hide and None.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.RuneData$HideField;
import com.brarotra.fantasyland.data.RuneData$UIState;

public class RuneItem
{
    private int id;
    private int slot;
    private boolean enabled;
    private float scale;

    private RuneData$UIState uiState;
    private RuneData$HideField hideField;

    public RuneItem(int id, int slot, boolean enabled, float scale)
    {
        this.id = id;
        this.slot = slot;
        this.enabled = enabled;
        this.scale = scale;

        uiState = RuneData$UIState.Hide;
        hideField = RuneData$HideField.None;
    }

    public int getId()
    {
        return id;
    }

    public void setHideField(RuneData$HideField hideField)
    {
        this.hideField = hideField;
    }

    public void setUiState(RuneData$UIState uiState)
    {
        this.uiState = uiState;
    }

    public int getSlot()
    {
        return slot;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public float getScale()
    {
        return scale;
    }

    public RuneData$UIState getUiState()
    {
        return uiState;
    }

    public RuneData$HideField getHideField()
    {
        return hideField;
    }
}
