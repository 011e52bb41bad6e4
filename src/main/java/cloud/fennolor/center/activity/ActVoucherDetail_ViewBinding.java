/*
 * Binds the voucher detail screen's views onto the fields of an ActVoucherDetail instance and
 * clears them again on unbind. The constructor looks up nine views by id under the source view:
 * the toolbar, the collapsing toolbar layout, the background image, four text views, the redeem
 * button and the content list. unbind keeps the target only until it has nulled those same fields,
 * then drops it. Because of that, the object can bind once and unbind once.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;
import cloud.fennolor.center.widget.DetailImageView;

public class ActVoucherDetail_ViewBinding implements Unbinder {
  private ActVoucherDetail target;

  @UiThread
  public ActVoucherDetail_ViewBinding(ActVoucherDetail target) {
    // An activity binds against its window's decor view, so the ids are searched across the whole
    // content of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVoucherDetail_ViewBinding(ActVoucherDetail target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under the id. If it doesn't, the lookup
    // throws and the field's description string names the field, so the screen fails in the
    // constructor rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", DetailImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActVoucherDetail target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLayout = null;
    target.imgBg = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.txtCoupon = null;
    target.txtPoint = null;
    target.btnRedeem = null;
    target.mRecyclerView = null;
  }
}
