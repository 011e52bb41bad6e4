/*
 * Shows the detail of a won lucky draw passed in the intent and lets the user send a claim with
 * notes. onCreate unwraps the MyLuckyDraw extra, sets up the content list and send button, then
 * getContent loads the lucky draw by its id, and init fills the expiry, HTML description, header
 * image and content rows. Tapping send validates the notes, posts the claim, sets RESULT_OK on
 * success and closes the page. Both requests read myLuckyDraw, so the extra must be present for
 * them to run.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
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
import cloud.fennolor.center.model.MyLuckyDraw;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.MyTagHandler;
import cloud.fennolor.center.util.NetworkUtil;
import cloud.fennolor.center.widget.DetailImageView;

import com.bumptech.glide.Glide;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActClaim extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_expired) TextView txtExpired;
    @BindView(R.id.txt_desc) TextView txtDesc;
    @BindView(R.id.field_notes) EditText fieldNotes;
    @BindView(R.id.btn_send) Button btnSend;
    @BindView(R.id.rv_content) RecyclerView mRecyclerView;
    @BindView(R.id.img_bg) DetailImageView imgBg;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;

    private ContentRecyclerAdapter mAdapter;
    private RecyclerView.LayoutManager manager;
    private MyLuckyDraw myLuckyDraw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);

        // The extra is a Parceler-wrapped MyLuckyDraw; with no extras, myLuckyDraw stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("my_lucky_draw");
            myLuckyDraw = Parcels.unwrap(parcelable);
        }

        mAdapter = new ContentRecyclerAdapter(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(manager);
        }

        // Nested scrolling is turned off so the list moves with the surrounding collapsing layout
        // instead of scrolling on its own.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        btnSend.setOnClickListener(this);

        initToolbar();
        getContent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            claim();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle("");
        toolbarLayout.setTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            closePage();
            return true;
        }

        // The share item from menu_detail hands off to ShareHelper.
        if (id == R.id.action_share) {
            ShareHelper.shareTo(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    /**
     * The expiry text comes from the intent's myLuckyDraw and the rest from the fetched model.
     * Each part is skipped when its value is null, and the content rows are replaced, not
     * appended.
     */
    private void init(LuckyDraw model) {
        txtExpired.setText("Claim before : " + myLuckyDraw.getExpired_at());
        if (model != null && model.getWinner_description() != null) {
            // The description is HTML; MyTagHandler receives the tags Html does not handle itself,
            // and LinkMovementMethod makes its links tappable.
            txtDesc.setText(Html.fromHtml(model.getWinner_description(), null, new MyTagHandler()));
            txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (model != null) {
            if (model.getFull_image() != null && model.getFull_image().getUrl() != null) {
                Glide.with(this).load(model.getFull_image().getUrl()).into(imgBg);
            }

            mAdapter.clearObjects();
            if (model.getContents() != null) {
                mAdapter.addObjects(model.getContents());
            }
        }
    }

    /**
     * Does nothing when offline; otherwise a progress dialog stays up until the request either
     * succeeds or fails.
     */
    private void getContent() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().getLuckyDrawDetail(myLuckyDraw.getLucky_draw().getId()).enqueue(new Callback<LuckyDraw>() {
                @Override
                public void onResponse(Call<LuckyDraw> call, Response<LuckyDraw> response) {
                    closeProgressDialog();
                    try {
                        // A successful response with a null body still reaches init, which then
                        // sets only the expiry text and leaves the description, image and list
                        // unchanged.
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
                    shortToast(RestClient.getErrorFail(ActClaim.this, t));
                }
            });
        }
    }

    /**
     * The notes only need to be non-empty; text made only of spaces passes, because
     * TextUtils.isEmpty checks length alone.
     */
    private boolean isValidationSuccess() {
        if (TextUtils.isEmpty(fieldNotes.getText().toString())) {
            shortToast("Please enter your notes");
            return false;
        }

        return true;
    }

    private void claim() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            if (isValidationSuccess()) {
                showProgressDialog();
                // The claim is posted with the lucky draw's id and the notes exactly as typed.
                RestClient.getClient().claim(myLuckyDraw.getLucky_draw().getId(), fieldNotes.getText().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        closeProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                if (responseBody != null) {
                                    // RESULT_OK is set on the parent activity when there is one,
                                    // else on this one. With an empty body no result is set, but
                                    // the page still closes.
                                    if (getParent() != null) {
                                        getParent().setResult(RESULT_OK);
                                    } else {
                                        setResult(RESULT_OK);
                                    }
                                }
                                closeActivity();
                            } else {
                                showError(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        closeProgressDialog();
                        shortToast(RestClient.getErrorFail(ActClaim.this, t));
                    }
                });
            }
        }
    }
}
