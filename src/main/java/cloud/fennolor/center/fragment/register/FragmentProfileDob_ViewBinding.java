/*
 * Binds the date-of-birth registration step: back and next buttons and the date field, found under
 * the fragment's view. unbind nulls the same three fields.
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

public class FragmentProfileDob_ViewBinding implements Unbinder {
  private FragmentProfileDob target;

  @UiThread
  public FragmentProfileDob_ViewBinding(FragmentProfileDob target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing under source or is a view of
    // another class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.fieldDob = Utils.findRequiredViewAsType(source, R.id.field_dob, "field 'fieldDob'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileDob target = this.target;
    // Binding and unbinding pair one to one; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.fieldDob = null;
  }
}
