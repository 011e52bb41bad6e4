/*
 * Exercises the survey list. A signed-in user with the feed cached in Hawk sees three surveys,
 * answers the third on the question screen, and then the row greys out, the cached feed's points
 * rise to 10 and a dialog shows the ticket count. A second test checks that a second start on the
 * same day reuses the cached list, and that backdating survey_last_request forces a fresh fetch.
 */
package cloud.fennolor.center;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActQuestion;
import cloud.fennolor.center.activity.ActSurvey;
import cloud.fennolor.center.adapter.SurveyAdapter;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.Survey;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SurveyListTest extends JobTest {

    @Test
    public void anOpenSurveyIsAnsweredAndItsRowAndCoinsUpdate() throws Exception {
        signIn("fb-survey-list");
        // Seeds Hawk with the server's feed; the coin total checked later is read back from this
        // entry.
        Hawk.put("feed", RestClient.getClient().getFeeds().execute().body());
        ActSurvey activity = start(ActSurvey.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());

        click(row(list, 2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActQuestion.class.getName(), intent.getComponent().getClassName());
        // Position 2 must hold the survey with id 3, carried as a Parceler-wrapped extra.
        assertEquals(3, Parcels.<Survey>unwrap(intent.getParcelableExtra("survey")).getId());

        // Opens the question screen with the intent the row sent, taps next, picks option 1 and
        // taps next again. The result is then passed back to the list by hand, because Robolectric
        // does not deliver results between separately built activities.
        ActQuestion question = launch(ActQuestion.class, intent);
        click(question, R.id.btn_next);
        click(question.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView()
                .findViewById(R.id.btn_option_1));
        click(question, R.id.btn_next);
        shadowOf(activity).receiveResult(intent, shadowOf(question).getResultCode(), marshal(shadowOf(question).getResultIntent()));
        settle();

        TextView title = row(list, 2).findViewById(R.id.txt_survey_title);
        assertEquals(ContextCompat.getColor(activity, R.color.pinkish_grey), title.getCurrentTextColor());
        assertEquals(10, Hawk.<Feed>get("feed").getMyPoints());
        assertEquals("10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_ticket_count_dialog)).getText());

        // Once answered, the row no longer opens the question screen.
        click(row(list, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListIsFetchedOncePerDay() throws Exception {
        Account account = signIn("fb-survey-cache");
        // The first start caches a list in which survey 3 has one answer. Clearing the server's
        // answers afterwards shows whether the second start reuses that cache (count still 1) or
        // fetches again (count 0).
        account.answers.add(new Account.Answer(3, 9, "27"));
        start(ActSurvey.class);
        account.answers.clear();
        assertEquals(1, answered(start(ActSurvey.class), 2));

        // Backdating the stored request date makes the cache stale, so this start asks the server
        // again and sees no answers.
        Hawk.put("survey_last_request", "2000-01-01");
        assertEquals(0, answered(start(ActSurvey.class), 2));
    }

    /**
     * Reads the answer count from the adapter's model object, not from the drawn row.
     */
    private static int answered(ActSurvey activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return ((SurveyAdapter) list.getAdapter()).getObject(position).getStatus().getAnswers_count();
    }

    /**
     * Lays the list out on a 1080 by 1920 canvas so a holder exists for the position;
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
