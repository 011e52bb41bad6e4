/*
 * Drives the home screen against the test server. The feed fills the balance, inbox count and
 * mission counters, each card opens its screen, and each banner opens the web screen with its
 * image link. With unlimited mission status on, the counters leave out work done today. A banned
 * account gets an overlay that tab taps cannot leave. A pause and resume shows the fresh feed, and
 * an offline start leaves no dialog open. A different server version prompts for an update that
 * opens the store.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActCheckIn;
import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActShare;
import cloud.fennolor.center.activity.ActShareFacebook;
import cloud.fennolor.center.activity.ActSurvey;
import cloud.fennolor.center.activity.ActVideoReward;
import cloud.fennolor.center.activity.ActWeb;
import cloud.fennolor.center.fragment.main.FragmentMain;
import cloud.fennolor.center.network.RestClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import rewardserver.Account;
import rewardserver.RewardsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends JobTest {

    @Test
    public void homeShowsTheFeedAndEachCardOpensItsScreen() throws Exception {
        Account account = signIn("fb-home");
        account.coins = 120;
        account.notifications.add(new Account.Notification("Survey", "You earned 20 coins", "2024-05-01 10:00:00"));
        ActMain activity = start(ActMain.class);

        assertEquals("120", text(activity, R.id.txt_point));
        assertEquals("Inbox (1)", text(activity, R.id.txt_notification));
        assertEquals("200", text(activity, R.id.tv_point));
        assertEquals("3 questions", text(activity, R.id.txt_total_survey));
        assertEquals("3 posts", text(activity, R.id.txt_total_share));
        assertEquals("5 videos", text(activity, R.id.txt_total_watch));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_banned).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog left showing on a normal start fails here; having no dialog at all also passes.
        assertTrue(dialog == null || !dialog.isShowing());

        int[] cards = {R.id.view_survey, R.id.view_fb, R.id.view_watch, R.id.view_checkin, R.id.view_share};
        Class<?>[] screens = {ActSurvey.class, ActShareFacebook.class, ActVideoReward.class, ActCheckIn.class, ActShare.class};
        // Cards and screens are paired by index. getNextStartedActivity takes each intent off the
        // queue, so each click is checked on its own.
        for (int i = 0; i < cards.length; i++) {
            click(activity, cards[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        ViewGroup pager = activity.findViewById(R.id.vp_banner);
        Set<String> links = new HashSet<>();
        // Only pages the pager has created as children are clicked, and comparing sets ignores
        // their order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i).findViewById(R.id.img_banner));
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActWeb.class.getName(), web.getComponent().getClassName());
            links.add(web.getStringExtra("forwarded_url"));
        }
        Set<String> expected = new HashSet<>();
        for (String image : new String[] {"red", "orange", "purple"}) expected.add(server.url() + "images/" + image + ".png");
        assertEquals(expected, links);
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.ll_indicator)).getChildCount());
    }

    @Test
    public void countersLeaveOutWhatIsDoneToday() throws Exception {
        Account account = signIn("fb-counters");
        String today = new SimpleDateFormat(RewardsServer.DAY, Locale.US).format(new Date());
        // One answer, one watched video and one shared post are all dated today. The survey and
        // post counters each drop by one, while the video counter stays at 5.
        account.answers.add(new Account.Answer(3, 9, "27"));
        account.watched.put(1, today);
        account.shared.put(2, today);
        server.catalogue.unlimitedMissionStatus = true;
        try {
            // The feed is fetched with the flag on and put in Hawk under "feed" before the screen
            // starts.
            Hawk.put("feed", RestClient.getClient().getFeeds().execute().body());
            ActMain activity = start(ActMain.class);
            assertEquals("2 questions", text(activity, R.id.txt_total_survey));
            assertEquals("2 posts", text(activity, R.id.txt_total_share));
            assertEquals("5 videos", text(activity, R.id.txt_total_watch));
        } finally {
            // Reset in finally because every test in the class shares the static server and its
            // catalogue.
            server.catalogue.unlimitedMissionStatus = false;
        }
    }

    @Test
    public void aBannedUserSeesTheOverlayAndStaysOnHome() throws Exception {
        signIn("fb-banned").banned = true;
        ActMain activity = start(ActMain.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_banned).getVisibility());
        assertEquals(activity.getString(R.string.desc_banned), text(activity, R.id.txt_banned));
        click(activity, R.id.tab_voucher);
        // Tapping the voucher tab while banned must leave FragmentMain in frame_content.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentMain);
    }

    @Test
    public void aResumeShowsTheFreshFeed() throws Exception {
        Account account = signIn("fb-resume");
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        settle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.rl_banned).getVisibility());

        account.banned = true;
        // The same activity is only paused and resumed, so the overlay can appear only through a
        // feed loaded again on resume.
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rl_banned).getVisibility());
    }

    @Test
    public void aFirstStartOfflineLeavesNoDialogOpen() throws Exception {
        signIn("fb-home-offline");
        // Clears the active network info before the screen starts, so its first loads run without
        // a connection.
        goOffline();
        start(ActMain.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void anotherServerVersionAsksForTheUpdate() throws Exception {
        signIn("fb-update");
        server.catalogue.appVersion = "2.0";
        try {
            ActMain activity = start(ActMain.class);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("New version", dialog.getTitleView().getText().toString());
            click(dialog.getActionButton(DialogAction.POSITIVE));
            // The positive button must open the store page for the app's package through a market
            // URI.
            assertEquals("market://details?id=cloud.fennolor.center",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Set back in finally to the version the other tests on the shared server run with.
            server.catalogue.appVersion = "1.0";
        }
    }

    private static String text(ActMain activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
