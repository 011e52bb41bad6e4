/*
 * Shows the details of one voucher and lets the user redeem it with a note. onCreate unwraps the
 * MyVoucher passed under the "my_voucher" extra, sets up the list and toolbar, then getContent
 * fetches the linked LuckyDraw by the voucher's redeem id and init draws it on screen. Pressing
 * btn_send runs useVoucher, which posts the notes text for the same redeem id, returns the updated
 * voucher to the caller under the same "my_voucher" key and closes the screen. Both requests run
 * only when NetworkUtil reports a connection, and otherwise do nothing.
 */
package cloud.fennolor.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.ContentRecyclerAdapter;
import cloud.fennolor.center.helper.ShareHelper;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.model.MyVoucher;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.MyTagHandler;
import cloud.fennolor.center.util.NetworkUtil;
import cloud.fennolor.center.widget.DetailImageView;

import com.bumptech.glide.Glide;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActRedeem extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_expired)
    TextView txtExpired;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.field_notes)
    EditText fieldNotes;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_bg)
    DetailImageView imgBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    private RecyclerView.LayoutManager manager;
    private ContentRecyclerAdapter mAdapter;
    /**
     * Set once in onCreate and read by init, getContent and useVoucher; the voucher returned by
     * useVoucher goes into a local variable and does not replace this field.
     */
    private MyVoucher myVoucher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reverses the Parcels.wrap that useVoucher applies to its result, under the same key;
            // when the intent has no extras the field stays null and getContent fails on
            // getRedeem().
            myVoucher = Parcels.unwrap(bundle.getParcelable("my_voucher"));
        }

        mAdapter = new ContentRecyclerAdapter(this);
        manager = new LinearLayoutManager(ActRedeem.this, LinearLayoutManager.VERTICAL, false);
        // Keeps a layout manager already attached to the list, for example one declared in the
        // layout, and only falls back to the vertical manager built above.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(manager);
        }
        mRecyclerView.setAdapter(mAdapter);
        // The list does not take part in nested scrolling, so it does not drive its scrolling
        // parent or the collapsing toolbar.
        mRecyclerView.setNestedScrollingEnabled(false);

        btnSend.setOnClickListener(this);

        initToolbar();

        // Runs last because the response handler writes into mAdapter and the views bound above.
        getContent();
    }


    /**
     * Clears the action bar title and turns off the collapsing layout's own title, so no text is
     * drawn over the background image.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle("");
        toolbarLayout.setTitleEnabled(false);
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu_detail resource includes a share action, but it is hidden every time the menu
        // is prepared, so the action_share case above is not offered from this menu.
        menu.findItem(R.id.action_share).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    /**
     * The expiry line always comes from the voucher, even when luckyDraw is null; description,
     * image and list are each filled only when their data is present.
     */
    private void init(LuckyDraw luckyDraw) {

        txtExpired.setText("Claim before : " + myVoucher.getExpired_at());

        if (luckyDraw != null && luckyDraw.getWinner_description() != null) {
            txtDesc.setText(Html.fromHtml(luckyDraw.getWinner_description(), null, new MyTagHandler()));
            // Without LinkMovementMethod, links in the parsed HTML would show but could not be
            // tapped.
            txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (luckyDraw != null) {
            if (luckyDraw.getFull_image() != null && luckyDraw.getFull_image().getUrl() != null) {
                Glide.with(this).load(luckyDraw.getFull_image().getUrl()).into(imgBg);
            }
            // Clearing first keeps a repeated call from adding the same contents to the list
            // twice.
            mAdapter.clearObjects();

            if (luckyDraw.getContents() != null) {
                mAdapter.addObjects(luckyDraw.getContents());
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The progress dialog opened here is closed in both callbacks; an exception thrown while
     * handling a successful response is only printed, so the screen stays as it was.
     */
    private void getContent() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().getVoucherDetail(myVoucher.getRedeem().getId()).enqueue(new Callback<LuckyDraw>() {
                @Override
                public void onResponse(Call<LuckyDraw> call, Response<LuckyDraw> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            init(response.body());

                        } else {
                            showError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LuckyDraw> call, Throwable t) {
                    closeProgressDialog();
                    shortToast(RestClient.getErrorFail(ActRedeem.this, t));
                }
            });
        }

    }

    /**
     * Sends whatever is in fieldNotes, including an empty string, with the voucher's redeem id.
     */
    private void useVoucher() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().useVoucher(myVoucher.getRedeem().getId(), fieldNotes.getText().toString()).enqueue(new Callback<MyVoucher>() {
                @Override
                public void onResponse(Call<MyVoucher> call, Response<MyVoucher> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            MyVoucher myVoucher = response.body();
                            if (myVoucher != null) {
                                Intent intent = new Intent();
                                intent.putExtra("my_voucher", Parcels.wrap(myVoucher));

                                // When this screen is embedded in a parent activity, the result is
                                // set on that parent so it reaches the parent's caller.
                                if (getParent() != null) {
                                    getParent().setResult(Activity.RESULT_OK, intent);
                                } else {
                                    ActRedeem.this.setResult(Activity.RESULT_OK, intent);
                                }
                            }
                            // Runs even when the body is null, in which case no RESULT_OK and no
                            // voucher are returned.
                            closeActivity();
                        } else {
                            showError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MyVoucher> call, Throwable t) {
                    closeProgressDialog();
                    shortToast(RestClient.getErrorFail(ActRedeem.this, t));
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        // btn_send is the only view whose click listener is this activity.
        switch (v.getId()) {
            case R.id.btn_send:
                useVoucher();
                break;

        }

    }
}
