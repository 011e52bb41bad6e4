package cloud.fennolor.center.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    /**
     * Just clear image and set to null.
     *
     * @param context use this context to instanciate Glide.
     * @param view    image view where we put the image.
     */
    public static void clearImage(Context context, ImageView view) {
        // Cancels any pending Glide load, so a late result cannot land on this view.
        Glide.with(context).clear(view);
        view.setImageDrawable(null);
    }
}
