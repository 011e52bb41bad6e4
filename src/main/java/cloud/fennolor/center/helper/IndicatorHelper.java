/*
 * Builds and updates a row of page indicator dots inside a LinearLayout.
 */
package cloud.fennolor.center.helper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import cloud.fennolor.center.R;

public class IndicatorHelper {

    public static void initIndicators(Context context, LinearLayout layout, int count, int background) {
        // A null layout, or a count of zero or less, leaves the layout as it is, old children
        // included.
        if (layout == null || count <= 0) return;

        layout.removeAllViews();

        Resources resources = context.getResources();
        for (int ctr = 0; ctr < count; ctr++) {
            View indicator = new View(context);

            int size = resources.getDimensionPixelSize(R.dimen.space_x1);
            int space = resources.getDimensionPixelSize(R.dimen.space_x1_half);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only dots after the first get a left margin, so with three dots the margins are 0,
            // half-space and half-space and the row has no leading gap.
            params.setMargins(ctr == 0 ? 0 : space, 0, 0, 0);
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(background);

            // The first dot starts selected, matching position 0.
            indicator.setSelected(ctr == 0);

            layout.addView(indicator);
        }
    }

    /**
     * Selects the dot at position and clears all others; a position outside 0 to childCount minus
     * one leaves every dot unselected.
     */
    public static void setIndicatorAsSelected(LinearLayout layout, int position) {
        if (layout == null) return;

        for (int ctr = 0; ctr < layout.getChildCount(); ctr++) {
            View indicator = layout.getChildAt(ctr);
            indicator.setSelected(ctr == position);
        }
    }
}
