/*
 * Creates the map's left-count label on the first run and sets its text on every run, so repeated
 * Refresh events reuse a single view. The label is styled TextWhite on the trans_black drawable,
 * sized to its content and centred horizontally in the game's second view layer.
 */
package com.brarotra.fantasyland.ui.adventure;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland_cn.uc.R;

class UpdateLeftCountRunnable implements Runnable
{
    final AdventureMapView mapView;

    UpdateLeftCountRunnable(AdventureMapView adventureMapView)
    {
        this.mapView = adventureMapView;
    }

    @Override
    public void run()
    {
        // The field is null after construction and after ClearLeftCountRunnable has run; the label
        // lives in the map's package-visible field, which lets both tasks share it.
        if (mapView.leftCountView == null)
        {
            mapView.leftCountView = new TextView(HandlerActivity.getActiveActivity());
            mapView.leftCountView.setTextAppearance(HandlerActivity.getActiveActivity(), R.style.TextWhite);
            mapView.leftCountView.setBackgroundResource(R.drawable.trans_black);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            GameManager.instance.addView2(mapView.leftCountView, layoutParams);
        }
        // The text is rebuilt from the left-count string resource and the map's mode on each run.
        mapView.leftCountView.setText(AdventureScene2.buildRemainingLabel(R.string.adventure_left_count, mapView.mode));
    }
}
