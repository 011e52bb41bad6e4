/*
 * Builds a styled SpannableString from plain text. init wraps the text, and makeBold and setColor
 * each add one span over the first match of a given part. create returns the same spannable
 * object, so spans added after create still show on it.
 */
package cloud.fennolor.center.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles the first occurrence of a part of a text; a part that is not found is left alone.
 */
public class SpannableStringBuilder {

    private final String text;
    private final SpannableString spannable;

    private SpannableStringBuilder(String text) {
        this.text = text;
        this.spannable = new SpannableString(text);
    }

    public static SpannableStringBuilder init(String text) {
        return new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder makeBold(String part) {
        return span(part, new StyleSpan(Typeface.BOLD));
    }

    public SpannableStringBuilder setColor(String part, int color) {
        return span(part, new ForegroundColorSpan(color));
    }

    public SpannableString create() {
        return spannable;
    }

    private SpannableStringBuilder span(String part, Object what) {
        // Searches the original text; for example, part "10" in "Get 10 coins" starts at 4, so the
        // span covers 4 to 6.
        int start = text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(what, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
