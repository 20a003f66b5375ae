/*
 * On click, shows a toast listing a chest's contents: the localized heading, a line break, then
 * the text given at construction.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GiftInfoClickListener implements View.OnClickListener
{
    final GiftScoresView owner;

    GiftInfoClickListener(GiftScoresView owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        // The text is appended unescaped into the HTML, so any markup in it is interpreted rather
        // than shown literally.
        UiUtils.showTextToastWithWidth(UiUtils.toHtml(UiUtils.getString(R.string.chest_contains) + "<br/>" + text), true, 0, false);
    }

    private final String text;
}
