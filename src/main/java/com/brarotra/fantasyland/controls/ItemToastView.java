/*
 * Shows a tooltip entry as an optional icon plus an HTML name, either as a row inside a list or as
 * a toast. showToast builds a view with the toast background and shows it at once. postToast, when
 * toasts are enabled, queues a ToastEvent with a delay; that event later posts a ToastRunnable,
 * which calls showToast. createView decides whether the frame is drawn around the whole view or
 * only around the name.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

public class ItemToastView extends LinearLayout
{
    private TextView nameView;
    private ImageView iconView;

    public static Toast showToast(TooltipInfo info)
    {
        ItemToastView view = createView(true);
        view.setData(info);
        return UiUtils.showViewToast(view, false, 0.1f, true);
    }

    public static ItemToastView createView(boolean hasOuterBackground)
    {
        // Built on the currently active activity rather than a passed context, so static callers
        // need no context of their own.
        ItemToastView view = new ItemToastView(HandlerActivity.getActiveActivity());
        // With an outer background, the name's own background is cleared so the frame is not drawn
        // twice. Without one, only the name gets the frame.
        if (hasOuterBackground)
        {
            view.setBackgroundResource(R.drawable.warrior_toast_bk);
            view.nameView.setBackgroundResource(0);
        }
        else
        {
            view.setBackgroundResource(0);
            view.nameView.setBackgroundResource(R.drawable.warrior_toast_bk);
        }
        return view;
    }

    private ItemToastView(Context context)
    {
        super(context);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.board_simple_item, this);
        iconView = (ImageView) findViewById(R.id.label);
        nameView = (TextView) findViewById(R.id.name);
    }

    public static void postToast(final TooltipInfo info, float delay)
    {
        // The enabled check happens only when the toast is queued, so a toast queued before toasts
        // are turned off still shows when its delay ends.
        if (!DataManager.instance.isToastEnabled())
            return;

        ToastEvent event = new ToastEvent(info);
        EventManager.instance.enqueueDelayed(event, delay);
    }

    public void setData(TooltipInfo info)
    {
        // A null icon hides the image with GONE, so it takes up no space and the name fills the
        // row.
        if (info.icon != null)
        {
            iconView.setImageBitmap(info.icon);
            iconView.setVisibility(View.VISIBLE);
        }
        else
            iconView.setVisibility(View.GONE);
        
        nameView.setText(UiUtils.toHtml(info.text));
    }
}
