/*
 * Binds the email registration step's back and next buttons and its email field from the
 * fragment's view. On unbind those three fields are nulled and the target is released.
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

public class FragmentProfileEmail_ViewBinding implements Unbinder {
  private FragmentProfileEmail target;

  @UiThread
  public FragmentProfileEmail_ViewBinding(FragmentProfileEmail target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.fieldEmail = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'fieldEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileEmail target = this.target;
    // target is cleared before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.fieldEmail = null;
  }
}
