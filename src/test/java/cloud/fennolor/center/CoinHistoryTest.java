/*
 * Checks the coins screen. It shows the balance, and it lists records with a readable date, a type
 * title, the message and a signed amount: minus for redeem and plus for survey. The first page
 * holds 50 records, and the rest load when the list is scrolled to the last loaded row.
 */
package cloud.fennolor.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActMyPoints;

import org.junit.Test;

import rewardserver.Account;
import rewardserver.RewardsServer;

import static org.junit.Assert.assertEquals;

public class CoinHistoryTest extends JobTest {

    @Test
    public void showsTheBalanceAndTheRecords() throws Exception {
        Account account = signIn("fb-history");
        account.coins = 230;
        account.records.add(new Account.Record(RewardsServer.SURVEY, "Survey Daily habits", 20, "2024-03-05 09:15:00"));
        account.records.add(new Account.Record(RewardsServer.REDEEM, "Phone credit 5k", 50, "2024-03-06 18:40:00"));
        ActMyPoints screen = start(ActMyPoints.class);

        assertEquals("230", text(screen.findViewById(R.id.txt_my_point)));
        RecyclerView records = screen.findViewById(R.id.rv_records);
        assertEquals(2, records.getAdapter().getItemCount());
        // Position 0 holds the record added last, the redeem, so records come back latest first.
        // Its "2024-03-06 18:40:00" shows as "6 March 2024".
        View spent = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6 March 2024", text(spent.findViewById(R.id.txt_date)));
        assertEquals("Redeem", text(spent.findViewById(R.id.txt_title)));
        assertEquals("Phone credit 5k", text(spent.findViewById(R.id.txt_message)));
        assertEquals("-50 coins", text(spent.findViewById(R.id.txt_point)));
        View earned = records.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("5 March 2024", text(earned.findViewById(R.id.txt_date)));
        assertEquals("+20 coins", text(earned.findViewById(R.id.txt_point)));
    }

    @Test
    public void theNextPageLoadsOnScroll() throws Exception {
        Account account = signIn("fb-long-history");
        for (int i = 1; i <= 51; i++) {
            account.records.add(new Account.Record(RewardsServer.CHECK_IN, "Check in " + i, 10, "2024-03-05 09:15:00"));
        }
        ActMyPoints screen = start(ActMyPoints.class);
        RecyclerView records = screen.findViewById(R.id.rv_records);
        // With 51 records and 50 on the first page, one record is left for the next page.
        assertEquals(50, records.getAdapter().getItemCount());

        // Scrolling to 49, the last loaded row, fetches the next page. Its single row at 50 is
        // "Check in 1", the first record added, because later records come first.
        records.scrollToPosition(49);
        settle();
        assertEquals(51, records.getAdapter().getItemCount());
        records.scrollToPosition(50);
        settle();
        assertEquals("Check in 1", text(records.findViewHolderForAdapterPosition(50).itemView.findViewById(R.id.txt_message)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
