/*
 * Connects FragmentQuestionStart's title and point text views to an inflated layout and clears
 * them again on unbind. A missing view with either id raises an error during binding.
 */
package cloud.fennolor.center.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class FragmentQuestionStart_ViewBinding implements Unbinder {
  private FragmentQuestionStart target;

  @UiThread
  public FragmentQuestionStart_ViewBinding(FragmentQuestionStart target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionStart target = this.target;
    // A second unbind call throws here because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPoint = null;
  }
}
