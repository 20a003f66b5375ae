/*
 * Click handler for a chest that cannot be claimed. It shows a toast listing the chest's rewards
 * under a fixed heading string.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ChestContentsListener implements View.OnClickListener
{
    private final String contents;
    final DailyScoresView scoresView;

    ChestContentsListener(DailyScoresView dailyScoresView, String text)
    {
        this.scoresView = dailyScoresView;
        this.contents = text;
    }

    @Override
    public void onClick(View v)
    {
        // The heading and the reward text are joined with an HTML line break and converted to
        // styled text, so both appear on separate lines.
        CharSequence text = UiUtils.toHtml(UiUtils.getString2(R.string.chest_contains) + "<br/>" + this.contents);
        com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(text, true, 0.0f, false);
    }
}
