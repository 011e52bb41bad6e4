/*
 * Checks the notification screen against the account's notification list. With two entries it
 * expects the later one at position 0 with its title, message and time shown, and the empty-state
 * text hidden. With none it expects an empty list and visible empty-state text.
 */
package cloud.fennolor.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActNotification;

import org.junit.Test;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;

public class NotificationTest extends JobTest {

    @Test
    public void listsTheNotificationsNewestFirst() throws Exception {
        Account account = signIn("fb-notified");
        // The earlier entry is added first, so finding the second one at position 0 shows
        // newest-first order rather than insertion order.
        account.notifications.add(new Account.Notification("Survey", "You earned 20 coins: Survey Daily habits", "2024-03-05 09:15:00"));
        account.notifications.add(new Account.Notification("Voucher", "You spent 50 coins: Phone credit 5k", "2024-03-06 18:40:00"));
        ActNotification screen = start(ActNotification.class);

        RecyclerView list = screen.findViewById(R.id.rv_notification);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Voucher", text(newest.findViewById(R.id.txt_title)));
        assertEquals("You spent 50 coins: Phone credit 5k", text(newest.findViewById(R.id.txt_message)));
        assertEquals("2024-03-06 18:40:00", text(newest.findViewById(R.id.txt_date)));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void emptyTextWhenThereAreNone() throws Exception {
        signIn("fb-quiet");
        ActNotification screen = start(ActNotification.class);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_notification)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_empty).getVisibility());
    }

    /**
     * Reads the text of a view already known to be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
