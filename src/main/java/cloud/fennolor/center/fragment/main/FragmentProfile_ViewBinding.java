/*
 * Binds and releases the views of FragmentProfile: the constructor looks up each id in the
 * inflated layout and writes the view into the fragment's package-visible fields, and unbind sets
 * those fields back to null. FragmentProfile gets an instance of this class as the Unbinder
 * returned by ButterKnife.bind and calls unbind in onDestroyView.
 */
package cloud.fennolor.center.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentProfile_ViewBinding implements Unbinder {
  private FragmentProfile target;

  @UiThread
  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", RoundedImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnProfile = Utils.findRequiredViewAsType(source, R.id.btn_profile, "field 'btnProfile'", Button.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", Button.class);
    target.btnPartnership = Utils.findRequiredViewAsType(source, R.id.btn_partnership, "field 'btnPartnership'", Button.class);
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfile target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so any repeat lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment object itself
    // lives on.
    target.imgProfile = null;
    target.txtName = null;
    target.txtReferralCode = null;
    target.btnShare = null;
    target.btnProfile = null;
    target.btnSetting = null;
    target.btnPartnership = null;
    target.btnFaq = null;
  }
}
