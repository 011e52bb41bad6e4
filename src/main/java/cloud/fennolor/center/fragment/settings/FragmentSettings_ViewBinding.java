/*
 * Binds FragmentSettings' txtVersion, btnRules and btnLogout fields to their views, and clears
 * them again. Each lookup requires the view to exist as a TextView and fails otherwise. unbind
 * nulls the three fields and its own target, so a second call throws IllegalStateException; each
 * binding can be released only once.
 */
package cloud.fennolor.center.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class FragmentSettings_ViewBinding implements Unbinder {
  private FragmentSettings target;

  @UiThread
  public FragmentSettings_ViewBinding(FragmentSettings target, View source) {
    this.target = target;

    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.btnRules = Utils.findRequiredViewAsType(source, R.id.btn_rules, "field 'btnRules'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;
    target.btnRules = null;
    target.btnLogout = null;
  }
}
