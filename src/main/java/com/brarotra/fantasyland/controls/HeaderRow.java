/*
 * Plain data for one header table row: its buttons, an optional row action, a title resource, and
 * a background drawable that defaults to the rectangular button drawable.
 */
package com.brarotra.fantasyland.controls;

import com.brarotra.fantasyland_cn.uc.R;

public class HeaderRow
{
    public ButtonItem[] buttons;
    public Runnable action;
    
    public int titleRes;
    public int backgroundRes = R.drawable.button_rect;

    public HeaderRow()
    {
        
    }
    
    public HeaderRow(ButtonItem[] buttons)
    {
        this.buttons = buttons;
    }
}
