/*
 * A base dialog for result screens that shows a win or lose banner and an optional performance
 * score view. The banner ImageView is created on first use, and that first call also changes the
 * padding of the whole view and the content wrapper to make room for it. setResult picks the
 * banner image. setScoreVisible either shows the score view bound to the DataManager scores or
 * hides it.
 */
package com.brarotra.fantasyland.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.PerformanceScoreView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PerformanceDialog extends BaseDialog
{
    /**
     * Looked up in the layout passed to the constructor; it is null when that layout has no
     * performance_score_view, which setScoreVisible checks for.
     */
    protected PerformanceScoreView scoreView = (PerformanceScoreView) findViewById(R.id.performance_score_view);
    protected ImageView bannerView;

    public PerformanceDialog(HandlerActivity context, int viewId)
    {
        super(context, viewId);
    }

    protected ImageView getBannerView()
    {
        // The padding changes run only once, together with the first creation of the banner.
        if (bannerView == null)
        {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            bannerView = (ImageView) inflateTops(R.layout.tops_imageview, params);
            bannerView.setAdjustViewBounds(true);
            // Caps the height at 80 dp; adjustViewBounds keeps the image's aspect ratio when it is
            // scaled down.
            bannerView.setMaxHeight(UiUtils.toPixels(80));

            final int standardPadding = UiUtils.toPixels(4);
            View wholeView = getWholeView();
            wholeView.setPadding(standardPadding, UiUtils.toPixels(8), standardPadding, standardPadding);

            View contentWrapper = getContentWrapper();

            contentWrapper.setMinimumWidth(UiUtils.toPixels(340));
            // The top padding is 45 dp, while the other sides are 4 dp.
            contentWrapper.setPadding(standardPadding, UiUtils.toPixels(45), standardPadding, standardPadding);
        }
        return bannerView;
    }

    public void setResult(boolean success)
    {
        getBannerView().setImageResource(success ? R.drawable.banner_win : R.drawable.banner_lose);
    }

    protected void setScoreVisible(boolean visible)
    {
        if (scoreView != null)
        {
            scoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The scores are bound again each time the view is made visible.
            if (visible)
                scoreView.bindScores(DataManager.instance.getPerformanceScores());
        }
    }
}
