package cloud.fennolor.center.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.fragment.main.FragmentMain;
import cloud.fennolor.center.fragment.main.FragmentProfile;
import cloud.fennolor.center.fragment.main.FragmentVoucher;
import cloud.fennolor.center.model.Feed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;

/**
 * The signed-in home: a toolbar with the coins and unread notifications of the feed, and three
 * tabs (home, vouchers, profile) shown in frame_content.
 */
public class ActMain extends BaseActivity implements FragmentMain.Callbacks, View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txt_point) TextView txtPoint;
    @BindView(R.id.txt_notification) TextView txtNotification;
    @BindView(R.id.tab_home) TextView tabHome;
    @BindView(R.id.tab_voucher) TextView tabVoucher;
    @BindView(R.id.tab_profile) TextView tabProfile;

    private MaterialDialog dialogVersion;
    private int currentTab;
    private int unread;
    private boolean banned;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtPoint.setOnClickListener(this);
        txtNotification.setOnClickListener(this);
        tabHome.setOnClickListener(this);
        tabVoucher.setOnClickListener(this);
        tabProfile.setOnClickListener(this);

        updatePoint();
        selectTab(R.id.tab_home);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens change the cached feed's coins; they show on return.
        updatePoint();
    }

    /**
     * Shows the coins and unread count of the cached feed, or zeros without one.
     */
    public void updatePoint() {
        Feed feed = Hawk.get("feed");
        onFeedUpdated(feed != null ? feed : new Feed());
    }

    @Override
    public void onFeedUpdated(Feed feed) {
        unread = feed.getNotificationCount();
        txtPoint.setText(String.valueOf(feed.getMyPoints()));
        txtNotification.setText(getString(R.string.title_notification_count, unread));
    }

    /**
     * While banned only the home tab opens; FragmentMain shows the overlay that tells why.
     */
    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_point:
                navigateTo(new ActMyPoints());
                break;
            case R.id.txt_notification:
                navigateTo(new ActNotification());
                break;
            default:
                selectTab(v.getId());
                break;
        }
    }

    private void selectTab(int id) {
        if (id == currentTab || (banned && id != R.id.tab_home)) return;
        currentTab = id;
        Fragment fragment;
        if (id == R.id.tab_voucher) {
            fragment = FragmentVoucher.newInstance();
        } else if (id == R.id.tab_profile) {
            fragment = FragmentProfile.newInstance(unread);
        } else {
            fragment = FragmentMain.newInstance();
        }
        mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        for (TextView tab : new TextView[]{tabHome, tabVoucher, tabProfile}) {
            tab.setTextColor(getResources().getColor(tab.getId() == id ? R.color.dodger_blue : R.color.warm_grey));
        }
    }

    /**
     * Asks the user to update; the button opens the store listing.
     */
    public void showDialogVersion() {
        if (dialogVersion != null && dialogVersion.isShowing()) return;
        dialogVersion = new MaterialDialog.Builder(this)
                .title("New version")
                .content("A new version of the app is available. Please update it.")
                .positiveText("Update")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openAppInGooglePlay();
                    }
                })
                .show();
    }

    private void openAppInGooglePlay() {
        // The store app's market: link first; without a store app, the listing in the browser.
        String appId = getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
            startActivity(rateIntent);
        }
    }
}
