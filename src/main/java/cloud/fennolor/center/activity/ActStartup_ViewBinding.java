package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActStartup_ViewBinding implements Unbinder {
  private ActStartup target;

  @UiThread public ActStartup_ViewBinding(ActStartup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActStartup_ViewBinding(ActStartup target, View source) {
    this.target = target;

    target.vpStartup = Utils.findRequiredViewAsType(source, R.id.vp_startup, "field 'vpStartup'", ViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override @CallSuper public void unbind() {
    ActStartup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpStartup = null;
    target.llIndicator = null;
    target.btnSignIn = null;
  }
}
