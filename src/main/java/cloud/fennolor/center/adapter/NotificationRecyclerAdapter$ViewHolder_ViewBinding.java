/*
 * Wires the title, date and message views of a notification row into
 * NotificationRecyclerAdapter.ViewHolder and releases them again. ButterKnife.bind in the holder's
 * constructor creates this object. Each lookup fails at once if an id is missing or names the
 * wrong view type. unbind nulls the three fields and throws if it is called a second time.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class NotificationRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationRecyclerAdapter.ViewHolder target;

  @UiThread
  public NotificationRecyclerAdapter$ViewHolder_ViewBinding(NotificationRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtMessage = null;
  }
}
