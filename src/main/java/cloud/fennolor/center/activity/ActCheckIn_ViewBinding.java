/*
 * Binds ActCheckIn's four view fields by id and type from a root view, and nulls them again on
 * unbind.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActCheckIn_ViewBinding implements Unbinder {
  private ActCheckIn target;

  @UiThread
  public ActCheckIn_ViewBinding(ActCheckIn target) {
    // Without an explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActCheckIn_ViewBinding(ActCheckIn target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here instead of
    // leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_check_in, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCheckIn target = this.target;
    // A second unbind throws; target is cleared first so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtDescription = null;
    target.progressBar = null;
    target.mRecyclerView = null;
  }
}
