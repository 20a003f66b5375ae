/*
 * A gem list, six per row, inside the inlay view. A tap becomes a selection only while that view
 * reports it is taking on a gem; otherwise the tapped slot is only focused. Empty or null slots
 * are never selectable.
 */
package com.brarotra.fantasyland.gem.edit;

import com.brarotra.fantasyland.gem.GemInlayUIView;
import com.brarotra.fantasyland.gem.combine.GemSynthItemSelector;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

public class GemInlayItemPanel extends GemSynthItemSelector
{
    private GemInlayUIView inlayView;

    public GemInlayItemPanel(GemInlayUIView inlayView)
    {
        super(HeroViewType.Gem, 6);
        this.inlayView = inlayView;
    }

    @Override
    protected void selectItem(MyItemUI item)
    {
        if (inlayView.isTakingOnGem())
            super.selectItem(item);
        else
            setFocus(item);
    }

    @Override
    protected boolean isSelectable(MyItemUI item)
    {
        return item != null && !item.isEmpty();
    }
}
