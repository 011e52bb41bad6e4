/*
 * Wires the five views of a voucher row into the fields of MyVoucherRecyclerAdapter.ViewHolder and
 * later releases them. ButterKnife.bind in the holder's constructor creates this object. Its
 * constructor looks up each view by id in the inflated row and casts it, and unbind clears the
 * same fields.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MyVoucherRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVoucherRecyclerAdapter.ViewHolder target;

  @UiThread
  public MyVoucherRecyclerAdapter$ViewHolder_ViewBinding(MyVoucherRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // layout and these ids must change together.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", RoundedImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.txtValidUntil = Utils.findRequiredViewAsType(source, R.id.txt_valid_until, "field 'txtValidUntil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtTitle = null;
    target.txtEndDate = null;
    target.btnAction = null;
    target.txtValidUntil = null;
  }
}
