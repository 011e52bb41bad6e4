/*
 * An ImageView whose height is forced to nine sixteenths of its measured width, whatever height
 * spec the parent gives.
 */
package cloud.fennolor.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Detail header image at 16:9: the height follows the width.
 */
public class DetailImageView extends ImageView {

    public DetailImageView(Context context) {
        super(context);
    }

    public DetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer math rounds down: a width of 1080 gives 607, and a width of 720 gives 405.
        setMeasuredDimension(width, width * 9 / 16);
    }
}
