/*
 * Wires a check-in row's six views into its holder and clears them again. The constructor looks up
 * each view by id in the row and assigns it, cast to the field's type, to the holder. unbind nulls
 * those fields. A binding can be cleared only once.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class CheckInRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInRecyclerAdapter.ViewHolder target;

  @UiThread
  public CheckInRecyclerAdapter$ViewHolder_ViewBinding(CheckInRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has another class; the
    // quoted name labels that error.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_check_in, "field 'mCardView'", CardView.class);
    target.viewCheckIn = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewCheckIn'", LinearLayout.class);
    target.txtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'txtIcon'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind arrives here with target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.mCardView = null;
    target.viewCheckIn = null;
    target.txtIcon = null;
    target.txtDate = null;
    target.txtPoint = null;
    target.imgStatus = null;
  }
}
