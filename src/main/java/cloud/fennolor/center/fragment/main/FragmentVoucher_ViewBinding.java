/*
 * Binds FragmentVoucher to its inflated layout: the constructor finds each required view by id and
 * stores it in the fragment's fields, and wires b_my_voucher to call onViewClicked. unbind nulls
 * those fields and removes the click listener; the fragment reaches it from onDestroyView through
 * the Unbinder that ButterKnife.bind returns.
 */
package cloud.fennolor.center.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentVoucher_ViewBinding implements Unbinder {
  private FragmentVoucher target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's bMyVoucher field
   * is cleared.
   */
  private View bMyVoucherView;

  @UiThread
  public FragmentVoucher_ViewBinding(final FragmentVoucher target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRecyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_voucher, "field 'mProgressBar'", MaterialProgressBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Looked up once as a plain View and then cast for the field, so the same view also carries
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.b_my_voucher, "field 'bMyVoucher' and method 'onViewClicked'");
    target.bMyVoucher = Utils.castView(view, R.id.b_my_voucher, "field 'bMyVoucher'", Button.class);
    bMyVoucherView = view;
    // A DebouncingOnClickListener filters rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVoucher target = this.target;
    // A repeat unbind throws because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llContent = null;
    target.mProgressBar = null;
    target.llEmpty = null;
    target.bMyVoucher = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    bMyVoucherView.setOnClickListener(null);
    bMyVoucherView = null;
  }
}
