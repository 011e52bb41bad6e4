/*
 * Binds the option text view of a checkbox question row to
 * QuestionCheckboxRecyclerAdapter.ViewHolder when ButterKnife.bind runs in the holder's
 * constructor. The lookup fails if the id is missing or is not a TextView. unbind clears the field
 * and throws if the binding was already cleared.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class QuestionCheckboxRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionCheckboxRecyclerAdapter.ViewHolder target;

  @UiThread
  public QuestionCheckboxRecyclerAdapter$ViewHolder_ViewBinding(QuestionCheckboxRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCheckboxRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItem = null;
  }
}
