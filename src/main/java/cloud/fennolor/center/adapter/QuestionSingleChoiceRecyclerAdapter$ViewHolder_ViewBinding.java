/*
 * Binds the option text view of a single-choice question row into
 * QuestionSingleChoiceRecyclerAdapter.ViewHolder when ButterKnife.bind runs in the holder's
 * constructor. The lookup throws if the id is missing or is not a TextView. unbind nulls that
 * field and throws once the binding has already been cleared.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class QuestionSingleChoiceRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionSingleChoiceRecyclerAdapter.ViewHolder target;

  @UiThread
  public QuestionSingleChoiceRecyclerAdapter$ViewHolder_ViewBinding(QuestionSingleChoiceRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSingleChoiceRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItem = null;
  }
}
