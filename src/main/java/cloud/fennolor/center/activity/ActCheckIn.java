/*
 * Lists check-in days from the server and lets the user check in on a day only after watching a
 * MoPub rewarded video to the end. onCreate binds views, starts the MoPub SDK and a rewarded video
 * load, preloads an AppLovin interstitial, sets up the list and fetches the days. A tap on a
 * status 1 row stores its position in mPosition and then either shows a ready video or falls back
 * to requestAds. The isLoaded and isCompleted flags are set by the MoPub callbacks and carry state
 * between tap, playback and close. Only a video that finishes and is then closed leads userCheckIn
 * to call the server, set that row to status 2 and show its points.
 */
package cloud.fennolor.center.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.CheckInRecyclerAdapter;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.model.CheckIn;
import cloud.fennolor.center.model.CheckInResponse;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.ItemClickSupport;
import cloud.fennolor.center.util.NetworkUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own list item-click listener and as the rewarded video listener registered with
 * MoPubRewardedVideos, so the video callbacks below read and write this instance's fields.
 */
public class ActCheckIn extends BaseActivity implements
        ItemClickSupport.OnItemClickListener,
        MoPubRewardedVideoListener {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txt_description) TextView txtDescription;
    @BindView(R.id.progress_bar) MaterialProgressBar progressBar;
    @BindView(R.id.rv_check_in) RecyclerView mRecyclerView;
    /**
     * Kept so showPointDialog can skip building a second points dialog while one is still showing.
     */
    private DialogPoint dialogPoint;
    private boolean isFirstTime = true;
    private CheckInRecyclerAdapter mAdapter;
    /**
     * Adapter position of the last tapped status 1 row. It is set in onItemClicked before any
     * video is shown and read by userCheckIn after the video closes, so a later tap changes which
     * row gets checked in.
     */
    private int mPosition;
    private ProgressDialog mProgress;
    /**
     * isLoaded becomes true when MoPub reports a loaded video and is reset when that video is
     * shown; isCompleted becomes true when playback finishes and is consumed in
     * onRewardedVideoClosed.
     */
    private boolean isLoaded, isCompleted;
    /**
     * Starts false, so the first initMoPub call on this instance initializes the SDK and later
     * calls skip it.
     */
    private boolean isInitialized;
    /**
     * Holds the interstitial delivered by AppLovin; it stays null if the load fails or has not
     * finished.
     */
    private AppLovinAd loadedAd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MoPub lifecycle calls are forwarded here and in onPause/onResume so the SDK follows this
        // activity.
        MoPub.onCreate(this);
        setContentView(R.layout.activity_check_in);
        // Views must be bound before initToolbar and the list setup below, which read the bound
        // fields.
        ButterKnife.bind(this);
        initMoPub();
        initToolbar();
        initAppLovin();
        mAdapter = new CheckInRecyclerAdapter(this);
        // The layout manager and adapter are set only when absent, so a RecyclerView that is
        // already configured keeps its own.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }

        // Row taps reach onItemClicked with the adapter position.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
        getCheckIn();

    }
    private void initAppLovin() {

        // Requests one interstitial in the background. The result only lands in loadedAd, and a
        // failure is ignored, which leaves it null.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

                loadedAd = appLovinAd;

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        MoPub.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MoPub.onResume(this);

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle("Check In");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the page instead of using the default navigation.
        if (id == android.R.id.home) {
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPointDialog(int point) {
        try {
            // A dialog is built only when none exists or the previous one is closed, so repeated
            // responses do not stack dialogs; any exception while showing is only logged.
            if (dialogPoint == null || !dialogPoint.isShowing()) {
                dialogPoint = new DialogPoint(this, point);
                dialogPoint.show();
            }
        } catch (Exception ex) {
            Log.d(ActCheckIn.class.getSimpleName(), "failed show dialog");
        }
    }


    /**
     * Fetches all check-in days and replaces the adapter contents. When offline it does nothing
     * and shows no message.
     */
    private void getCheckIn() {
        if (NetworkUtil.isConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            RestClient.getClient().getCheckIn().enqueue(new Callback<List<CheckIn>>() {
                @Override
                public void onResponse(Call<List<CheckIn>> call, Response<List<CheckIn>> response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Clearing first makes the list match the server response exactly
                            // instead of appending to earlier rows.
                            mAdapter.clearObjects();
                            mAdapter.addObjects(response.body());
                            mAdapter.getObject(mPosition);

                        } else {
                            // Unsuccessful responses and responses with an empty body go to
                            // parseError from the base class.
                            parseError(response);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<CheckIn>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    shortToast(RestClient.getErrorFail(ActCheckIn.this, t));
                }
            });

        }
    }

    /**
     * Posts the check-in and, on success, marks the row at mPosition as status 2 locally instead
     * of reloading the list, then shows that row's points.
     */
    private void userCheckIn() {
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().checkIn().enqueue(new Callback<CheckInResponse>() {
                @Override
                public void onResponse(Call<CheckInResponse> call, Response<CheckInResponse> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // The row comes from mPosition, the last tapped status 1 row; the
                            // response body is only checked for null.
                            CheckIn model = mAdapter.getObject(mPosition);
                            model.setStatus(2);
                            mAdapter.setObjects(mPosition, model);

                            showPointDialog(model.getPoint());

                        } else {
                            parseError(response);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CheckInResponse> call, Throwable t) {
                    closeProgressDialog();
                    shortToast("Please try again later");
                }
            });
        }
    }

    /**
     * Initializes the SDK once, then re-registers this activity as the rewarded video listener and
     * starts a video load on every call.
     */
    private void initMoPub() {



        if (!isInitialized) {

            Log.d("test", "try to init");



            // The list is empty, so no extra networks are initialized with the SDK.
            final List<String> additionalNetworks = new ArrayList<>();



            // Initialize the SDK.

            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")

                    .withNetworksToInit(additionalNetworks)


                    .build();

            MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());
            isInitialized = true;
        } else {

            Log.d("test", "already init");

        }



        // The listener is set right after initializeSdk returns, not in onInitializationFinished,
        // which does nothing.
        MoPubRewardedVideos.setRewardedVideoListener(this);
        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");

    }


    private SdkInitializationListener initSdkListener() {

        return new SdkInitializationListener() {

            @Override
            public void onInitializationFinished() {



            }

        };

    }



    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        // Only marks the video as ready; it is shown on the next tap through onItemClicked.
        isLoaded = true;

    }
    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        // A failed load tells the user and records a custom Answers event; isLoaded keeps its
        // previous value.
        shortToast("Please try again later");
        Answers.getInstance().logCustom(new CustomEvent("Watch Video on Check In Failed")
                .putCustomAttribute("error message", "Rewarded video ad failed to load"));
    }
    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {


    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {

    }



    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {

    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {

        // Every close starts a fresh load so the next check-in has a video ready.
        MoPubRewardedVideos.setRewardedVideoListener(this);
        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
        // Check-in happens only when playback reached the end before closing. The flag is reset
        // first, so one video leads to at most one check-in.
        if (isCompleted) {
            isCompleted = false;
            userCheckIn();
        }
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {

        // Only flags completion; the server call waits for the close callback, so it runs after
        // the video has left the screen.
        isCompleted= true;
    }

    @Override
    public void onDestroy() {
        // Cancelling drops a pending show, so it cannot touch this screen once it is gone.
        if (mProgress != null) mProgress.cancel();
        super.onDestroy();
    }
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onItemClicked(RecyclerView recyclerView, final int position, View v) {

        final String currentDate = getCurrentDate();
        CheckIn model = mAdapter.getObject(position);
        // Only status 1 rows start the video flow, and mPosition is stored here so the check-in
        // after the video targets this row.
        if (null != model && model.getStatus() == 1) {
            this.mPosition = position;
            // If a video is already loaded it is shown at once and isLoaded is reset, so the next
            // tap waits for a new load; otherwise requestAds shows a spinner and checks again
            // after a delay.
            if (isLoaded) {

                isLoaded = false;
                if (mProgress != null) mProgress.dismiss();
                MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");

            } else {
                requestAds();
            }

        } else {
            // Status 2 with today's date means the user has already checked in today. The row date
            // must equal the getCurrentDate string exactly: two-digit day, full Indonesian month
            // name and four-digit year.
            if (model.getStatus() == 2 && model.getDate().contentEquals(currentDate)) {
                mMaterialDialog = new MaterialDialog.Builder(this)
                        .content("Please try again tomorrow...")
                        .positiveText("OK")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                // Status 3, or any date other than today, gets a refusal that names the row's
                // date; a status 2 row from another day also lands here. A row matching neither
                // case, such as status 0 dated today, shows nothing.
                if (model.getStatus() == 3 || !model.getDate().equals(currentDate)) {
                    mMaterialDialog = new MaterialDialog.Builder(this)
                            .content("You cannot allowed check in at "+ model.getDate() +"...")
                            .positiveText("OK")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        }
    }


    /**
     * Formats the current time as day, full month name and year in the Indonesian locale, the form
     * that onItemClicked compares row dates against.
     */
    private String getCurrentDate() {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy" , new Locale("ID"));
        return simpleDateFormat.format(now);
    }

    /**
     * The spinner can be cancelled by the user, which drops the pending show. After 3000 ms it is
     * dismissed on both branches; a ready video is shown, otherwise a toast appears.
     */
    private void requestAds() {
        // The dialog is kept in mProgress so the delayed runnable and onDestroy can dismiss or
        // cancel it.
        mProgress = new ProgressDialog(ActCheckIn.this);
        mProgress.setMessage("Please wait..");
        mProgress.setCancelable(true);
        mProgress.setIndeterminate(false);
        mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgress.show();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new load is requested first; whether a video is shown or the toast appears
                // depends on what hasRewardedVideo reports at this moment.
                MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");


                if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")) {
                    mProgress.dismiss();
                    Log.d("DEBUG", "run2 : " + MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID"));
                    MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
                } else {
                    mProgress.dismiss();
                    Log.d("DEBUG", "run: " + MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID"));
                    shortToast("Please try again later");
                }

            }

        }, 3000);
        // removeCallbacksAndMessages(null) clears every callback on this handler, and the delayed
        // runnable is the only one posted to it.
        mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * Dismisses the spinner before showing so it does not stay over the video; mProgress must
     * already exist from requestAds.
     */
    private void showMoPub() {
        mProgress.dismiss();
        MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
    }
}
