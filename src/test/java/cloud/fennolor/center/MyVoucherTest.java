/*
 * Drives the voucher list and redeem screens together. A signed-in account gets two vouchers, and
 * the test taps the action on row 1. It launches the redeem screen from the intent the list
 * started, submits notes there, then hands the redeem screen's result back to the list. The checks
 * read the voucher object held by the account and the list row's button afterwards.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActMyVoucher;
import cloud.fennolor.center.activity.ActRedeem;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyVoucherTest extends JobTest {

    @Test
    public void usingAVoucherWithNotesUpdatesItsRow() throws Exception {
        Account account = signIn("fb-my-voucher");
        Account.Voucher older = new Account.Voucher(1, 1, "01-01-2031");
        account.vouchers.add(older);
        account.vouchers.add(new Account.Voucher(2, 1, "02-01-2031"));
        // The voucher added first is expected at row 1 and the later one at row 0, so the tap on
        // row 1 must change older.
        ActMyVoucher list = start(ActMyVoucher.class);
        RecyclerView rows = list.findViewById(R.id.rv_my_voucher);
        assertEquals("Phone credit 5k", ((TextView) row(rows, 1).findViewById(R.id.txt_title)).getText().toString());

        click(row(rows, 1).findViewById(R.id.btn_action));
        Intent use = shadowOf(list).getNextStartedActivity();
        ActRedeem redeem = launch(ActRedeem.class, use);
        assertEquals("Claim before : 01-01-2031", ((TextView) redeem.findViewById(R.id.txt_expired)).getText().toString());
        ((EditText) redeem.findViewById(R.id.field_notes)).setText("0812 3456 7890");
        click(redeem, R.id.btn_send);

        assertEquals(50, older.status);
        assertEquals("0812 3456 7890", older.notes);
        ShadowActivity result = shadowOf(redeem);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertTrue(redeem.isFinishing());

        // The result intent goes through marshal before the list receives it, and settle runs
        // before row 1 is read again so the rebound row is what gets checked.
        shadowOf(list).receiveResult(use, result.getResultCode(), marshal(result.getResultIntent()));
        settle();
        Button used = row(rows, 1).findViewById(R.id.btn_action);
        assertEquals("PROCESSING", used.getText().toString());
        assertFalse(used.isEnabled());
        // The untouched voucher at row 0 still offers "Use", so only the used row changed.
        assertEquals("Use", ((Button) row(rows, 0).findViewById(R.id.btn_action)).getText().toString());
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
