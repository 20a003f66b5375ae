package com.brarotra.fantasyland.activities.letters;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.brarotra.fantasyland.ui.UiUtils;

/**
 * Builds text from a template, with the time value shown in red.
 */
class ReportTextFormatter {
    final ConquerReportItem reportItem;
    private SpannableStringBuilder text;
    private String prefix;
    private String suffix;

    ReportTextFormatter(ConquerReportItem item, int totalLength) {
        reportItem = item;
        text = new SpannableStringBuilder();

        // The template holds a "$0" placeholder where the highlighted value goes
        String template = com.brarotra.framework.ui.UiUtils.getString2(totalLength);
        int markerIndex = template.indexOf("$0");
        // The template must contain "$0", otherwise indexOf returns -1 and substring throws.
        prefix = template.substring(0, markerIndex);
        suffix = template.substring(markerIndex + 2, template.length());
    }

    CharSequence formatHighlighted(int totalLength) {
        // Negative durations are clamped to 0.
        String txt = UiUtils.formatHoursMinutes(totalLength >= 0 ? totalLength : 0);
        // The same builder is reused, so the returned text changes on the next call.
        text.clear();
        text.append(prefix);
        text.append(txt);
        text.append(suffix);
        int start = prefix.length();
        int length = start + txt.length();
        // -65536 is opaque red (0xFFFF0000), and 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        text.setSpan(new ForegroundColorSpan(-65536), start, length, 33);
        return text;
    }
}
