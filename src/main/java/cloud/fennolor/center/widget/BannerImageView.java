/*
 * An ImageView whose height is set to 48 percent of its measured width, whatever height the parent
 * asks for.
 */
package cloud.fennolor.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Home banner: the height is 48% of the width.
 */
public class BannerImageView extends ImageView {

    public BannerImageView(Context context) {
        super(context);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division rounds down: a width of 1080 gives a height of 518.
        setMeasuredDimension(width, width * 48 / 100);
    }
}
