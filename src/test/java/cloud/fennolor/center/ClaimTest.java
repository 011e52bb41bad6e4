/*
 * Checks the prize-claim screen opened with a won draw. It shows the expiry and the draw's
 * description, and it sends the typed notes to the server. It then returns RESULT_OK and finishes.
 * Empty notes are refused with a toast; nothing is sent, and the screen stays open.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActClaim;
import cloud.fennolor.center.model.MyLuckyDraw;
import cloud.fennolor.center.network.RestClient;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClaimTest extends JobTest {

    @Test
    public void notesAreSentAndTheResultIsOk() throws Exception {
        Account account = signIn("fb-winner");
        ActClaim claim = startClaim();
        assertEquals("Claim before : 31-01-2031", ((TextView) claim.findViewById(R.id.txt_expired)).getText().toString());
        assertTrue(((TextView) claim.findViewById(R.id.txt_desc)).getText().toString().startsWith("You won!"));

        ((EditText) claim.findViewById(R.id.field_notes)).setText("Jl. Melati 5, Bandung");
        click(claim, R.id.btn_send);

        // The notes are stored under key 1, the id startClaim fetched the draw with.
        assertEquals("Jl. Melati 5, Bandung", account.claims.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(claim).getResultCode());
        assertTrue(claim.isFinishing());
    }

    @Test
    public void emptyNotesAreRefused() throws Exception {
        Account account = signIn("fb-hasty");
        ActClaim claim = startClaim();
        click(claim, R.id.btn_send);

        assertEquals("Please enter your notes", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(account.claims.isEmpty());
        assertFalse(claim.isFinishing());
    }

    /** Starts the claim screen as a won draw's row would, with the draw the server holds. */
    private static ActClaim startClaim() throws Exception {
        MyLuckyDraw won = new MyLuckyDraw();
        // The draw body comes through the app's own client, so the screen sees exactly what the
        // server holds for id 1. The expiry is set by hand, and the first test expects that date
        // in the expiry label.
        won.setLucky_draw(RestClient.getClient().getLuckyDrawDetail(1).execute().body());
        won.setExpired_at("31-01-2031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActClaim.class)
                .putExtra("my_lucky_draw", Parcels.wrap(won));
        // Goes through launch, which writes the intent to a Parcel and reads it back, so the
        // Parceler wrapper for MyLuckyDraw must survive the round trip.
        return launch(ActClaim.class, intent);
    }
}
