/*
 * A control that lets the user pick a daily time window of a fixed number of hours. It shows the
 * window as two 12-hour clock times with arrow buttons. setup must run before other use, because
 * it sets the duration and arrow listeners that setStartMinutes and the arrows rely on. Times are
 * minutes since midnight, and setStartMinutes wraps the start into one day. isInDuration and
 * getDurationEnd handle windows that cross midnight.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class DurationChooser extends LinearLayout
{
    /**
     * Minutes since midnight, kept in 0 to 1439 by setStartMinutes.
     */
    int startMinutes;
    /**
     * Read through getOffsetMinutes. The setter ignores values that are zero or negative, so the
     * value stays positive.
     */
    int offsetMinutes = 30;
    private int durationHours;

    private TextView titleLabel;
    private TextView zoneText;
    private View leftArrow;
    private View rightArrow;
    private ValueListener listener;

    public DurationChooser(final Context context)
    {
        super(context);
        init(context);
    }

    public DurationChooser(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context)
    {
        this.setOrientation(VERTICAL);
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.duration_chooser,
                                                                                            this);
        titleLabel = (TextView)findViewById(R.id.title_label);
        zoneText = (TextView)findViewById(R.id.zone_text);
        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);
    }

    /**
     * Pads values below 10 with a leading zero. It is used for minutes as well as hours, so 5
     * gives "05".
     */
    private void appendHour(final StringBuilder builder, final int hour)
    {
        if (hour < 10)
        {
            builder.append(0);
        }
        builder.append(hour);
    }

    /**
     * Wraps the hour into 0 to 23 and prints it in 12-hour form with the am or pm string. Hour 0
     * prints as "00", and exactly 12:00 counts as am while 12:30 counts as pm. For example, hour
     * 25 and minute 30 wrap to 1 and give "01:30" followed by the am string.
     */
    private void appendTime(final StringBuilder builder, int hour, final int minute)
    {
        while (hour >= 24)
        {
            hour -= 24;
        }
        boolean isAm = hour < 12 || (hour == 12 && minute == 0);
        appendHour(builder, hour > 12 ? hour - 12 : hour);
        builder.append(':');
        appendHour(builder, minute);
        builder.append(isAm ? UiUtils.getString(R.string.am) : UiUtils.getString(R.string.pm));
    }

    public void hideArrows()
    {
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    /**
     * The listener is stored after setStartMinutes, so the value set here is reported only to a
     * listener left from an earlier setup call, if there is one.
     */
    public void setup(final int startMinutes, final int hours, final ValueListener listener)
    {
        leftArrow.setOnClickListener(new MinusClickListener(this));
        rightArrow.setOnClickListener(new PlusClickListener(this));
        this.durationHours = hours;
        setStartMinutes(startMinutes);
        this.listener = listener;
    }

    /**
     * Treats the window as half-open, including the start and excluding the end. If the end has
     * wrapped past midnight, a time matches when it lies after the start or before the end. With a
     * start of 1320 and 4 hours, the end is 120, so time 60 matches. When the end equals the
     * start, as with 24 hours, every time matches.
     */
    public boolean isInDuration(final int time)
    {
        int endMinutes = getDurationEnd();
        if (startMinutes < endMinutes)
        {
            return time >= startMinutes && time < endMinutes;
        }
        else
        {
            return time >= startMinutes || time < endMinutes;
        }
    }

    /**
     * Subtracts one day at most, so it assumes durationHours is 24 or less. A start of 1320 plus
     * 240 minutes gives 1560, which becomes 120.
     */
    public int getDurationEnd()
    {
        int endMinutes = startMinutes + durationHours * 60;
        if (endMinutes >= 24 * 60)
        {
            endMinutes -= 24 * 60;
        }
        return endMinutes;
    }

    public int getDurationStart()
    {
        return startMinutes;
    }

    public int getOffsetMinutes()
    {
        return offsetMinutes;
    }

    public void setOffsetMinutes(final int offsetMinutes)
    {
        if (offsetMinutes > 0)
        {
            this.offsetMinutes = offsetMinutes;
        }
    }

    /**
     * Wraps by one day only, so the input must lie between -1440 and 2879 for the stored value to
     * land in 0 to 1439. For example, -30 becomes 1410, and with 2 hours the text reads "11:30" pm
     * " - " "01:30" am, because appendTime wraps the end hour 25 to 1. The listener, when set, is
     * told about every call.
     */
    public void setStartMinutes(int startMinutes)
    {
        if (startMinutes < 0)
        {
            startMinutes += 24 * 60;
        }
        else if (startMinutes >= 24 * 60)
        {
            startMinutes -= 24 * 60;
        }
        this.startMinutes = startMinutes;

        int startHours = startMinutes / 60;
        int startRemainingMinutes = startMinutes % 60;
        int endHours = startHours + durationHours;
        StringBuilder builder = new StringBuilder();
        appendTime(builder, startHours, startRemainingMinutes);
        builder.append(" - ");
        appendTime(builder, endHours, startRemainingMinutes);
        zoneText.setText(builder.toString());

        if (null != listener)
        {
            listener.onValueChanged(startMinutes);
        }
    }

    public void setTitle(final CharSequence label)
    {
        titleLabel.setText(label);
    }

    public void setTitleColorResId(int resId)
    {
        titleLabel.setTextColor(UiUtils.getColor(resId));
    }
}
