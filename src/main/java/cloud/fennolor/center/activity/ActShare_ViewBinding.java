package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ActShare_ViewBinding implements Unbinder {
  private ActShare target;

  @UiThread
  public ActShare_ViewBinding(ActShare target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActShare_ViewBinding(ActShare target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReferenceCode = Utils.findRequiredViewAsType(source, R.id.tv_reference_code, "field 'tvReferenceCode'", TextView.class);
    target.tvPointShare = Utils.findRequiredViewAsType(source, R.id.tv_point_share, "field 'tvPointShare'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'tvStep4'", TextView.class);
    target.tvStep5 = Utils.findRequiredViewAsType(source, R.id.tv_step_5, "field 'tvStep5'", TextView.class);
    target.viewDetail1 = Utils.findRequiredViewAsType(source, R.id.view_detail_1, "field 'viewDetail1'", LinearLayout.class);
    target.viewDetail2 = Utils.findRequiredViewAsType(source, R.id.view_detail_2, "field 'viewDetail2'", LinearLayout.class);
    target.viewDetail3 = Utils.findRequiredViewAsType(source, R.id.view_detail_3, "field 'viewDetail3'", LinearLayout.class);
    target.viewDetail4 = Utils.findRequiredViewAsType(source, R.id.view_detail_4, "field 'viewDetail4'", LinearLayout.class);
    target.viewDetail5 = Utils.findRequiredViewAsType(source, R.id.view_detail_5, "field 'viewDetail5'", LinearLayout.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", LinearLayout.class);
    target.viewInput = Utils.findRequiredViewAsType(source, R.id.view_input, "field 'viewInput'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnSendReferral = Utils.findRequiredViewAsType(source, R.id.btn_send_referral, "field 'btnSendReferral'", Button.class);
    target.etReferral = Utils.findRequiredViewAsType(source, R.id.et_referral, "field 'etReferral'", EditText.class);
    target.viewReferral = Utils.findRequiredViewAsType(source, R.id.view_referral, "field 'viewReferral'", LinearLayout.class);
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
    target.btnClaim = Utils.findRequiredViewAsType(source, R.id.btn_claim, "field 'btnClaim'", LinearLayout.class);
    target.viewStep = Utils.findRequiredViewAsType(source, R.id.view_step, "field 'viewStep'", LinearLayout.class);
    target.txtClaim = Utils.findRequiredViewAsType(source, R.id.txt_claim, "field 'txtClaim'", TextView.class);
    target.txtClaimDetail = Utils.findRequiredViewAsType(source, R.id.txt_claim_detail, "field 'txtClaimDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReferenceCode = null;
    target.tvPointShare = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.tvStep5 = null;
    target.viewDetail1 = null;
    target.viewDetail2 = null;
    target.viewDetail3 = null;
    target.viewDetail4 = null;
    target.viewDetail5 = null;
    target.viewLoading = null;
    target.viewInput = null;
    target.btnShare = null;
    target.btnSendReferral = null;
    target.etReferral = null;
    target.viewReferral = null;
    target.tvReferralCode = null;
    target.btnClaim = null;
    target.viewStep = null;
    target.txtClaim = null;
    target.txtClaimDetail = null;
  }
}
