/*
 * Binds the priority container, the priority number and the option text of a priority question row
 * into QuestionPriorityRecyclerAdapter.ViewHolder when ButterKnife.bind runs in the holder's
 * constructor. A missing id or a view of the wrong type makes the lookup throw. unbind nulls the
 * three fields and throws on a second call.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class QuestionPriorityRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionPriorityRecyclerAdapter.ViewHolder target;

  @UiThread
  public QuestionPriorityRecyclerAdapter$ViewHolder_ViewBinding(QuestionPriorityRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llPriority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    target.txtPriorityNumber = Utils.findRequiredViewAsType(source, R.id.txt_priority_number, "field 'txtPriorityNumber'", TextView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPriorityRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPriority = null;
    target.txtPriorityNumber = null;
    target.txtItem = null;
  }
}
