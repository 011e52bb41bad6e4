/*
 * Lists the day's video-reward missions, plays a rewarded video ad for the one tapped, and reports
 * a fully watched mission to the server for points. onCreate binds the views, starts the ad SDK,
 * requests an ad, and fills the list. The list comes from the missions stored in Hawk under
 * video_reward when their stored request date is today, and from the server otherwise. The mission
 * field and the isCompleted flag carry state between callbacks. A tap stores the mission;
 * onRewardedVideoCompleted sets isCompleted; onRewardedVideoClosed consumes it to send that
 * mission, mark it invalid and update the stored feed points.
 */
package cloud.fennolor.center.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.VideoRewardAdapter;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.helper.DateHelper;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.Mission;
import cloud.fennolor.center.model.WatchMission;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.ItemClickSupport;
import cloud.fennolor.center.util.NetworkUtil;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActVideoReward extends BaseActivity implements
        ItemClickSupport.OnItemClickListener, MoPubRewardedVideoListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ll_loading) LinearLayout viewLoading;
    @BindView(R.id.rv_list) RecyclerView rvVideo;

    private VideoRewardAdapter adapter;
    private DialogPoint dialogPoint;
    private ProgressDialog mProgress;

    private boolean isFirstTime = true;
    /**
     * isInitialized keeps initializeSdk to one call per activity instance. isLoaded is set by the
     * SDK init callback and used up by the next tap on a valid mission. isCompleted carries the
     * completed event over to the closed event.
     */
    private boolean isInitialized;
    private boolean isLoaded;
    private boolean isCompleted;

    /**
     * The mission from the most recent tap. It is reported only when a later closed event follows
     * a completed one, so another tap before then replaces it.
     */
    private Mission mission;
    private ProgressBar mPDialog;
    private int mPosition;
    private Timer startTimer;

    public ActVideoReward() {
        startTimer = new Timer();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the create event to the MoPub SDK, matched by the onPause and onResume forwards
        // below.
        MoPub.onCreate(this);
        setContentView(R.layout.activity_list);


        ButterKnife.bind(this);
        initToolbar();
        // Runs before the list is filled so an ad request is already under way by the time the
        // user can tap.
        initMoPub();
        // The adapter's third argument is the stored feed's unlimited mission point value, or 0
        // when no feed has been stored yet.
        Feed feed = Hawk.get("feed");
        int point = 0;
        if (feed != null) {
            point = feed.getUnlimitedMissionPoint();
        }
        adapter = new VideoRewardAdapter(new ArrayList<Mission>(), false, point);
        if (rvVideo.getLayoutManager() == null) {
            rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        if (rvVideo.getAdapter() == null) rvVideo.setAdapter(adapter);
        rvVideo.getRecycledViewPool().clear();
        // Routes row taps to onItemClicked.
        ItemClickSupport.addTo(rvVideo).setOnItemClickListener(this);
        initWatchVideo();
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

    /**
     * Starts SDK initialization at most once per activity instance. On every call it registers
     * this activity as the rewarded-video listener and requests an ad for the unit.
     */
    private void initMoPub() {

        if(!isInitialized) {
            Log.d("test", "try to init");
            List<String> mediatorNetworks = new ArrayList<>();
            // No mediated networks are listed, so the builder receives an empty list.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").withNetworksToInit(mediatorNetworks).build();
            // initSdkListener's callback sets isLoaded once initialization finishes, which enables
            // the immediate-show branch in onItemClicked.
            MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());

            isInitialized = true;
        }else{
            Log.d("test", "already init");
        }


        // The listener is set before the load request so load success or failure callbacks reach
        // this activity.
        MoPubRewardedVideos.setRewardedVideoListener(this);
        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle("Watch Video");
    }

    /**
     * Covers the screen with a non-cancelable spinner, then takes one of three paths: show an ad
     * at once, load one and check again after a delay, or just dismiss.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        Mission item = adapter.getObject(position);
        mission = item;
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("Please wait..");
        mProgress.setCancelable(false);
        mProgress.setIndeterminate(true);
        mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgress.show();
        // isLoaded is only true once SDK init has finished. The first tap on a valid mission after
        // that shows a video at once and clears the flag; later taps take the load-and-wait path.
        if (isLoaded && item != null && item.isValid()) {
            isLoaded = false;
            mProgress.dismiss();
            MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
        } else
        if (item != null && item.isValid()) {
            mPosition = position;
            // Load now, then try to show the video after a short delay, both on the main thread
            MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When no ad is ready after the delay, the spinner closes with a retry toast.
                    // The mission field still holds this item, but nothing is sent unless a video
                    // later completes and closes.
                    if(MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID") == false) {
                        mProgress.dismiss();
                        Log.d("DEBUG", "run: " + MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID"));
                        shortToast("Please try again later");
                    }else{
                        mProgress.dismiss();
                        Log.d("DEBUG", "run2 : " + MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID"));
                        // Runs 3000 ms after the load request, and shows the video only when
                        // hasRewardedVideo reported one.
                        MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
                    }
                }
            }, 3000);
        } else {
            // Null items, and missions already marked invalid by a successful sendWatchMission,
            // only close the spinner.
            mProgress.dismiss();
        }
    }

    /**
     * Uses the cached list only when both the missions and a request date are stored and that date
     * is today. Example: a date stored yesterday, or no stored date (the empty default), triggers
     * getVideoReward.
     */
    private void initWatchVideo() {
        List<Mission> allMission = Hawk.get("video_reward");
        String lastRequest = Hawk.get("video_reward_last_request", "");
        if (allMission != null && !lastRequest.isEmpty() && DateHelper.isToday(lastRequest)) {
            adapter.clearObjects();
            adapter.addObjects(allMission);
        } else {
            getVideoReward();
        }
    }

    /**
     * Does nothing when offline, so the list stays empty and no loading view appears. On success
     * it replaces the list and stores the missions with today's formatted date, which lets
     * initWatchVideo skip the network for the rest of the day.
     */
    private void getVideoReward() {
        if (NetworkUtil.isConnected(this)) {
            showLoading();
            RestClient.getClient().getMissions().enqueue(new Callback<List<Mission>>() {
                @Override
                public void onResponse(Call<List<Mission>> call, Response<List<Mission>> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            adapter.clearObjects();
                            adapter.addObjects(response.body());
                            Hawk.put("video_reward", response.body());
                            Hawk.put("video_reward_last_request", DateHelper.formatDate(new Date()));
                            closeLoading();
                        } else {
                            closeLoading();
                            showError(response);
                        }
                    } catch (Exception e) {
                        // Any exception while filling the list is only printed, and the loading
                        // view may stay visible.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<Mission>> call, Throwable t) {
                    closeLoading();
                    shortToast("Please try again later");
                }
            });
        }
    }

    private void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
    }

    private void closeLoading() {
        viewLoading.setVisibility(View.GONE);
    }

    /**
     * Called from onRewardedVideoClosed after a completed video, and sends whatever mission the
     * last tap stored.
     */
    private void watchMission() {
        showProgressDialog();
        if (mission != null) {
            sendWatchMission(mission);
        }
    }

    /**
     * Reports the mission id. A successful body updates the list and the stored points and shows a
     * points dialog. A failed or empty response, or one arriving after onDestroy has set adapter
     * to null, shows "Mission failed" instead.
     */
    private void sendWatchMission(@NonNull final Mission item) {
        RestClient.getClient().watchMission(item.getId()).enqueue(new Callback<WatchMission>() {
            @Override
            public void onResponse(Call<WatchMission> call, Response<WatchMission> response) {
                Log.d("", "onResponse: " + response.body());
                closeProgressDialog();
                if (response == null || !response.isSuccessful() || response.body() == null || adapter == null) {
                    shortToast("Mission failed");
                    return;
                }
                // Finds the item through Mission's own equality. Index -1 skips the list update,
                // but the points and dialog still apply.
                int index = adapter.getAllObject().indexOf(item);
                if (index > -1 && index < adapter.getItemCount()) {
                    // Marking the mission invalid makes later taps on it fall to the dismiss-only
                    // branch in onItemClicked, and saving the list keeps that state in the
                    // same-day cache.
                    item.setValid(false);
                    adapter.setObjects(index, item);
                    Hawk.put("video_reward", adapter.getAllObject());
                }
                // The server's total replaces the stored feed points rather than adding the
                // mission's points to them.
                int myPoints = response.body().getMy_points();
                Feed feed = Hawk.get("feed");
                if (feed != null) {
                    feed.setMyPoints(myPoints);
                    Hawk.put("feed", feed);
                }
                showPointDialog(item.getPoint());
            }

            @Override
            public void onFailure(Call<WatchMission> call, Throwable t) {
                closeProgressDialog();
                shortToast("Mission failed");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startTimer.cancel();
        // Clearing the adapter makes late watch-mission responses take the "Mission failed"
        // branch.
        adapter = null;
    }

    /**
     * Creates a dialog only when none is showing, so a second result while one is open is dropped.
     * Exceptions from showing it are only logged.
     */
    private void showPointDialog(int point) {
        try {
            if (dialogPoint == null || !dialogPoint.isShowing()) {
                dialogPoint = new DialogPoint(this, point);
                dialogPoint.show();
            }
        } catch (Exception e) {
            Log.d("ActCheckIn", "failed show dialog");
        }
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        Log.d("test", "load success");
    }

    /**
     * Also fires for the background loads started in initMoPub and onRewardedVideoClosed, not just
     * for taps. Each failure shows a toast and logs a custom Answers event.
     */
    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        Log.d("test", errorCode.toString());
        shortToast("Please try again later");
        Answers.getInstance().logCustom(new CustomEvent("Watch Video on Video Reward Failed")
                .putCustomAttribute("error message", "Rewarded video ad failed to load"));
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        Log.d("test", "started");
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        Log.d("test", "error playback "+errorCode.toString());
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        Log.d("test", "video clicked");
    }

    /**
     * Re-registers the listener and preloads the next ad first. It then sends the mission only if
     * a completed event came before the close; a video closed early leaves isCompleted false and
     * nothing is sent.
     */
    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        Log.d("test", "video closed");
        MoPubRewardedVideos.setRewardedVideoListener(this);
        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID");
        if (isCompleted) {
            isCompleted = false;
            watchMission();
        }
    }

    /**
     * Records completion only; the server call is made when the closed event arrives.
     */
    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        Log.d("test", "video completed");
        isCompleted = true;
    }

    /**
     * Its only effect is setting isLoaded, which onItemClicked reads and clears.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                isLoaded = true;
            }
        };
    }
}
