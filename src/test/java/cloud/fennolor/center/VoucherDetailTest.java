/*
 * Tests the voucher detail screen, opened by tapping a catalogue row so it gets the intent the app
 * itself sends. A confirmed redeem makes the server take the cost and one unit of stock. The
 * cached feed then shows the new balance, a toast confirms, and My Voucher opens while the detail
 * finishes soon after. Too few coins shows the server's error and changes nothing. Zero stock
 * disables the button, and an expanded contents row shows collapsed when it is rebound to another
 * item.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActMyVoucher;
import cloud.fennolor.center.activity.ActVoucherDetail;
import cloud.fennolor.center.model.Feed;

import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rewardserver.Account;
import rewardserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoucherDetailTest extends JobTest {

    @Test
    public void redeemTakesTheCostAndOpensMyVoucher() throws Exception {
        Account account = signIn("fb-redeem");
        // Item 0 costs 50, so 120 coins leave 70 after one redeem.
        account.coins = 120;
        Catalogue.Draw voucher = server.catalogue.redeems.get(0);
        int stock = voucher.stock;
        ActVoucherDetail detail = openFromCatalogue(0);
        assertEquals("50", text(detail, R.id.txt_point));

        click(detail, R.id.btn_redeem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Redeem Phone credit 5k for 50 coins?", text(dialog, R.id.txt_msg));
        // The yes button in the confirmation dialog sends the redeem request.
        click(dialog.findViewById(R.id.btn_yes));

        assertEquals(70, account.coins);
        assertEquals(stock - 1, voucher.stock);
        assertEquals(1, account.vouchers.get(0).redeemId);
        assertEquals(70, Hawk.<Feed>get("feed").getMyPoints());
        assertEquals("Congratulation, successfully redeem this reward", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActMyVoucher.class.getName(), next.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail is checked for finishing only after half a second on the main looper, so its
        // close is expected after a delay and not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tooFewCoinsIsRefusedWithTheServersMessage() throws Exception {
        Account account = signIn("fb-poor");
        // 20 coins is below item 0's cost of 50, so the server refuses and its message appears in
        // an error dialog.
        account.coins = 20;
        ActVoucherDetail detail = openFromCatalogue(0);
        click(detail, R.id.btn_redeem);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("You do not have enough coins", text(error, R.id.txt_description));
        // Neither coins nor vouchers may change on a refused redeem, and no screen opens.
        assertEquals(20, account.coins);
        assertTrue(account.vouchers.isEmpty());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void noStockDisablesRedeem() throws Exception {
        signIn("fb-sold-out");
        // Uses item 1, and the finally block restores its stock so later tests see the original
        // value even if an assertion fails.
        Catalogue.Draw voucher = server.catalogue.redeems.get(1);
        int stock = voucher.stock;
        voucher.stock = 0;
        try {
            ActVoucherDetail detail = openFromCatalogue(1);
            assertFalse(detail.findViewById(R.id.btn_redeem).isEnabled());
            assertEquals("Re-stock", text(detail, R.id.txt_point));
        } finally {
            voucher.stock = stock;
        }
    }

    @Test
    public void anExpandedRowRecycledForAnotherShowsItCollapsed() throws Exception {
        signIn("fb-contents");
        ActVoucherDetail detail = openFromCatalogue(0);
        RecyclerView list = detail.findViewById(R.id.rv_content);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        click(holder.itemView.findViewById(R.id.btn_title));
        // One second on the main looper lets the posted expand work finish before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txt_description).getVisibility());

        // Binding the same holder to position 1 imitates recycling: the description must return to
        // GONE and not keep row 0's expanded state.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.txt_description).getVisibility());
    }

    /** Taps the catalogue's row and starts the detail with the intent the tap sent. */
    private static ActVoucherDetail openFromCatalogue(int position) {
        // Each call starts its own main screen and opens the voucher tab, so callers need nothing
        // set up besides sign-in.
        ActMain main = start(ActMain.class);
        click(main, R.id.tab_voucher);
        RecyclerView grid = main.findViewById(R.id.rv_item);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building the detail from the captured intent means it reads exactly the extras the
        // catalogue tap set.
        return launch(ActVoucherDetail.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
