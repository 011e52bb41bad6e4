/*
 * Home screen fragment that shows the user's points, a banner carousel, a banned notice and daily
 * task counters, and sends taps on the task cards to other screens or to external offer walls.
 * Each resume starts four independent refreshes: the feed is requested whenever the device is
 * online, while the survey, Facebook-share and video counts come from Hawk caches and are
 * refetched only when the cached list is missing or its stored request date is not today. Each
 * counter fetch writes its result into Hawk and then re-runs the matching render method, so those
 * three counters are always drawn from the cache. The host activity must be an ActMain that also
 * implements Callbacks, because feed results are pushed to it through both types.
 */
package cloud.fennolor.center.fragment.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActCheckIn;
import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActShare;
import cloud.fennolor.center.activity.ActShareFacebook;
import cloud.fennolor.center.activity.ActSurvey;
import cloud.fennolor.center.activity.ActVideoReward;
import cloud.fennolor.center.activity.ActWeb;
import cloud.fennolor.center.adapter.BannerPagerAdapter;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.DateHelper;
import cloud.fennolor.center.helper.HomeHelper;
import cloud.fennolor.center.helper.IndicatorHelper;
import cloud.fennolor.center.helper.ShareHelper;
import cloud.fennolor.center.helper.StringHelper;
import cloud.fennolor.center.model.Banner;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.Mission;
import cloud.fennolor.center.model.Share;
import cloud.fennolor.center.model.Survey;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.NetworkUtil;
import cloud.fennolor.center.util.SpannableStringBuilder;

