/*
 * Shows a cancelable spinner dialog only after a delay, so work that ends sooner never shows it.
 */
package cloud.fennolor.center.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class DelayedProgressDialog extends ProgressDialog {
  public DelayedProgressDialog(Context context) {
    super(context);
  }

  private Runnable runner;
  /**
   * One static Handler, bound to the looper of the thread that loads the class, posts every
   * dialog's show.
   */
  private static Handler dialogHandler = new Handler();

  public static ProgressDialog show(Context context, CharSequence title,
                                    CharSequence message, long milisec) {
    DelayedProgressDialog pd=new DelayedProgressDialog(context);
    pd.setTitle(title);
    pd.setMessage(message);
    pd.setCancelable(true);
    pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    pd.setIndeterminate(true);
    pd.runner=new Runnable(){

      public void run() {
        try{
          pd.show();
        }catch (Exception e){

        }
      }
    };
    // If cancel runs before milisec elapses, the dialog never appears.
    dialogHandler.postDelayed(pd.runner, milisec);
    return pd;
  }

  @Override
  public void cancel() {
    // Removing the pending runnable first stops it from showing the dialog after it was cancelled.
    dialogHandler.removeCallbacks(runner);
    super.cancel();
  }

}
