/*
 * Drives the weekly check-in screen against the test server. Today's row must show today's date in
 * the Indonesian locale, and a tap on it credits the catalogue's points once, with the point
 * dialog and status icon. A tap on any other day is refused with that row's date. A holder bound
 * first to a checked-in day and then to today must end up with a transparent background.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActCheckIn;
import cloud.fennolor.center.dialog.DialogPoint;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;
import rewardserver.RewardsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTest extends JobTest {

    /** The week's row of today, Monday first as the server lists it. */
    private static final int TODAY = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;

    @Test
    public void todayChecksInAfterTheVideoAndASecondTapIsRefused() throws Exception {
        Account account = signIn("fb-check-in");
        ActCheckIn activity = start(ActCheckIn.class);
        // The row text must match the server's CHECK_IN_DATE pattern formatted in that locale
        // exactly.
        assertEquals(new SimpleDateFormat(RewardsServer.CHECK_IN_DATE, new Locale("ID")).format(new Date()),
                text(row(activity, TODAY), R.id.txt_date));

        click(row(activity, TODAY));                    // the video loaded with the screen shows at once

        // TODAY maps DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, through (d+5)%7, so Monday
        // 2 becomes row 0 and Sunday 1 becomes row 6.
        int point = server.catalogue.checkInPoints[TODAY];
        String day = new SimpleDateFormat(RewardsServer.DAY, Locale.US).format(new Date());
        assertTrue(account.checkIns.contains(day));
        assertEquals(point, account.coins);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogPoint && dialog.isShowing());
        assertEquals(String.valueOf(point), text(dialog.findViewById(R.id.txt_ticket_count_dialog)));
        assertEquals(View.VISIBLE, row(activity, TODAY).findViewById(R.id.img_status).getVisibility());

        // A second tap on the same row must be refused and leave exactly one check-in recorded.
        click(row(activity, TODAY));
        assertEquals("Please try again tomorrow...", message());
        assertEquals(1, account.checkIns.size());
    }

    @Test
    public void everyOtherDayIsRefusedWithItsDate() throws Exception {
        Account account = signIn("fb-other-day");
        ActCheckIn activity = start(ActCheckIn.class);
        // The refusal quotes the date read from the row before it was tapped.
        for (int day = 0; day < 7; day++) {
            if (day == TODAY) continue;
            String date = text(row(activity, day), R.id.txt_date);
            click(row(activity, day));
            assertEquals("You cannot allowed check in at " + date + "...", message());
        }
        // Moves the looper clock three seconds ahead so that delayed posts run, and settle drains
        // any request they start; a late check-in would then show in the account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertTrue(account.checkIns.isEmpty());
    }

    @Test
    public void todaysRowRecycledFromACheckedInDayLosesTheBorder() throws Exception {
        Account account = signIn("fb-recycled-row");
        // The checked-in row is the one before today, or row 1 when today is row 0, so it is never
        // today's row.
        int done = TODAY == 0 ? 1 : TODAY - 1;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, done - TODAY);
        account.checkIns.add(new SimpleDateFormat(RewardsServer.DAY, Locale.US).format(day.getTime()));
        RecyclerView list = start(ActCheckIn.class).findViewById(R.id.rv_check_in);

        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound twice, as recycling would do it, so any border set by the first
        // binding must be cleared by the second.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, done);
        adapter.bindViewHolder(holder, TODAY);
        Drawable background = holder.itemView.findViewById(R.id.view_item).getBackground();
        assertTrue(background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == Color.TRANSPARENT);
    }

    private static String message() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getContentView().getText().toString();
    }

    private static View row(ActCheckIn activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_check_in);
        // The forced full-screen layout makes holders exist, so the lookup below finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