import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.facebook.CallbackManager;
import com.orhanobut.hawk.Hawk;
import com.pollfish.main.PollFish;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMain extends BaseFragment implements View.OnClickListener, BannerPagerAdapter.BannerListener {

    private static final String TAG = FragmentMain.class.getSimpleName();
    /**
     * PUBLISHER_ID is shared by the market research intent and the offer wall intent.
     */
    private static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";
    private static final String OFFER_WALL_ID = "YOUR_OFFER_WALL_ID";
    private static final String PROFILE_ID = "YOUR_PROFILE_ID";

    private static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    private static final int LIKE_ACTIVITY_RESULT_CODE = 1;
    @BindView(R.id.txt_referral_code)
    TextView txtReferralCode;
    @BindView(R.id.tv_check_in)
    TextView txtCheckIn;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.vp_banner)
    LoopingViewPager mViewPager;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.rl_banned)
    RelativeLayout rlBanned;
    @BindView(R.id.txt_banned)
    TextView txtBanned;
    @BindView(R.id.txt_total_survey)
    TextView txtTotalSurvey;
    @BindView(R.id.view_share)
    CardView viewShare;
    @BindView(R.id.view_checkin)
    CardView viewCheckin;
    @BindView(R.id.view_survey)
    CardView viewSurvey;
    @BindView(R.id.tv_fb)
    TextView tvFb;
    @BindView(R.id.view_fb)
    CardView viewFb;
    @BindView(R.id.tv_survey)
    TextView tvSurvey;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.txt_total_watch)
    TextView txtTotalWatch;
    @BindView(R.id.view_watch)
    CardView viewWatch;
    @BindView(R.id.txt_total_share)
    TextView txtTotalShare;
    @BindView(R.id.view_rate)
    CardView viewRate;
    @BindView(R.id.tv_fblike)
    TextView tvFbLike;
    @BindView(R.id.view_like)
    CardView viewLikeUs;
    @BindView(R.id.view_market)
    CardView viewMarket;
    @BindView(R.id.view_offer)
    CardView viewOffer;


    /**
     * Host activity, cast in onAttach; it receives each feed that is fetched successfully.
     */
    private Callbacks activity;
    /**
     * Set from getUser() each time the view is created; when it is null, the referral text stays
     * unset and the market and offer cards do nothing.
     */
    private User user;
    /**
     * Resolved once in onCreate so that onCreateView can wrap it in a fresh span each time the
     * view is rebuilt.
     */
    private String bannedText;
    private Unbinder unbinder;
    /**
     * Created in onCreate with an empty list and kept across view recreation; setBanner replaces
     * its items.
     */
    private BannerPagerAdapter bannerPagerAdapter;

    private PollFish.ParamsBuilder mParamBuilder;
    private DialogPoint dialogPoint;
    /**
     * Null when no default display was found, in which case the pager keeps the height from its
     * layout.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int height;
    private Display display;
    /**
     * Facebook SDK callback manager; onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;

    /**
     * Creates the fragment with no arguments; all setup happens in the lifecycle methods.
     */
    public static FragmentMain newInstance() {
        return new FragmentMain();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFeed();
        initSurvey();
        initShareToFacebook();
        initWatchVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this, every bound view field is null
        // until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement Callbacks.
        this.activity = (Callbacks) activity;
    }

    /**
     * Implemented by the host to receive each feed that getFeed fetches successfully.
     */
    public interface Callbacks {
        void onFeedUpdated(Feed feed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannedText = getString(R.string.desc_banned);
        callbackManager = CallbackManager.Factory.create();
        bannerPagerAdapter = new BannerPagerAdapter(getContext(), new ArrayList<>(), true, this);
        display = getActivity().getWindowManager().getDefaultDisplay();
        if (display != null) {
            // Banner height is 48% of the screen width in integer arithmetic: a display 1080
            // pixels wide gives 1080 * 48 / 100 = 518 pixels.
            height = display.getWidth() * 48 / 100;
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every task card shares this fragment's onClick, which dispatches on the view id.
        viewShare.setOnClickListener(this);
        viewCheckin.setOnClickListener(this);
        viewSurvey.setOnClickListener(this);
        viewFb.setOnClickListener(this);
        viewWatch.setOnClickListener(this);
        viewRate.setOnClickListener(this);
        viewLikeUs.setOnClickListener(this);
        viewMarket.setOnClickListener(this);
        viewOffer.setOnClickListener(this);
    }

    /**
     * Applies a feed to the screen: it may prompt for an app update, mirrors the banned flag into
     * Hawk, the host and the notice, then shows the points and banners. It needs a bound view and
     * an ActMain host.
     */
    private void initView(@NonNull Feed feed) {
        if (isNeedUpdate(feed))
            ((ActMain) getActivity()).showDialogVersion();
        if (feed.isBannedStatus()) {
            // Storing the flag lets onCreateView show the banned notice before a fresh feed
            // arrives.
            Hawk.put("banned", true);
            rlBanned.setVisibility(View.VISIBLE);
            ((ActMain) getActivity()).setBanned(true);
        } else {
            Hawk.put("banned", false);
            rlBanned.setVisibility(View.GONE);
            ((ActMain) getActivity()).setBanned(false);
        }
        tvPoint.setText(String.valueOf(feed.getAchievementPoint()));
        setBanner(feed.getSliders());
    }

    /**
     * True when both the server version and the installed version name are known and differ as
     * strings. Any difference counts, so a server value older than the installed one also triggers
     * the dialog, and a missing value on either side never does.
     */
    private boolean isNeedUpdate(@NonNull Feed feed) {
        return feed.getVersion() != null && getVersionName() != null
                && !feed.getVersion().equals(getVersionName());
    }

    /**
     * Expects a non-null list. The indicator row gets one dot per banner and is hidden when the
     * list is empty, and auto-scroll resumes only when there is at least one banner.
     */
    private void setBanner(ArrayList<Banner> banners) {
        HomeHelper.setBannerResponse(banners);
        bannerPagerAdapter.setItemList(banners);
        llIndicator.setVisibility(banners.size() > 0 ? View.VISIBLE : View.GONE);
        IndicatorHelper.initIndicators(getContext(), llIndicator, banners.size(), R.drawable.indicator_page);
        if (banners.size() > 0)
            mViewPager.resumeAutoScroll();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must happen before any bound field below is used.
        unbinder = ButterKnife.bind(this, rootView);

        // Applies the height computed in onCreate.
        if (layoutParams != null)
            mViewPager.setLayoutParams(layoutParams);
        mViewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                // Keeps the indicator dots in step with the looping pager's logical page.
                IndicatorHelper.setIndicatorAsSelected(llIndicator, newIndicatorPosition);
            }
        });
        this.user = getUser();
        if (this.user != null) {
            String code = user.getReferral_code();
            String referral = getResources().getString(R.string.title_share_referral, code);
            // The referral code appears in bold inside the formatted share text.
            txtReferralCode.setText(SpannableStringBuilder.init(referral).makeBold(code).create());
        }
        SpannableString spannableString = new SpannableString(bannedText);
        StringHelper.NonUnderlinedClickableSpan clickableSpan = new StringHelper.NonUnderlinedClickableSpan(getResources().getColor(R.color.watermelon)) {
            @Override
            public void onClick(View widget) {

            }
        };
        // Colours the characters from index 10 up to, but not including, 22 of the banned text;
        // the string resource must be at least 22 characters long or setSpan throws.
        spannableString.setSpan(clickableSpan, 10, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtBanned.setText(spannableString);
        // The adapter is attached at this point, but its items arrive later from initView through
        // setBanner.
        mViewPager.setAdapter(bannerPagerAdapter);

        // A cached feed renders immediately. With no cache, a progress dialog is shown until
        // getFeed's callback closes it; offline getFeed sends nothing, so none is shown.
        Feed feed = Hawk.get("feed");
        if (feed != null) {
            initView(feed);
        } else if ((feed == null || isNeedUpdate(feed)) && NetworkUtil.isConnectedSilent(getContext())) {
            showProgressDialog();
        }
        // Re-reads the stored banned flag. With a cached feed this matches what initView just
        // wrote; without one, the last known flag is shown, or false if none was ever stored.
        boolean isBanned = Hawk.get("banned", false);
        rlBanned.setVisibility(isBanned ? View.VISIBLE : View.GONE);

        return rootView;
    }

    /**
     * Shows the number of open surveys, counting a survey when it has a status whose question
     * count differs from its answer count; for example, statuses of 5/5, 5/2 and none give 1. If
     * the cache is missing or not from today, getSurvey fetches instead, and the label keeps its
     * previous text until the callback re-runs this method.
     */
    private void initSurvey() {
        List<Survey> surveys = Hawk.get("survey");
        String lastRequest = Hawk.get("survey_last_request", "");
        if (surveys != null && !lastRequest.isEmpty() && DateHelper.isToday(lastRequest)) {
            int size = surveys.size();
            int totalSurvey = 0;
            for (int i = 0; i < size; i++) {
                if (surveys.get(i).getStatus() != null && surveys.get(i).getStatus().getQuestions_count() != surveys.get(i).getStatus().getAnswers_count()) {
                    totalSurvey++;
                }
            }
            txtTotalSurvey.setText(getResources().getString(R.string.msg_total_question, totalSurvey));
        } else {
            getSurvey();
        }
    }

    /**
     * Counts the cached Facebook share posts whose isValid() is true, with the same same-day cache
     * rule as initSurvey; otherwise it fetches them.
     */
    private void initShareToFacebook() {
        List<Share> shareList = Hawk.get("share_to_facebook");
        String lastRequest = Hawk.get("share_to_facebook_last_request", "");
        if (shareList != null && !lastRequest.isEmpty() && DateHelper.isToday(lastRequest)) {
            int size = shareList.size();
            int totalShareFacebook = 0;
            for (int i = 0; i < size; i++) {
                if (shareList.get(i).isValid()) {
                    totalShareFacebook++;
                }
            }
            txtTotalShare.setText(getResources().getString(R.string.msg_total_post, totalShareFacebook));
        } else {
            getShareToFacebook();
        }
    }

    /**
     * Counts the valid cached video missions and adds one more when the cached feed allows
     * unlimited missions, so two valid missions with an unlimited feed show 3. Without a cached
     * feed, nothing extra is added.
     */
    private void initWatchVideo() {
        List<Mission> missionList = Hawk.get("video_reward");
        String lastRequest = Hawk.get("video_reward_last_request", "");
        if (missionList != null && !lastRequest.isEmpty() && DateHelper.isToday(lastRequest)) {
            int size = missionList.size();
            int totalWatchVideo = 0;
            for (int i = 0; i < size; i++) {
                if (missionList.get(i).isValid()) {
                    totalWatchVideo++;
                }
            }
            Feed feed = Hawk.get("feed");
            if (null != feed) {
                totalWatchVideo = feed.isUnlimitedMission() ? totalWatchVideo + 1 : totalWatchVideo;
            }
            txtTotalWatch.setText(getResources().getString(R.string.msg_total_video, totalWatchVideo));
        } else {
            getVideoReward();
        }
    }

    /**
     * Fetches the feed only when NetworkUtil reports a connection; offline, the screen keeps
     * whatever the cached feed produced.
     */
    private void getFeed() {
        if (NetworkUtil.isConnected(getContext())) {
            RestClient.getClient().getFeeds()
                    .enqueue(new Callback<Feed>() {
                        @Override
                        public void onResponse(Call<Feed> call, Response<Feed> response) {
                            // The dialog is closed first on every response, success or error, so a
                            // rejected request does not leave it open.
                            closeProgressDialog();
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                // Every fresh feed is rendered, so points and the banned state
                                // follow each resume, and then replaces the cache.
                                if (isAdded())
                                    initView(response.body());
                                Hawk.put("feed", response.body());
                                // Hands the new feed to the host, which shows its coins.
                                if (isAdded())
                                    activity.onFeedUpdated(response.body());
                            } else {
                                // Unsuccessful responses and empty bodies go to showError, and the
                                // cached feed stays as it was.
                                showError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<Feed> call, Throwable t) {
                            closeProgressDialog();
                            // Network failures only close the dialog and show a toast; the cache
                            // and the screen are left unchanged.
                            shortToast(RestClient.getErrorFail(getContext(), t));
                        }

                        // Guards the fragment's dialog close with isAdded, because the response
                        // can arrive after the fragment is detached.
                        private void closeProgressDialog() {
                            if (isAdded())
                                FragmentMain.this.closeProgressDialog();
                        }
                    });
        }
    }

    private void showPointDialog(int point) {
        if (dialogPoint == null || !dialogPoint.isShowing()) {
            dialogPoint = new DialogPoint(getContext(), point);
            dialogPoint.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches card taps by view id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.btn_share:
                ShareHelper.shareTo(getContext());
                break;
            case R.id.view_share:
                navigateTo(new ActShare());
                break;
            case R.id.view_checkin:
                navigateToCheckin();
                break;
            case R.id.view_survey:
                startActivity(new Intent(getContext(), ActSurvey.class));
                break;
            case R.id.view_fb:
                startActivity(new Intent(getContext(), ActShareFacebook.class));
                break;

            case R.id.view_watch:
                startActivity(new Intent(getContext(), ActVideoReward.class));
                break;

            case R.id.view_rate:
                openAppInGooglePlay();
                break;
            case R.id.view_like:
                openFacebookPage();
                break;

            case R.id.view_market:
                // The market research and offer wall screens both need the user's numeric id as a
                // string, so the tap does nothing when there is no user.
                if (user != null) {
                    String userId = String.valueOf(user.getId());
                    Intent intent = MarketResearchActivity.getIntentForMarketResearch(getContext(), PUBLISHER_ID, PROFILE_ID, userId);
                    startActivity(intent);
                }
                break;
            case R.id.view_offer:
                if (user != null) {
                    String userId = String.valueOf(user.getId());
                    Intent intent = OffersActivity.getIntentForOfferWall(getContext(), PUBLISHER_ID, OFFER_WALL_ID, userId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void navigateToCheckin() {
        // Opens check-in with request code 7; its result comes back through onActivityResult.
        startActivityForResult(new Intent(getContext(), ActCheckIn.class), 7);
    }

    /**
     * Returns the installed version name, or null when the package lookup fails, which makes
     * isNeedUpdate false.
     */
    private String getVersionName() {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tries the Play Store app's market scheme first; if no activity handles it, opens the store's
     * web page for the same package id instead.
     */
    private void openAppInGooglePlay() {
        String appId = getContext().getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
            startActivity(rateIntent);
        }
    }

    // Opens the page in the Facebook app, falling back to the browser
    protected void openFacebookPage() {
        String facebookUrl = "https://www.facebook.com/" + "ExamplePage";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/YOUR_FACEBOOK_PAGE_ID")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage")));
        }

    }


    private void initPollfish() {
        if (NetworkUtil.isConnected(getActivity())) {
            mParamBuilder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
                    .indicatorPadding(5)
                    .customMode(true)
                    .build();
            PollFish.initWith(getActivity(), mParamBuilder);
            PollFish.show();
            Log.d(TAG, "initPollfish: " + " Show Pollfish");

        } else Log.d("DEBUG", "initPollfish: failed due network failed to initial ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the one from check-in, to the Facebook callback
        // manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Banner tap callback from BannerPagerAdapter; opens the URL in ActWeb under the
     * "forwarded_url" extra and ignores null or empty URLs.
     */
    @Override
    public void onClick(String url) {
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(getContext(), ActWeb.class);
            intent.putExtra("forwarded_url", url);
            startActivity(intent);
        }
    }

    /**
     * Fetches surveys when online. A successful, non-null body is cached together with today's
     * formatted date, and initSurvey is re-run to render it. Failures and error responses are
     * dropped without notice, and any exception while storing or rendering is caught and printed.
     */
    private void getSurvey() {
        if (NetworkUtil.isConnected(getContext())) {
            RestClient.getClient().getSurveys()
                    .enqueue(new Callback<List<Survey>>() {
                        @Override
                        public void onResponse(Call<List<Survey>> call, Response<List<Survey>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    Hawk.put("survey", response.body());
                                    Hawk.put("survey_last_request", DateHelper.formatDate(new Date()));
                                    initSurvey();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Survey>> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Follows the same pattern as getSurvey for video missions, re-rendering through
     * initWatchVideo.
     */
    private void getVideoReward() {
        if (NetworkUtil.isConnected(getContext())) {
            RestClient.getClient().getMissions()
                    .enqueue(new Callback<List<Mission>>() {
                        @Override
                        public void onResponse(Call<List<Mission>> call, Response<List<Mission>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    Hawk.put("video_reward", response.body());
                                    Hawk.put("video_reward_last_request", DateHelper.formatDate(new Date()));
                                    initWatchVideo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Mission>> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Follows the same pattern as getSurvey for Facebook share posts, re-rendering through
     * initShareToFacebook.
     */
    private void getShareToFacebook() {
        if (NetworkUtil.isConnected(getContext())) {
            RestClient.getClient().getShareFacebook()
                    .enqueue(new Callback<List<Share>>() {
                        @Override
                        public void onResponse(Call<List<Share>> call, Response<List<Share>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    Hawk.put("share_to_facebook", response.body());
                                    Hawk.put("share_to_facebook_last_request", DateHelper.formatDate(new Date()));
                                    initShareToFacebook();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Share>> call, Throwable t) {
                        }
                    });
        }
    }
}
