/*
 * Level-up dialog for hero rank. It supplies LevelUpDialog2 with the rank-up banner and sprite, a
 * message built from the rank name for the level, and a single tooltip item.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelUpDialog extends LevelUpDialog2
{
    public LevelUpDialog(HandlerActivity context)
    {
        super(context);
        // The inherited enabled flag is turned off right after the base constructor runs.
        enabled = false;
    }

    @Override
    protected int getBannerImage()
    {
        return R.drawable.banner_rankup;
    }

    @Override
    protected int getSpriteImage()
    {
        return R.drawable.levelupblue;
    }

    @Override
    protected String buildMessage(int level)
    {
        return UiUtils.formatResource(R.string.con_herolevelup, com.brarotra.fantasyland.ui.UiUtils.formatClock(MedalResources.getRankName(level)));
    }

    /**
     * The list always holds one entry, so the returned array always has length one.
     */
    @Override
    protected TooltipInfo[] buildItems(int level)
    {
        List<TooltipInfo> list = new ArrayList<TooltipInfo>();
        list.add(TooltipInfo.enhanceHeroInfo());
        TooltipInfo[] items = new TooltipInfo[list.size()];
        list.toArray(items);
        return items;
    }
}
