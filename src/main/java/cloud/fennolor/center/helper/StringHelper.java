/*
 * Text formatting helpers for the UI: zero-padding for day and month numbers, bolding chosen
 * phrases, applying a custom font from the app's assets, and a clickable span that draws coloured
 * bold text without an underline.
 */
package cloud.fennolor.center.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class StringHelper {

    /**
     * Pads a month or day number below 10 with a leading zero.
     */
    public static String getMonthAndDateString(int monthOrDateInInteger) {
        // Only values below 10 are padded, so 7 gives "07" and 12 gives "12".
        if (monthOrDateInInteger < 10)
            return "0" + String.valueOf(monthOrDateInInteger);
        else
            return String.valueOf(monthOrDateInInteger);
    }

    public static SpannableStringBuilder makeSectionOfTextBold(
            String text,
            String... textsToBeBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for (final String textToBold : textsToBeBold) {
            // Empty and whitespace-only phrases are skipped.
            if (textToBold.length() > 0 && !textToBold.trim().equals("")) {
                //for counting start/end indexes
                String testText = text.toLowerCase(Locale.US);
                String testTextToBold = textToBold.toLowerCase(Locale.US);
                // Matching ignores case and takes only the first occurrence: in "Go go", the
                // phrase "go" bolds indexes 0 to 2 only. A phrase that is not found gives -1 and
                // is skipped.
                int startingIndex = testText.indexOf(testTextToBold);
                int endingIndex = startingIndex + testTextToBold.length();
                if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startingIndex,
                            endingIndex,
                            0);
                }
            }
        }
        return builder;
    }

    /**
     * Textabook custom font
     *
     * @return Spannable {@link Spannable}
     */
    public static Spannable wrapInTextaBook(Context context, String title) {
        Typeface bookFont = TypefaceUtils.load(context.getAssets(), "fonts/Texta-Book.otf");
        CalligraphyTypefaceSpan textaBookSpan = new CalligraphyTypefaceSpan(bookFont);
        SpannableString spannableString = new SpannableString(title);
        // The span covers the whole title, from index 0 to its length.
        spannableString.setSpan(textaBookSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * This class acts as {@link ClickableSpan} but without the underline which is default for the said class.
     */
    public static class NonUnderlinedClickableSpan extends ClickableSpan {

        /**
         * A colour int handed straight to TextPaint.setColor, not a resource id.
         */
        private int color;

        public NonUnderlinedClickableSpan(int color) {
            this.color = color;
        }

        /**
         * Empty here; callers subclass to react to taps, otherwise the span only changes how text
         * looks.
         */
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Runs when the text is drawn: fake bold is used rather than a bold typeface, and the
            // underline ClickableSpan draws by default is turned off.
            ds.setColor(color);
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }
    }
}
