/*
 * Shows a lucky-draw voucher passed in the launching intent, refreshes it from the server and lets
 * the user redeem it for its ticket cost. onCreate reads the draw and a from code from the extras,
 * builds the confirmation dialog and the content list, then calls getRewardDetail. A successful
 * getRewardDetail response calls init, which fills the image, end date, HTML description, contents
 * and a stock-dependent price area. The redeem button opens the dialog and its yes button calls
 * redeem. A successful redeem lowers the stored feed points, sets RESULT_OK, may open the voucher
 * list, and closes the page after 500 ms.
 */
package cloud.fennolor.center.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.ContentRecyclerAdapter;
import cloud.fennolor.center.helper.ShareHelper;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.Formatter;
import cloud.fennolor.center.util.MyTagHandler;
import cloud.fennolor.center.util.NetworkUtil;
import cloud.fennolor.center.widget.DetailImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActVoucherDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.img_bg) DetailImageView imgBg;
    @BindView(R.id.txt_date) TextView txtDate;
    @BindView(R.id.txt_desc) TextView txtDesc;
    @BindView(R.id.txt_coupon) TextView txtCoupon;
    @BindView(R.id.txt_point) TextView txtPoint;
    @BindView(R.id.btn_redeem) Button btnRedeem;
    @BindView(R.id.rv_content) RecyclerView mRecyclerView;

    private TextView txtMsg;
    private Button btnYes;
    private Button btnCancel;

    /**
     * Starts as the draw from the intent and is replaced by the server copy. getRewardDetail,
     * onClick and redeem read it directly, so the intent needs a lucky_draw extra.
     */
    private LuckyDraw luckyDraw;
    private ContentRecyclerAdapter mAdapter;
    private MaterialDialog dialogRedeem;
    private RecyclerView.LayoutManager manager;
    /**
     * Caller code from the extras, 0 when the key is absent. A value of 13 stops redeem from
     * opening ActMyVoucher.
     */
    private int from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getInt("from");
            luckyDraw = Parcels.unwrap(extras.getParcelable("lucky_draw"));
        }
        // The dialog is built here, before any click, so onClick can set txtMsg on views that
        // already exist.
        initDialogRedeem();
        mAdapter = new ContentRecyclerAdapter(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        if (mRecyclerView.getLayoutManager() == null) mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        btnRedeem.setOnClickListener(this);
        initToolbar();
        getRewardDetail();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        toolbarLayout.setTitleEnabled(false);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closePage();
                return true;
            case R.id.action_share:
                ShareHelper.shareTo(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the custom layout once and keeps its message view and buttons in fields. Yes runs
     * redeem and then dismisses; cancel only dismisses.
     */
    private void initDialogRedeem() {
        dialogRedeem = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_redeem, false)
                .build();
        txtMsg = (TextView) dialogRedeem.findViewById(R.id.txt_msg);
        btnYes = (Button) dialogRedeem.findViewById(R.id.btn_yes);
        btnCancel = (Button) dialogRedeem.findViewById(R.id.btn_cancel);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeem();
                dialogRedeem.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRedeem.dismiss();
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the share action inflated from menu_detail is hidden.
        menu.findItem(R.id.action_share).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    /**
     * Fills the views from luckyDraw, and leaves them unchanged when it is null. It runs only from
     * the getRewardDetail success path.
     */
    private void init() {
        if (luckyDraw != null) {
            if (luckyDraw.getFull_image() != null && luckyDraw.getFull_image().getUrl() != null) {
                Glide.with(this).load(luckyDraw.getFull_image().getUrl()).into(imgBg);
            }
            // A date that fails to format is printed and leaves txtDate with its previous text.
            try {
                txtDate.setText("End in : " + Formatter.getFormattedDashedDateString(luckyDraw.getEnd_date()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (luckyDraw.getUser_description() != null) {
                // MyTagHandler handles tags that Html.fromHtml does not, and LinkMovementMethod
                // makes links in the description tappable.
                txtDesc.setText(Html.fromHtml(luckyDraw.getUser_description(), null, new MyTagHandler()));
                txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Clearing first keeps a refresh from appending the contents twice.
            mAdapter.clearObjects();
            if (luckyDraw.getContents() != null) {
                mAdapter.addObjects(luckyDraw.getContents());
                mAdapter.notifyDataSetChanged();
            }
            // Stock 0 removes the points icon, shows Re-stock in watermelon and hides the coupon
            // label. Any other stock shows the ticket cost (for example 50) beside the points icon
            // in dodger blue.
            if (luckyDraw.getStock() == 0) {
                txtPoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtPoint.setText("Re-stock");
                txtPoint.setTextColor(ContextCompat.getColor(this, R.color.watermelon));
                txtCoupon.setVisibility(View.GONE);
            } else {
                txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_points_s, 0, 0, 0);
                txtPoint.setText(String.valueOf(luckyDraw.getTicket_cost()));
                txtPoint.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue));
                txtCoupon.setVisibility(View.VISIBLE);
            }
            // Only positive stock enables redeem. A stock of -1 shows the price branch above but
            // still leaves the button disabled.
            btnRedeem.setEnabled(luckyDraw.getStock() > 0);
        }
    }

    /**
     * When offline, nothing happens and init never runs, so the views keep their layout defaults.
     */
    private void getRewardDetail() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().getVoucherDetail(luckyDraw.getId()).enqueue(new Callback<LuckyDraw>() {
                @Override
                public void onResponse(Call<LuckyDraw> call, Response<LuckyDraw> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            // A successful response with no body keeps the draw passed in, so init
                            // shows that one and redeem still has a draw to send.
                            if (response.body() != null) luckyDraw = response.body();
                            init();
                        } else {
                            // A non-success status goes to showError, and no view is filled.
                            showError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LuckyDraw> call, Throwable t) {
                    closeProgressDialog();
                    shortToast(RestClient.getErrorFail(ActVoucherDetail.this, t));
                }
            });
        }
    }

    /**
     * The isShowing check keeps a double tap from reopening the dialog. The message is filled from
     * msg_dialog_redeem with the title and ticket cost after show.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_redeem) {
            if (!dialogRedeem.isShowing()) {
                dialogRedeem.show();
                txtMsg.setText(getString(R.string.msg_dialog_redeem, luckyDraw.getTitle(), luckyDraw.getTicket_cost()));
            }
        }
    }

    /**
     * Does nothing when offline. The redeem call enqueued below reports success, an error status
     * through parseError, or a transport failure as a toast.
     */
    private void redeem() {
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().redeemVoucher(luckyDraw.getId(), luckyDraw.getId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            // Points are lowered locally by the ticket cost, not replaced by a
                            // server total. Example: 300 stored points and a cost of 50 leave 250.
                            Feed feed = Hawk.get("feed", null);
                            if (feed != null) {
                                feed.setMyPoints(feed.getMyPoints() - luckyDraw.getTicket_cost());
                            }
                            Hawk.put("feed", feed);
                            ResponseBody body = response.body();
                            // Only a non-null body leads to the toast, result, navigation and
                            // delayed close. A successful status with no body changes only the
                            // stored points.
                            if (body != null) {
                                shortToast("Congratulation, successfully redeem this reward");
                                // When this activity is hosted inside a parent activity, the
                                // result is set on the parent instead.
                                if (getParent() != null) {
                                    getParent().setResult(Activity.RESULT_OK);
                                } else {
                                    setResult(Activity.RESULT_OK);
                                }
                                if (from != 13) {
                                    navigateTo(new ActMyVoucher());
                                }
                                // The page closes 500 ms later, after any navigation to the
                                // voucher list has started.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closePage();
                                    }
                                }, 500);
                            }
                        } else {
                            parseError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    closeProgressDialog();
                    shortToast(RestClient.getErrorFail(ActVoucherDetail.this, t));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEvent(Feed event) {

    }
}
