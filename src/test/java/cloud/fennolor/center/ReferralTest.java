/*
 * Exercises the share-and-referral screen against the test server. It covers showing and sharing
 * the account's own code, entering a friend's code, refusing the account's own code, and a claim
 * button that depends on the catalogue's achievement target. Expected coins and texts are taken
 * from catalogue values, not fixed numbers, and results are read from the Account objects the
 * server holds.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActShare;
import cloud.fennolor.center.dialog.DialogPoint;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralTest extends JobTest {

    @Test
    public void ownCodeIsSharedAndAFriendsCodeCreditsTheReferralPoint() throws Exception {
        // The friend account only supplies a second valid code. The screen shows the code of the
        // account signed in last.
        Account friend = signIn("fb-friend");
        Account account = signIn("fb-referrer");
        ActShare activity = start(ActShare.class);
        assertEquals(account.referralCode, text(activity.findViewById(R.id.tv_reference_code)));

        click(activity, R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Input my Code " + account.referralCode + " "));
        // Everything after the last space is parsed as the link, so the link must be the last word
        // of the text. Its referral_code parameter must carry the same code.
        Uri link = Uri.parse(text.substring(text.lastIndexOf(' ') + 1));
        assertEquals(account.referralCode, link.getQueryParameter("referral_code"));

        ((EditText) activity.findViewById(R.id.et_referral)).setText(friend.referralCode);
        click(activity, R.id.btn_send_referral);
        assertEquals(friend.referralCode, account.referrerCode);
        // Coins equal the referral point exactly, so the account had none before the code was
        // accepted.
        assertEquals(server.catalogue.referralPoint, account.coins);
        assertPointDialog(server.catalogue.referralPoint);
        // After success the input area hides and the accepted code is shown in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.view_input).getVisibility());
        assertEquals(friend.referralCode, text(activity.findViewById(R.id.tv_referral_code)));
    }

    @Test
    public void ownCodeIsRefusedWithTheServersMessage() throws Exception {
        Account account = signIn("fb-own-code");
        ActShare activity = start(ActShare.class);
        ((EditText) activity.findViewById(R.id.et_referral)).setText(account.referralCode);
        click(activity, R.id.btn_send_referral);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("You cannot enter your own referral code", text(error.findViewById(R.id.txt_description)));
        // The refusal leaves the account untouched: there is no referrer, no coins, and the input
        // area stays visible.
        assertNull(account.referrerCode);
        assertEquals(0, account.coins);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_input).getVisibility());
    }

    @Test
    public void claimWorksOnlyWhenNoTargetRemains() throws Exception {
        Account friend = signIn("fb-claim-friend");
        Account account = signIn("fb-claimer");
        account.referrerCode = friend.referralCode;
        int target = server.catalogue.achievementTarget;
        ActShare activity = start(ActShare.class);
        assertEquals("Invite " + target + " more friends to claim",
                text(activity.findViewById(R.id.txt_claim_detail)));
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, R.id.btn_claim);
        // The latest dialog is the same object as before the tap, so a claim with friends still to
        // invite opens no dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(account.referralClaimed);

        // The target is lowered on the shared catalogue and restored in finally, so later tests
        // see the original target even if the claim fails.
        server.catalogue.achievementTarget = 0;
        try {
            // A new screen is started so that it loads the lowered target.
            activity = start(ActShare.class);
            click(activity, R.id.btn_claim);
        } finally {
            server.catalogue.achievementTarget = target;
        }
        assertTrue(account.referralClaimed);
        assertEquals(server.catalogue.achievementPoint, account.coins);
        assertPointDialog(server.catalogue.achievementPoint);
        assertEquals("CLAIMED", text(activity.findViewById(R.id.txt_claim)));
    }

    private static void assertPointDialog(int point) {
        // Checks that the latest dialog is a showing DialogPoint whose count text equals the
        // points awarded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogPoint && dialog.isShowing());
        assertEquals(String.valueOf(point), text(dialog.findViewById(R.id.txt_ticket_count_dialog)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
