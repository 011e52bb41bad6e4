/*
 * A Button measured by the usual rules and then given a height equal to its measured width, so the
 * parent's height spec has no effect.
 */
package cloud.fennolor.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A square: the height follows the width.
 */
public class SquareButton extends Button {

    public SquareButton(Context context) {
        super(context);
    }

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Text taller than the width is not taken into account here.
        setMeasuredDimension(width, width);
    }
}
