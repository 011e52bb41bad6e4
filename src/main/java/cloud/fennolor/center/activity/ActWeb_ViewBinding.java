/*
 * Binds ActWeb's toolbar and WebView from the window's decor view, or from a given view, and sets
 * both fields back to null on unbind.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActWeb_ViewBinding implements Unbinder {
  private ActWeb target;

  @UiThread public ActWeb_ViewBinding(ActWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ActWeb_ViewBinding(ActWeb target, View source) {
    this.target = target;

    // Both lookups fail with an exception naming the field if the id is missing or holds another
    // view class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override @CallSuper public void unbind() {
    ActWeb target = this.target;
    // Only one unbind is allowed; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
