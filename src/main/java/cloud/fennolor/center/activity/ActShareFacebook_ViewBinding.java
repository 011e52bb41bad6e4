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

/**
 * Fills ActShareFacebook's toolbar, loading view and list fields from the given view. unbind sets
 * them back to null.
 */
public class ActShareFacebook_ViewBinding implements Unbinder {
  private ActShareFacebook target;

  @UiThread
  public ActShareFacebook_ViewBinding(ActShareFacebook target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActShareFacebook_ViewBinding(ActShareFacebook target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'viewLoading'", LinearLayout.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActShareFacebook target = this.target;
    // unbind can run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewLoading = null;
    target.rvShare = null;
  }
}
