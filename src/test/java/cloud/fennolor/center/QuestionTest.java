/*
 * Runs the survey question screens as a user would: opens a survey from the survey list, steps
 * through it with next, and answers each question type through the views of the fragment in
 * frame_content. It then checks what reached the server's account record. Helpers force each list
 * through a fixed measure and layout so its rows exist, and simulate slider drags with raw touch
 * events. The tests cover full runs of two surveys, refusal of incomplete answers, a recreated
 * question view, and adapters refilled with new options.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActQuestion;
import cloud.fennolor.center.activity.ActSurvey;
import cloud.fennolor.center.adapter.QuestionPriorityRecyclerAdapter;
import cloud.fennolor.center.adapter.QuestionSingleChoiceRecyclerAdapter;
import cloud.fennolor.center.model.Answer;
import cloud.fennolor.center.model.Option;

import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionTest extends JobTest {

    @Test
    public void everyQuestionTypeIsAnsweredAndUploadedAfterTheAd() throws Exception {
        Account account = signIn("fb-answers");

        ActQuestion habits = habitsAtSingleChoice();
        click(row(habits, 2));                          // 1 single choice: "Car"
        next(habits);
        ((EditText) view(habits, R.id.field_text)).setText("Bicycle");   // 2 single choice, typed
        next(habits);
        slide(view(habits, R.id.rsv), 3);               // 5 slider: "4"
        next(habits);
        assertTrue(habits.isFinishing());
        // Finishing the first survey returns RESULT_OK with the updated Answer parceled under
        // get_survey, and its points and answered count are read from that result.
        Answer answer = Parcels.unwrap(shadowOf(habits).getResultIntent().getParcelableExtra("get_survey"));
        assertEquals(Activity.RESULT_OK, shadowOf(habits).getResultCode());
        assertEquals(20, answer.getMy_points());
        assertEquals(4, answer.getSurvey().getStatus().getAnswers_count());

        MoPubInterstitial.noFill = true;                // no ad to show: the answers go up anyway
        ActQuestion shopping = open(1);
        // The flag goes back to false straight after the shopping screen opens, so the rest of the
        // test runs with ads filling as usual.
        MoPubInterstitial.noFill = false;
        next(shopping);
        // Three rows are tapped against a limit of two, and the expected upload holds only two
        // values, 15 and 17, for this question.
        for (int i : new int[] {0, 2, 3}) click(row(shopping, i));   // 3 checkbox, up to two
        next(shopping);
        click(row(shopping, 1));                        // 4 checkbox with text
        ((EditText) view(shopping, R.id.field_text)).setText("Plants");
        next(shopping);
        ((EditText) view(shopping, R.id.field_text)).setText("More cashiers please");  // 7 text
        next(shopping);
        // Row 0 shows priority 2 because it was the second row tapped. The expected upload lists
        // 25, 23, 26, 24, which is rows 2, 0, 3, 1 if the rows hold 23 to 26 in order.
        for (int i : new int[] {2, 0, 3, 1}) click(row(shopping, i));  // 8 priority, in tap order
        assertEquals("2", ((TextView) row(shopping, 0).findViewById(R.id.txt_priority_number)).getText().toString());
        next(shopping);
        // The finish is checked only after the wait for the interstitial is cut short, since the
        // screen holds in that wait until interrupted.
        endAdWait();
        assertTrue(shopping.isFinishing());

        assertEquals("1:2 2:5 3:Bicycle 4:13 5:15 5:17 6:20 6:Plants 7:More cashiers please 8:25 8:23 8:26 8:24",
                answers(account));
        // Coins are the total from both surveys, and records holds two entries, one for each
        // survey completed.
        assertEquals(50, account.coins);
        assertEquals(2, account.records.size());
    }

    @Test
    public void anUnansweredQuestionDoesNotAdvance() throws Exception {
        Account account = signIn("fb-unanswered");
        ActQuestion shopping = open(1);
        next(shopping);
        next(shopping);                                 // 3 checkbox, nothing picked
        assertEquals("Please specify your answer", ShadowToast.getTextOfLatestToast());
        // The order still reads 1, so the refused answer kept the screen on the same question.
        assertEquals("1", ((TextView) shopping.findViewById(R.id.txt_order)).getText().toString());

        click(row(shopping, 0));
        next(shopping);
        click(row(shopping, 0));
        next(shopping);
        ((EditText) view(shopping, R.id.field_text)).setText("  short  ");  // 7 text, under ten
        next(shopping);
        assertEquals("Answer Min 10 Character", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) shopping.findViewById(R.id.txt_order)).getText().toString());

        ((EditText) view(shopping, R.id.field_text)).setText("Longer answer");
        next(shopping);
        click(row(shopping, 0));                        // 8 priority, one of four: the last question
        next(shopping);
        // Only one of four rows is ranked, so the last question refuses the finish. The screen
        // stays open and nothing has been uploaded.
        assertEquals("Please sort all answers", ShadowToast.getTextOfLatestToast());
        assertFalse(shopping.isFinishing());
        assertTrue(account.answers.isEmpty());
    }

    @Test
    public void aRecreatedQuestionViewShowsItsOptionsOnce() throws Exception {
        signIn("fb-recreate");
        ActQuestion habits = habitsAtSingleChoice();
        // A rebuilt view must not add its options twice: the single-choice list must hold exactly
        // 4 rows.
        recreateView(habits);                           // 1 single choice
        assertEquals(4, ((RecyclerView) view(habits, R.id.rv_item)).getAdapter().getItemCount());
        click(row(habits, 2));
        next(habits);
        ((EditText) view(habits, R.id.field_text)).setText("Bicycle");
        next(habits);
        recreateView(habits);                           // 5 slider
        // The slider's label row must hold 5 children after the rebuild, one per stop used by
        // slide.
        assertEquals(5, ((ViewGroup) view(habits, R.id.ll_text)).getChildCount());
    }

    @Test
    public void refilledOptionsCarryNoEarlierPick() throws Exception {
        signIn("fb-refill");
        ActQuestion habits = habitsAtSingleChoice();
        click(row(habits, 2));                          // 1 single choice: "Car"
        QuestionSingleChoiceRecyclerAdapter single = (QuestionSingleChoiceRecyclerAdapter) list(habits).getAdapter();
        // Row 2 was picked before the refill, so one tap on row 2 of the new list must leave that
        // new option selected, with no earlier pick carried over.
        single.clearObjects();
        single.addObjects(options("Walk", "Bus", "Train"));
        click(row(habits, 2));
        assertTrue(single.getObject(2).isSelected());

        ActQuestion shopping = open(1);
        next(shopping);
        click(row(shopping, 0));
        next(shopping);
        click(row(shopping, 0));
        next(shopping);
        ((EditText) view(shopping, R.id.field_text)).setText("Longer answer");
        next(shopping);
        click(row(shopping, 0));                        // 8 priority
        click(row(shopping, 1));
        QuestionPriorityRecyclerAdapter priority = (QuestionPriorityRecyclerAdapter) list(shopping).getAdapter();
        // Two rows were ranked before the refill, so a single tap on row 1 afterwards must show
        // rank 1, not a number continuing from the earlier picks.
        priority.clearObjects();
        priority.addObjects(options("Price", "Speed"));
        click(row(shopping, 1));
        assertEquals("1", ((TextView) row(shopping, 1).findViewById(R.id.txt_priority_number)).getText().toString());
    }

    private static List<Option> options(String... titles) {
        // Builds plain options from titles for refilling an adapter.
        List<Option> options = new ArrayList<>();
        for (String title : titles) options.add(new Option(title));
        return options;
    }

    /** Opens the survey at this row of ActSurvey as it does, and shows its questions. */
    private static ActQuestion open(int position) {
        // Each call starts a new survey list and launches the question screen from the intent its
        // row tap started.
        ActSurvey list = start(ActSurvey.class);
        click(rowOf((RecyclerView) list.findViewById(R.id.rv_list), position));
        Intent intent = shadowOf(list).getNextStartedActivity();
        return launch(ActQuestion.class, intent);
    }

    /** Opens the habits survey and answers up to its single-choice question. */
    private static ActQuestion habitsAtSingleChoice() {
        ActQuestion habits = open(0);
        next(habits);                                   // start screen
        click(view(habits, R.id.btn_option_2));         // 0 yes/no: "No"
        next(habits);
        return habits;
    }

    /** Cuts short the screen's wait for an interstitial to load, as an interrupt does. */
    private static void endAdWait() throws InterruptedException {
        // Matching on the class-name prefix also catches ActQuestion's nested and anonymous
        // classes. Joining after the interrupt makes sure the thread has ended before settle runs
        // the main-thread work it queued.
        for (Thread wait : Thread.getAllStackTraces().keySet()) {
            if (wait.getClass().getName().startsWith(ActQuestion.class.getName())) {
                wait.interrupt();
                wait.join();
            }
        }
        settle();
    }

    private static void next(ActQuestion activity) {
        click(activity, R.id.btn_next);
    }

    private static View view(ActQuestion activity, int id) {
        // Looks up the view inside the fragment currently attached to frame_content, so each call
        // reads the question now shown.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frame_content).getView().findViewById(id);
    }

    private static View row(ActQuestion activity, int position) {
        return rowOf(list(activity), position);
    }

    private static RecyclerView list(ActQuestion activity) {
        return (RecyclerView) view(activity, R.id.rv_item);
    }

    private static View rowOf(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1080 by 1920 first. Without this, findViewHolderForAdapterPosition returns
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the slider's knob from the first stop to the given one. */
    private static void slide(View slider, int index) {
        // The five stops match the five labels the slider shows. The width is integer-divided
        // before it becomes a float: a 503-pixel track gives a step of 100.
        int stops = 5;
        float step = (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) / stops;
        // x starts at the middle of the first stop. With a step of 100, x is 50, and index 3 moves
        // it to 350, the middle of the fourth stop, which gives "4" in the first test.
        float x = slider.getPaddingLeft() + step / 2;
        float y = slider.getPaddingTop() + (slider.getHeight() - slider.getPaddingTop() - slider.getPaddingBottom()) / 2;
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp: down at the first stop, then move and up at the
        // target stop.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + step * index, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + step * index, y, 0));
        settle();
    }

    private static String answers(Account account) {
        List<String> given = new ArrayList<>();
        // Writes each answer as questionId:value in the account's order, joined by single spaces
        // to match the expected string.
        for (Account.Answer a : account.answers) given.add(a.questionId + ":" + a.value);
        return String.join(" ", given);
    }
}
