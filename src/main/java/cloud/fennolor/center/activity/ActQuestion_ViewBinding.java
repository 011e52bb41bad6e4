/*
 * Binds ActQuestion's five view fields to their views by id, and nulls them again on unbind.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActQuestion_ViewBinding implements Unbinder {
  private ActQuestion target;

  @UiThread
  public ActQuestion_ViewBinding(ActQuestion target) {
    // The window's decor view is the search root, so setContentView must run first, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActQuestion_ViewBinding(ActQuestion target, View source) {
    this.target = target;

    // This fails with an error naming the field if the id is missing or the view has another type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
    target.txtTotalQuestion = Utils.findRequiredViewAsType(source, R.id.txt_total_question, "field 'txtTotalQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActQuestion target = this.target;
    // Because target is cleared below, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.llBg = null;
    target.btnClose = null;
    target.txtOrder = null;
    target.txtTotalQuestion = null;
  }
}
