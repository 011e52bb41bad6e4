/*
 * Looks up the four views of ActMyVoucher by id in a root view and stores them in the activity's
 * fields. unbind nulls those fields and drops the activity, and may be called only once.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActMyVoucher_ViewBinding implements Unbinder {
  private ActMyVoucher target;

  @UiThread public ActMyVoucher_ViewBinding(ActMyVoucher target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActMyVoucher_ViewBinding(ActMyVoucher target, View source) {
    this.target = target;

    // Throws if a view is absent or not of the named type, with the quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_voucher, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_my_voucher, "field 'mProgressBar'", MaterialProgressBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    ActMyVoucher target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a second call fail.
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.llEmpty = null;
  }
}
