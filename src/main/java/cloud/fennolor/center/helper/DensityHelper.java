package cloud.fennolor.center.helper;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityHelper {

    /**
     * This method converts dp unit to equivalent pixels, based on the horizontal dpi of the display.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param resources the class of resources
     *
     * @return An int value to represent px equivalent to dp
     */
    public static int dpToPx(int dp, Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Scales by the physical horizontal dpi, not the density bucket. With xdpi 320, 10 dp
        // becomes 10 × 320 / 160 = 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * This method converts scaled pixels to device specific pixels.
     *
     * @param sp A value in sp (scale independent pixels) unit. Which we need to convert into pixels
     * @param resources the class of resources
     *
     * @return An int value to represent px equivalent to sp
     */
    public static int spToPx(float sp, Resources resources) {
        // The cast truncates rather than rounds, so 10.7 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }


}
