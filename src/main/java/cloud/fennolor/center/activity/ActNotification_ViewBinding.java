/*
 * Binds the five views of ActNotification by id from a root view into the activity's fields. On
 * unbind it sets each back to null and forgets the activity, so a binding serves one bind and
 * unbind cycle.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActNotification_ViewBinding implements Unbinder {
  private ActNotification target;

  @UiThread public ActNotification_ViewBinding(ActNotification target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActNotification_ViewBinding(ActNotification target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found or the view cannot be cast to the named class,
    // quoting the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRecyclerView'", RecyclerView.class);
    target.srlNotification = Utils.findRequiredViewAsType(source, R.id.srl_notification, "field 'srlNotification'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_notification, "field 'mProgressBar'", MaterialProgressBar.class);
  }

  @Override @CallSuper public void unbind() {
    ActNotification target = this.target;
    // Unbinding twice throws, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtEmpty = null;
    target.mRecyclerView = null;
    target.srlNotification = null;
    target.mProgressBar = null;
  }
}
