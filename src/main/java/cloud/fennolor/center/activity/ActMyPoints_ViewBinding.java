/*
 * Looks up the four views of ActMyPoints by id in a root view and stores them in the activity's
 * fields. unbind clears those fields again, and a binding can be unbound once, after which it
 * holds no activity.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActMyPoints_ViewBinding implements Unbinder {
  private ActMyPoints target;

  @UiThread public ActMyPoints_ViewBinding(ActMyPoints target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActMyPoints_ViewBinding(ActMyPoints target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.txtMyPoint = Utils.findRequiredViewAsType(source, R.id.txt_my_point, "field 'txtMyPoint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SwipeRefreshLayout.class);
  }

  @Override @CallSuper public void unbind() {
    ActMyPoints target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyPoint = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.srlRecord = null;
  }
}
