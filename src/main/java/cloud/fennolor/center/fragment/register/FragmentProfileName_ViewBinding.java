/*
 * Binds the name registration step's next button and name field, which has no back button, and
 * nulls both on unbind.
 */
package cloud.fennolor.center.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class FragmentProfileName_ViewBinding implements Unbinder {
  private FragmentProfileName target;

  @UiThread
  public FragmentProfileName_ViewBinding(FragmentProfileName target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent under source or holds a
    // different view class.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.fieldName = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'fieldName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileName target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.fieldName = null;
  }
}
