/*
 * Connects FragmentProfileStartup's btnNext and txtInfo fields to their views in an inflated
 * layout, and clears them again. The constructor looks up each id in the given view and fails if a
 * view is missing or of the wrong type. unbind nulls the target's fields and its own reference, so
 * a second unbind throws IllegalStateException.
 */
package cloud.fennolor.center.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class FragmentProfileStartup_ViewBinding implements Unbinder {
  private FragmentProfileStartup target;

  @UiThread
  public FragmentProfileStartup_ViewBinding(FragmentProfileStartup target, View source) {
    this.target = target;

    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileStartup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.txtInfo = null;
  }
}
