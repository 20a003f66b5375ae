/*
 * Builds a row text with a red-highlighted duration. The constructor splits a template around its
 * "$0" marker once. Each call then rebuilds the shared builder with the formatted hours and
 * minutes placed between the two parts.
 */
package com.brarotra.fantasyland.activities.letters;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.brarotra.fantasyland.ui.UiUtils;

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
        // The template must contain "$0". Without it, indexOf gives -1 and the substring below
        // throws.
        int markerIndex = template.indexOf("$0");
        prefix = template.substring(0, markerIndex);
        suffix = template.substring(markerIndex + 2, template.length());
    }

    CharSequence formatHighlighted(int totalLength) {
        // Negative lengths are clamped to 0 before formatting.
        String txt = UiUtils.formatHoursMinutes(totalLength >= 0 ? totalLength : 0);
        text.clear();
        text.append(prefix);
        text.append(txt);
        text.append(suffix);
        // With a 5-character prefix and a 4-character time, the span covers indexes 5 to 9, with
        // the end exclusive.
        int start = prefix.length();
        int length = start + txt.length();
        text.setSpan(new ForegroundColorSpan(Color.RED), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same builder is returned on every call, so a later call changes text that was handed
        // out earlier.
        return text;
    }
}
