/*
 * Wires the four text views of one record row into a RecordRecyclerAdapter.ViewHolder and later
 * releases them. The constructor is reached through ButterKnife.bind in the holder's constructor.
 * It looks each view up by id in the row and assigns it to the matching holder field. unbind nulls
 * those fields again and can succeed only once per binding.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class RecordRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private RecordRecyclerAdapter.ViewHolder target;

  @UiThread
  public RecordRecyclerAdapter$ViewHolder_ViewBinding(RecordRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view with this id is missing from
    // the row or has another type.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordRecyclerAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind hits this check and throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtPoint = null;
  }
}
