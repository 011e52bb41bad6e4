/*
 * Finds the three views of a DialogPoint by id, assigns them to its package-visible fields, and
 * sets them back to null on unbind. The one-argument constructor searches the dialog's window
 * decor view.
 */
package cloud.fennolor.center.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class DialogPoint_ViewBinding implements Unbinder {
  private DialogPoint target;

  @UiThread
  public DialogPoint_ViewBinding(DialogPoint target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPoint_ViewBinding(DialogPoint target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTicketCountDialog = Utils.findRequiredViewAsType(source, R.id.txt_ticket_count_dialog, "field 'txtTicketCountDialog'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPoint target = this.target;
    // unbind can succeed only once, because target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTicketCountDialog = null;
    target.btnAction = null;
  }
}
