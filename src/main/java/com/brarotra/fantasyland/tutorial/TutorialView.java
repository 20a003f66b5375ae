/*
 * Layout holding a step's message box. It forwards every touch to the current managed dialog, or
 * to the active activity if there is none, and always reports the touch as handled.
 */
package com.brarotra.fantasyland.tutorial;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TutorialView extends RelativeLayout {

	private TextView messageView;
	
	public TutorialView(Context context) {
		super(context);
		
		setFocusable(false);
	}

	public void setup(float messageX, float messageY, float messageWidth, float messageHeight, String text) {
		// The box is built once; later calls only replace its text.
		if (messageView == null)
		{
			messageView = new TextView(getContext());
			// Size is 12 per 800 units of width, clamped to 14..20. A width of 1000 gives 15, 800
			// gives 12 raised to 14, and 1600 gives 24 cut to 20.
			float textSize = UiUtils.getUnitWidth() / 800.0f * 12;
			if (textSize >= 20)
				textSize = 20;
			else if (textSize < 14)
				textSize = 14;
			messageView.setTextSize(textSize);
			messageView.setTextColor(UiUtils.getColor(R.color.text_white));
			messageView.setBackgroundResource(R.drawable.tutorial_message_shape);
			float ratioX = messageX / UiUtils.getUnitWidth();
			float ratioY = messageY / UiUtils.getUnitHeight();
			addView(UiUtils.addViewWithMargins(getContext(), messageView, ratioX, ratioY));
		}
		
		setMessage(text);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ManagedDialog.getCurrent() != null)
		{
			View view = ManagedDialog.getCurrent().getWindow().findViewById(android.R.id.content);
			int[] locations = new int[2];
			view.getLocationOnScreen(locations);
			// The content view's screen position minus its left and top gives where its parent
			// starts. The event is shifted back by that amount, in place, before the dialog gets
			// it.
			locations[0] -= view.getLeft();
			locations[1] -= view.getTop();
			ev.offsetLocation(-locations[0], -locations[1]);
			ManagedDialog.getCurrent().dispatchTouchEvent(ev);
		}
		else if (HandlerActivity.getActiveActivity() != null)
			HandlerActivity.getActiveActivity().dispatchTouchEvent(ev);
		
		return true;
    }
	
	public void setMessage(String text) {
		if (messageView != null)
			messageView.setText(text);
	}
}
