package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActMain_ViewBinding implements Unbinder {
  private ActMain target;

  @UiThread public ActMain_ViewBinding(ActMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActMain_ViewBinding(ActMain target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNotification'", TextView.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", TextView.class);
    target.tabVoucher = Utils.findRequiredViewAsType(source, R.id.tab_voucher, "field 'tabVoucher'", TextView.class);
    target.tabProfile = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabProfile'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ActMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtPoint = null;
    target.txtNotification = null;
    target.tabHome = null;
    target.tabVoucher = null;
    target.tabProfile = null;
  }
}
