/*
 * Callback that passes the clicked view and its item position.
 */
package cloud.fennolor.center.util;

import android.view.View;

public interface OnItemClickHelper {
    void onItemClick(View view,int pos);
}
