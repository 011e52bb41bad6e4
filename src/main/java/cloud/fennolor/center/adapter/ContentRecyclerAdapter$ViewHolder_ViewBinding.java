/*
 * Fills a content row holder's title and description views from the row by id, and nulls both on
 * unbind. The target is cleared first, so a second unbind throws IllegalStateException.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ContentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentRecyclerAdapter.ViewHolder target;

  @UiThread
  public ContentRecyclerAdapter$ViewHolder_ViewBinding(ContentRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when either id is absent or the view is not a TextView, naming the field in the
    // message.
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitle = null;
    target.txtDescription = null;
  }
}
