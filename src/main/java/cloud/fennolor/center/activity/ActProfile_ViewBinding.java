/*
 * Connects ActProfile's five bound fields to views found under a given root, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup requires the view to be present with the expected type, and the quoted field name is used
 * in the error message when it is not.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActProfile_ViewBinding implements Unbinder {
  private ActProfile target;

  @UiThread
  public ActProfile_ViewBinding(ActProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActProfile_ViewBinding(ActProfile target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fieldEmail = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'fieldEmail'", EditText.class);
    target.fieldName = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'fieldName'", EditText.class);
    target.fieldGender = Utils.findRequiredViewAsType(source, R.id.field_gender, "field 'fieldGender'", EditText.class);
    target.fieldDob = Utils.findRequiredViewAsType(source, R.id.field_dob, "field 'fieldDob'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActProfile target = this.target;
    // Unbinding works once: target is cleared right away, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fieldEmail = null;
    target.fieldName = null;
    target.fieldGender = null;
    target.fieldDob = null;
  }
}
