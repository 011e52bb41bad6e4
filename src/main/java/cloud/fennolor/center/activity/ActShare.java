/*
 * Shows the user's own referral code and reward points, lets them enter another user's referral
 * code once, and lets them claim a reward once the remaining target reaches zero. onCreate binds
 * the views, sets up the toolbar, starts an asynchronous fetch of the referral data, and shows the
 * first of five guide tabs. The fetched ReferralResponse is kept in a field and is the page's
 * shared state. initSharePage draws the page from it, and sendReferral and claim change it after a
 * successful request and then call initSharePage again. A successful send or claim also writes the
 * returned point total into the Feed cached in Hawk under "feed" and opens a points dialog.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.helper.ShareHelper;
import cloud.fennolor.center.model.AddReferralResponse;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.ReferralResponse;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.NetworkUtil;
import cloud.fennolor.center.util.SpannableStringBuilder;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActShare extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_reference_code)
    TextView tvReferenceCode;

    @BindView(R.id.tv_point_share)
    TextView tvPointShare;

    @BindView(R.id.tv_step_1)
    TextView tvStep1;

    @BindView(R.id.tv_step_2)
    TextView tvStep2;

    @BindView(R.id.tv_step_3)
    TextView tvStep3;

    @BindView(R.id.tv_step_4)
    TextView tvStep4;

    @BindView(R.id.tv_step_5)
    TextView tvStep5;

    @BindView(R.id.view_detail_1)
    LinearLayout viewDetail1;

    @BindView(R.id.view_detail_2)
    LinearLayout viewDetail2;

    @BindView(R.id.view_detail_3)
    LinearLayout viewDetail3;

    @BindView(R.id.view_detail_4)
    LinearLayout viewDetail4;

    @BindView(R.id.view_detail_5)
    LinearLayout viewDetail5;

    @BindView(R.id.view_loading)
    LinearLayout viewLoading;

    @BindView(R.id.view_input)
    LinearLayout viewInput;

    @BindView(R.id.btn_share)
    Button btnShare;

    @BindView(R.id.btn_send_referral)
    Button btnSendReferral;

    @BindView(R.id.et_referral)
    EditText etReferral;

    @BindView(R.id.view_referral)
    LinearLayout viewReferral;

    @BindView(R.id.tv_referral_code)
    TextView tvReferralCode;

    @BindView(R.id.btn_claim)
    LinearLayout btnClaim;

    @BindView(R.id.view_step)
    LinearLayout viewStep;

    @BindView(R.id.txt_claim)
    TextView txtClaim;
    @BindView(R.id.txt_claim_detail)
    TextView txtClaimDetail;

    /**
     * Null until the first fetch returns. The send and claim callbacks read it without a null
     * check. Their buttons only get click listeners inside initSharePage, which runs only after
     * this field holds a non-null body.
     */
    private ReferralResponse referralResponse;
    /**
     * Keeps the last points dialog so that showPointDialog does not stack a second one while it is
     * still visible.
     */
    private DialogPoint dialogPoint;

    @Subscribe
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before initToolbar, because
        // the bound fields are null until the layout exists and has been bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initToolbar();

        // The fetch is asynchronous, so the step tabs below are wired and step 1 is shown before
        // any referral data has arrived.
        getShareReferral();

        tvStep1.setOnClickListener(this);
        tvStep2.setOnClickListener(this);
        tvStep3.setOnClickListener(this);
        tvStep4.setOnClickListener(this);
        tvStep5.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        setStep(1);
    }

    private void showLoading(boolean state) {
        // GONE rather than INVISIBLE, so the loading view takes no space once hidden.
        viewLoading.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    private void getShareReferral() {
        // When there is no connection nothing is requested and no message is shown, so the page
        // keeps its empty layout values.
        if (NetworkUtil.isConnected(this)) {
            showLoading(true);
            RestClient.getClient().getShareReferral()
                    .enqueue(new Callback<ReferralResponse>() {
                        @Override
                        public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                            showLoading(false);
                            try {
                                // The field is assigned before the success check, so a failed
                                // response replaces any earlier value with whatever body Retrofit
                                // returned.
                                referralResponse = response.body();
                                if (response.isSuccessful() && referralResponse != null) {
                                    initSharePage();
                                } else {
                                    showError(response);
                                }
                            } catch (Exception e) {
                                // Exceptions thrown while rendering are only printed, which can
                                // leave the page partly filled.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ReferralResponse> call, Throwable t) {
                            showLoading(false);
                            shortToast(RestClient.getErrorFail(ActShare.this, t));
                        }
                    });
        }
    }

    /**
     * Picks one of three layouts from the response. With no referrer code, the input row is shown
     * and the claim button is hidden. With a referrer code, the claim button shows one of three
     * states: claimed, claimable, or still in progress.
     */
    private void initSharePage() {
        tvReferenceCode.setText(referralResponse.getReferralCode());
        tvPointShare.setText(String.valueOf(referralResponse.getAchievementPoint()));
        if (TextUtils.isEmpty(referralResponse.getReferrerCode())) {
            viewInput.setVisibility(View.VISIBLE);
            btnClaim.setVisibility(View.GONE);
            viewReferral.setVisibility(View.GONE);
            // The send button is only wired here, so it does nothing until data has loaded and the
            // user has no referrer yet.
            btnSendReferral.setOnClickListener(this);
        } else {
            viewInput.setVisibility(View.GONE);
            btnClaim.setVisibility(View.VISIBLE);
            viewReferral.setVisibility(View.VISIBLE);
            tvReferralCode.setText(referralResponse.getReferrerCode());

            if (referralResponse.isReferralClaimed()) {
                btnClaim.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_white_rounded_1));
                // A null listener makes the claimed button inert, so the reward cannot be
                // requested twice from this page.
                btnClaim.setOnClickListener(null);
                txtClaim.setText("CLAIMED");
                txtClaimDetail.setVisibility(View.GONE);
            } else if (referralResponse.getRemainingAchievementTarget() == 0) {
                btnClaim.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_btn_unlimited));
                btnClaim.setOnClickListener(this);
                txtClaim.setText("CLAIM (+" + referralResponse.getAchievementPoint() + " COINS)");
                txtClaim.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                txtClaimDetail.setVisibility(View.GONE);
            } else {
                // In-progress state. This branch changes no listener, so the button keeps whatever
                // listener it already had.
                btnClaim.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary_dark_rounded));
                txtClaimDetail.setText(getResources().getString(R.string.action_remaining_mission, referralResponse.getRemainingAchievementTarget()));
                txtClaimDetail.setVisibility(View.VISIBLE);
                txtClaimDetail.setTextColor(getResources().getColor(R.color.warm_grey));

                // The coins text is formatted first and then embedded in the claim sentence. The
                // same coins string is passed to setColor so that only that part of the label is
                // tinted.
                String coins = getResources().getString(R.string.action_claim_point, referralResponse.getAchievementPoint());
                String claim = getResources().getString(R.string.action_claim, coins);

                txtClaim.setText(SpannableStringBuilder.init(claim).setColor(coins, ContextCompat.getColor(this, R.color.dodger_blue)).create());

            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home/up arrow closes the page through closePage instead of the default
            // navigation.
            case android.R.id.home:
                closePage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Clears the toolbar's default start and end content insets, so the title and icons sit
        // flush with its edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        // Safe to call right after setSupportActionBar, which has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setTitle("Share");
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view and dispatches on the view id. The five step
        // tabs switch the guide, and the remaining ids trigger sharing, claiming or sending a
        // code.
        switch (v.getId()) {
            case R.id.tv_step_1:
                setStep(1);
                break;
            case R.id.tv_step_2:
                setStep(2);
                break;
            case R.id.tv_step_3:
                setStep(3);
                break;
            case R.id.tv_step_4:
                setStep(4);
                break;
            case R.id.tv_step_5:
                setStep(5);
                break;
            case R.id.btn_share:
                ShareHelper.shareTo(this);
                break;
            case R.id.btn_claim:
                claim();
                break;
            case R.id.btn_send_referral:
                sendReferral();
                break;
        }
    }

    private void sendReferral() {
        // Captured as final so the callback can store the exact code that was sent.
        final String code = etReferral.getText().toString();
        // An empty code or no connection returns silently, with no progress dialog and no message.
        if (NetworkUtil.isConnected(this) && !TextUtils.isEmpty(code)) {
            showProgressDialog();

            RestClient.getClient().addReferrals(code)
                    .enqueue(new Callback<AddReferralResponse>() {
                        @Override
                        public void onResponse(Call<AddReferralResponse> call, Response<AddReferralResponse> response) {
                            closeProgressDialog();
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    // The server's point total overwrites the cached Feed's
                                    // points. If no Feed is cached, nothing is stored.
                                    int myPoints = response.body().getMyPoints();
                                    Feed feed = Hawk.get("feed");
                                    if(feed != null) {
                                        feed.setMyPoints(myPoints);
                                        Hawk.put("feed", feed);
                                    }
                                    // The dialog shows the referral point value, not the
                                    // achievement point that the claim flow uses.
                                    showPointDialog(referralResponse.getReferralPoint());
                                    // The referrer code must be set before initSharePage, or the
                                    // redraw would still find it empty and keep the input row
                                    // visible.
                                    referralResponse.setReferrerCode(code);
                                    initSharePage();
                                } else {
                                    showError(response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddReferralResponse> call, Throwable t) {
                            closeProgressDialog();
                            shortToast(RestClient.getErrorFail(ActShare.this, t));
                        }
                    });
        }
    }

    @Subscribe
    private void claim() {
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().claimReferrals()
                    .enqueue(new Callback<AddReferralResponse>() {
                        @Override
                        public void onResponse(Call<AddReferralResponse> call, Response<AddReferralResponse> response) {
                            closeProgressDialog();
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    // initSharePage redraws this text below, but the claimed
                                    // branch never sets a color, so this greyish-brown color is
                                    // the one that stays.
                                    txtClaim.setText("CLAIMED");
                                    txtClaim.setTextColor(getResources().getColor(R.color.greyish_brown));
                                    int myPoints = response.body().getMyPoints();
                                    Feed feed = Hawk.get("feed");
                                    if(feed != null) {
                                        feed.setMyPoints(myPoints);
                                        Hawk.put("feed", feed);
                                    }
                                    // Shows the achievement point value, which is the same number
                                    // the claimable button advertised.
                                    showPointDialog(referralResponse.getAchievementPoint());
                                    // Marking the local copy as claimed makes the following redraw
                                    // take the claimed branch, which removes the button's
                                    // listener.
                                    referralResponse.setReferralClaimed(true);
                                    initSharePage();
                                } else {
                                    showError(response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddReferralResponse> call, Throwable t) {
                            closeProgressDialog();
                            shortToast(RestClient.getErrorFail(ActShare.this, t));
                        }
                    });
        }
    }

    /**
     * Selects exactly one of the five tabs and shows only its detail view, with the same pattern
     * in every case. For example, setStep(3) selects tvStep3 and shows only viewDetail3. A value
     * outside 1 to 5 matches no case and changes nothing.
     */
    public void setStep(int step) {
        switch (step) {
            case 1:
                tvStep1.setSelected(true);
                tvStep2.setSelected(false);
                tvStep3.setSelected(false);
                tvStep4.setSelected(false);
                tvStep5.setSelected(false);
                viewDetail1.setVisibility(View.VISIBLE);
                viewDetail2.setVisibility(View.GONE);
                viewDetail3.setVisibility(View.GONE);
                viewDetail4.setVisibility(View.GONE);
                viewDetail5.setVisibility(View.GONE);
                break;
            case 2:
                tvStep1.setSelected(false);
                tvStep2.setSelected(true);
                tvStep3.setSelected(false);
                tvStep4.setSelected(false);
                tvStep5.setSelected(false);
                viewDetail1.setVisibility(View.GONE);
                viewDetail2.setVisibility(View.VISIBLE);
                viewDetail3.setVisibility(View.GONE);
                viewDetail4.setVisibility(View.GONE);
                viewDetail5.setVisibility(View.GONE);
                break;
            case 3:
                tvStep1.setSelected(false);
                tvStep2.setSelected(false);
                tvStep3.setSelected(true);
                tvStep4.setSelected(false);
                tvStep5.setSelected(false);
                viewDetail1.setVisibility(View.GONE);
                viewDetail2.setVisibility(View.GONE);
                viewDetail3.setVisibility(View.VISIBLE);
                viewDetail4.setVisibility(View.GONE);
                viewDetail5.setVisibility(View.GONE);
                break;
            case 4:
                tvStep1.setSelected(false);
                tvStep2.setSelected(false);
                tvStep3.setSelected(false);
                tvStep4.setSelected(true);
                tvStep5.setSelected(false);
                viewDetail1.setVisibility(View.GONE);
                viewDetail2.setVisibility(View.GONE);
                viewDetail3.setVisibility(View.GONE);
                viewDetail4.setVisibility(View.VISIBLE);
                viewDetail5.setVisibility(View.GONE);
                break;
            case 5:
                tvStep1.setSelected(false);
                tvStep2.setSelected(false);
                tvStep3.setSelected(false);
                tvStep4.setSelected(false);
                tvStep5.setSelected(true);
                viewDetail1.setVisibility(View.GONE);
                viewDetail2.setVisibility(View.GONE);
                viewDetail3.setVisibility(View.GONE);
                viewDetail4.setVisibility(View.GONE);
                viewDetail5.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showPointDialog(int point) {
        try {
            // A new dialog is created only when none exists or the previous one is no longer
            // showing. A second reward dialog is therefore dropped while the first is still on
            // screen.
            if (dialogPoint == null || !dialogPoint.isShowing()) {
                dialogPoint = new DialogPoint(this, point);
                dialogPoint.show();
            }
        } catch (Exception e) {
            // Any exception from building or showing the dialog is only logged, so the reward flow
            // still finishes its redraw.
            Log.d("ActShare", "failed show dialog");
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class. This activity holds no resources of its own to release
        // here.
        super.onDestroy();
    }
}
