/*
 * Checks three failure paths and the message each shows the user: no connectivity, a server
 * address where nothing listens, and a server error for a voucher id the server does not hold. The
 * first test also checks that the survey list stays empty when offline.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActSurvey;
import cloud.fennolor.center.activity.ActVoucherDetail;
import cloud.fennolor.center.model.LuckyDraw;

import com.google.gson.Gson;

import java.net.ServerSocket;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class NetworkErrorTest extends JobTest {

    @Test
    public void offlineTellsTheUserAndSendsNothing() throws Exception {
        signIn("fb-offline");
        goOffline();
        ActSurvey activity = start(ActSurvey.class);
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerAsksToCheckTheConnection() throws Exception {
        signIn("fb-unreachable");
        int closedPort;
        // Binding port 0 lets the system choose a free port, and closing the socket when the try
        // block ends leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The rewards.url property is pointed at the closed port before the survey screen starts,
        // so that screen's request goes there.
        System.setProperty("rewards.url", "http://127.0.0.1:" + closedPort + "/");
        start(ActSurvey.class);
        assertEquals("Something went wrong. Please check your connection and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownVoucherShowsInternalServerError() throws Exception {
        signIn("fb-unknown-voucher");
        // The lucky draw is built from JSON carrying only the id 999, with every other field left
        // at its default.
        LuckyDraw unknown = new Gson().fromJson("{\"id\": 999}", LuckyDraw.class);
        launch(ActVoucherDetail.class, new Intent().putExtra("lucky_draw", Parcels.wrap(unknown)));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Internal Server Error", ((TextView) error.findViewById(R.id.txt_description)).getText().toString());
    }
}
