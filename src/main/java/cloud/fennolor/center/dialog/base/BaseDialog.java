/*
 * Base dialog that keeps its Context and a Handler for subclasses. It offers a toast helper that
 * posts through that Handler, and keyboard helpers that use the InputMethodManager.
 */
package cloud.fennolor.center.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class BaseDialog extends Dialog {

    protected Context context;
    /**
     * new Handler() binds to the Looper of the thread that constructs the dialog, which must have
     * one.
     */
    protected Handler mHandler = new Handler();

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected void shortToast(final String text) {
        // Posting runs the toast on the Handler's thread, so shortToast can be called from other
        // threads.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The decor view's token hides the keyboard whichever view in the dialog has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the view that has focus in this dialog.
        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

}
