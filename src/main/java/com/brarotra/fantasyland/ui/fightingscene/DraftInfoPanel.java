/*
 * Draws a draft entry's player icon at one side of its UserBoard and places a text view with the
 * player's name beside it. On the right-hand board the icon is mirrored and anchored from the
 * right edge; on both sides it sits half the board's height above the bottom. The name view is
 * created lazily by layoutName and dropped by releaseName, after which the next layoutName builds
 * a new one.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import android.widget.TextView;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

class DraftInfoPanel {
    private DraftInfo draft;
    private UIImage icon;
    final UserBoard owner;
    private TextView nameView;

    public DraftInfoPanel(UserBoard ownerboard, DraftInfo draftinfo) {
        owner = ownerboard;
        icon = new UIImage();
        draft = draftinfo;
        icon = new UIImage();
        // Icon is as wide and as tall as the board frame is wide; a restricted frame is always
        // added, with a VIP frame on top for VIP drafts.
        icon.setImage(UserIconHelper.getIconId(draftinfo.iconIndex), ownerboard.frame.getWidth(), ownerboard.frame.getWidth());
        if (!owner.left) {
            // Center sits 0.6 icon widths in from the nearer edge; e.g. a 100-wide icon on a
            // 1000-wide screen is centered at 940 on the right and at 60 on the left.
            icon.setCenter(UiUtils.getUnitWidth() - icon.getWidth() * 0.6F, UiUtils.getUnitHeight() - owner.getHeight() / 2.0F);
            icon.getSprite().setTexCoords(SpriteRects.INVERSE_X);
        } else {
            icon.setCenter(icon.getWidth() * 0.6F, UiUtils.getUnitHeight() - owner.getHeight() / 2.0F);
        }
        icon.addChild(ownerboard.createIconFrame(R.drawable.user_restricted));
        if (draftinfo.isVip())
            icon.addChild(ownerboard.createIconFrame(R.array.altas6_vip_frame));
    }

    protected void layoutName() {
        if (nameView == null) {
            nameView = com.brarotra.fantasyland.ui.UiUtils.createAlignedTextView(R.style.TextWhiteXX, owner.left);
        }
        nameView.setText(draft.name);
        int nameY = (int) (UiUtils.getUnitHeight() - owner.getHeight() * 0.5F);
        // A margin of 1.2 icon widths puts the name just past the icon, whose outer side reaches
        // 1.1 widths from the edge.
        int nameX = (int) (icon.getWidth() * 1.2F);
        if (owner.left) {
            UiUtils.setLeftTopMargin(nameView, nameX, nameY);
        } else {
            UiUtils.setRightTopMargin(nameView, nameX, nameY);
        }
    }

    public void draw(GL10 gl10, float f) {
        icon.draw(gl10, f);
    }

    protected void releaseName() {
        if (nameView != null) {
            GameManager.instance.removeView2(nameView);
            nameView = null;
        }
    }
}
