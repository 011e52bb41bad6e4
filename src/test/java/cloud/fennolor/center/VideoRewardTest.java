/*
 * Checks the video reward screen end to end. Tapping a mission row plays a video, the server
 * credits the mission's points and records a MISSION entry, and the cached feed and a points
 * dialog show the new total. The row's title turns grey for the rest of the day. The first tap
 * plays at once, while a later one first shows a wait dialog. Reopening the screen reads the list
 * from the cache, with the row still grey.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActVideoReward;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;
import rewardserver.Catalogue;
import rewardserver.RewardsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoRewardTest extends JobTest {

    @Test
    public void watchingCreditsTheMissionAndGreysItsRowForTheDay() throws Exception {
        Account account = signIn("fb-video");
        Hawk.put("feed", RestClient.getClient().getFeeds().execute().body());
        ActVideoReward activity = start(ActVideoReward.class);
        assertEquals(Color.WHITE, titleColor(activity, 1));

        // The first tap after SDK init shows the video at once.
        click(row(activity, 1));

        // Row 1 maps to catalogue mission 1, and because the account starts empty, that mission's
        // points equal the whole coin balance.
        Catalogue.Mission mission = server.catalogue.missions.get(1);
        assertTrue(account.watched.containsKey(mission.id));
        assertEquals(mission.point, account.coins);
        assertEquals(RewardsServer.MISSION, account.records.get(0).type);
        assertEquals(account.coins, Hawk.<Feed>get("feed").getMyPoints());
        // Every progress dialog shown along the way must already be dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) assertFalse("wait dialog left open", dialog.isShowing());
        }
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue(points instanceof DialogPoint && points.isShowing());
        assertEquals(String.valueOf(mission.point),
                ((TextView) points.findViewById(R.id.txt_ticket_count_dialog)).getText().toString());
        int grey = activity.getResources().getColor(R.color.pinkish_grey);
        assertEquals(grey, titleColor(activity, 1));
        assertEquals(Color.WHITE, titleColor(activity, 0));

        // A later tap loads a video and shows it after a 3 s wait on the main thread.
        click(row(activity, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Advances the main looper's clock by three seconds so the delayed video show runs before
        // the account is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertTrue(account.watched.containsKey(server.catalogue.missions.get(0).id));
        assertEquals(grey, titleColor(activity, 0));

        // Reopened the same day, the list comes from the cache with the row still grey.
        assertEquals(grey, titleColor(start(ActVideoReward.class), 1));
    }

    private static int titleColor(ActVideoReward activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txt_video_title)).getCurrentTextColor();
    }

    /**
     * Measures and lays out the list at 1080 by 1920 before the lookup, because no holder exists
     * for a position that is not laid out.
     */
    private static View row(ActVideoReward activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
