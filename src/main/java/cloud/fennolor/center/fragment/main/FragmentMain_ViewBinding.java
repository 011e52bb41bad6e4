/*
 * Connects FragmentMain's annotated view fields to the views of its inflated layout: the
 * constructor looks up each id in the given root view and assigns it, and unbind sets the same
 * fields back to null. FragmentMain gets one of these from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView, so the fields are non-null only between those two points.
 */
package cloud.fennolor.center.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import com.asksira.loopingviewpager.LoopingViewPager;

public class FragmentMain_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private FragmentMain target;

  @UiThread
  public FragmentMain_ViewBinding(FragmentMain target, View source) {
    this.target = target;

    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
    target.txtCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'txtCheckIn'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mViewPager'", LoopingViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.rlBanned = Utils.findRequiredViewAsType(source, R.id.rl_banned, "field 'rlBanned'", RelativeLayout.class);
    target.txtBanned = Utils.findRequiredViewAsType(source, R.id.txt_banned, "field 'txtBanned'", TextView.class);
    target.txtTotalSurvey = Utils.findRequiredViewAsType(source, R.id.txt_total_survey, "field 'txtTotalSurvey'", TextView.class);
    target.viewShare = Utils.findRequiredViewAsType(source, R.id.view_share, "field 'viewShare'", CardView.class);
    target.viewCheckin = Utils.findRequiredViewAsType(source, R.id.view_checkin, "field 'viewCheckin'", CardView.class);
    target.viewSurvey = Utils.findRequiredViewAsType(source, R.id.view_survey, "field 'viewSurvey'", CardView.class);
    target.tvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb, "field 'tvFb'", TextView.class);
    target.viewFb = Utils.findRequiredViewAsType(source, R.id.view_fb, "field 'viewFb'", CardView.class);
    target.tvSurvey = Utils.findRequiredViewAsType(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.txtTotalWatch = Utils.findRequiredViewAsType(source, R.id.txt_total_watch, "field 'txtTotalWatch'", TextView.class);
    target.viewWatch = Utils.findRequiredViewAsType(source, R.id.view_watch, "field 'viewWatch'", CardView.class);
    target.txtTotalShare = Utils.findRequiredViewAsType(source, R.id.txt_total_share, "field 'txtTotalShare'", TextView.class);
    target.viewRate = Utils.findRequiredViewAsType(source, R.id.view_rate, "field 'viewRate'", CardView.class);
    target.tvFbLike = Utils.findRequiredViewAsType(source, R.id.tv_fblike, "field 'tvFbLike'", TextView.class);
    target.viewLikeUs = Utils.findRequiredViewAsType(source, R.id.view_like, "field 'viewLikeUs'", CardView.class);
    target.viewMarket = Utils.findRequiredViewAsType(source, R.id.view_market, "field 'viewMarket'", CardView.class);
    target.viewOffer = Utils.findRequiredViewAsType(source, R.id.view_offer, "field 'viewOffer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMain target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so afterwards this object
    // keeps no link to the fragment.
    this.target = null;

    target.txtReferralCode = null;
    target.txtCheckIn = null;
    target.tvPoint = null;
    target.mViewPager = null;
    target.llIndicator = null;
    target.rlBanned = null;
    target.txtBanned = null;
    target.txtTotalSurvey = null;
    target.viewShare = null;
    target.viewCheckin = null;
    target.viewSurvey = null;
    target.tvFb = null;
    target.viewFb = null;
    target.tvSurvey = null;
    target.tvWatch = null;
    target.txtTotalWatch = null;
    target.viewWatch = null;
    target.txtTotalShare = null;
    target.viewRate = null;
    target.tvFbLike = null;
    target.viewLikeUs = null;
    target.viewMarket = null;
    target.viewOffer = null;
  }
}
