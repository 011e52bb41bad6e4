/*
 * Checks the share-post list. A tap on a post credits its points to the account and to the cached
 * feed, shows the points dialog, and turns that row's title grey while the next row stays white. A
 * second test starts the screen again after a share and expects the shared row to stay grey. A
 * second tap then must open no dialog and add no record.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActShareFacebook;
import cloud.fennolor.center.dialog.DialogPoint;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;
import rewardserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ShareFacebookTest extends JobTest {

    @Test
    public void sharingCreditsThePostAndGreysItsRow() throws Exception {
        Account account = signIn("fb-share");
        // The feed is fetched from the server and stored under "feed" before the screen starts,
        // and the same entry is later checked for the credited points.
        Hawk.put("feed", RestClient.getClient().getFeeds().execute().body());
        ActShareFacebook activity = start(ActShareFacebook.class);
        assertEquals(Color.WHITE, titleColor(activity, 0));

        click(row(activity, 0));

        // Row 0 stands for the catalogue's first share. Its id must appear in the account's shared
        // map, and its points must show in both the coins and the cached feed.
        Catalogue.Share share = server.catalogue.shares.get(0);
        assertTrue(account.shared.containsKey(share.id));
        assertEquals(share.point, account.coins);
        assertEquals(share.point, Hawk.<Feed>get("feed").getMyPoints());
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue(points instanceof DialogPoint && points.isShowing());
        assertEquals(String.valueOf(share.point),
                ((TextView) points.findViewById(R.id.txt_ticket_count_dialog)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.pinkish_grey), titleColor(activity, 0));
        assertEquals(Color.WHITE, titleColor(activity, 1));
    }

    @Test
    public void reopenedTheSameDayASharedPostStaysGreyAndATapSharesNothing() throws Exception {
        Account account = signIn("fb-share-again");
        // The first screen shares row 0 and is then left behind, so the second start has to show
        // the shared state again.
        click(row(start(ActShareFacebook.class), 0));

        ActShareFacebook activity = start(ActShareFacebook.class);
        assertEquals(activity.getResources().getColor(R.color.pinkish_grey), titleColor(activity, 0));
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(activity, 0));
        assertSame(before, ShadowDialog.getLatestDialog());
        // A single record, from the first share, shows the repeat tap added nothing.
        assertEquals(1, account.records.size());
    }

    private static int titleColor(ActShareFacebook activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txt_share_title)).getCurrentTextColor();
    }

    private static View row(ActShareFacebook activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list is measured and laid out at a fixed size so its view holders exist before they
        // are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
