/*
 * Runs a survey one screen at a time. onCreate starts loading an interstitial ad and fetches the
 * survey's questions, then shows a start fragment. Each press of the next button checks the
 * current question's fragment, adds its answer keys to an insertion-ordered map, and advances pos
 * so init can swap in the fragment for the next question's type. On the last question, showAds
 * takes over, and sendAnswers posts the map either when the ad is shown or when the wait for it
 * ends without one. The fields pos, questions and answerFields carry state between these
 * callbacks, and the ad wait is the only work done off the UI thread.
 */
package cloud.fennolor.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.fragment.question.FragmentQuestionCheckbox;
import cloud.fennolor.center.fragment.question.FragmentQuestionEditText;
import cloud.fennolor.center.fragment.question.FragmentQuestionPriority;
import cloud.fennolor.center.fragment.question.FragmentQuestionSingleChoice;
import cloud.fennolor.center.fragment.question.FragmentQuestionSlider;
import cloud.fennolor.center.fragment.question.FragmentQuestionStart;
import cloud.fennolor.center.fragment.question.FragmentQuestionYesNo;
import cloud.fennolor.center.model.Answer;
import cloud.fennolor.center.model.Option;
import cloud.fennolor.center.model.Question;
import cloud.fennolor.center.model.Survey;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.NetworkUtil;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a survey one question per screen, collecting answers into a form map that is posted once
 * the interstitial ad has been shown, or once the wait for it ends with no ad ready.
 */
public class ActQuestion extends BaseActivity implements View.OnClickListener, MoPubInterstitial.InterstitialAdListener {

    private static final String MOPUB_INTERSTITIAL_ID = "YOUR_MOPUB_AD_UNIT_ID";

    /**
     * Created and loaded in onCreate, loaded again after each dismissal, and destroyed in
     * onDestroy; showAds only checks isReady on it.
     */
    private MoPubInterstitial mInterstitial;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.txt_order)
    TextView txtOrder;
    @BindView(R.id.txt_total_question)
    TextView txtTotalQuestion;

    /**
     * Read from the "survey" extra. If it is absent, no questions are fetched, the list stays
     * empty and every next press returns at once.
     */
    private Survey survey;
    /**
     * Index of the question on screen; -1 means the start fragment is showing. The counter shows
     * pos + 1, so it reads 0 on the start screen and 1 on the first question.
     */
    private int pos = -1;
    /**
     * Starts empty and is replaced by the fetched list; submit's emptiness check relies on this
     * starting value.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Maps keys of the form answers[<id>][question_id] to the question id. Insertion order is
     * kept, and a repeated key overwrites its earlier value rather than adding a second entry.
     */
    private HashMap<String, String> answerFields;
    /**
     * Body of a successful answer post; it is wrapped into the result intent under "get_survey".
     */
    private Answer answerResponse;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);

        // Loading starts here so the ad has the whole survey's duration to become ready before
        // showAds checks it.
        mInterstitial = new MoPubInterstitial(this, MOPUB_INTERSTITIAL_ID);
        mInterstitial.setInterstitialAdListener(this);
        mInterstitial.load();

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // The caller wraps the survey with Parceler, so it must be unwrapped, not cast.
            survey = Parcels.unwrap(arguments.getParcelable("survey"));
        }

        if (survey != null) {
            txtOrder.setText(String.valueOf(pos + 1));
            // The total comes from the survey's status count, not from the fetched list, so the
            // two can differ.
            txtTotalQuestion.setText(" / " + String.valueOf(survey.getStatus().getQuestions_count()));
            getQuestions();
        }

        setRandomBg();
        // This runs after getQuestions only enqueues its request, and click handling needs the
        // map, so the map exists before any answer is recorded.
        answerFields = new LinkedHashMap<>();

        btnClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before super so its resources are released while the activity is
        // still valid.
        mInterstitial.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MoPub is told about each resume so it can track the activity lifecycle.
        MoPub.onResume(this);
    }

    /**
     * Picks one of seven gradient backgrounds; each case matches one value from getRandomNumber.
     * init calls this too, so the background changes with every question.
     */
    private void setRandomBg() {
        switch (getRandomNumber()) {
            case 1:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_1));
                break;
            case 2:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_2));
                break;
            case 3:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_3));
                break;
            case 4:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_4));
                break;
            case 5:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_5));
                break;
            case 6:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_6));
                break;
            case 7:
                llBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gradient_question_7));
                break;
        }
    }

    private int getRandomNumber() {
        Random random = new Random();
        // nextInt(7) yields 0 to 6, and adding 1 gives 1 to 7, matching the seven cases in
        // setRandomBg.
        return random.nextInt(7) + 1;
    }

    /**
     * Does nothing while offline. When online, it shows the progress dialog, and both callbacks
     * close it before anything else.
     */
    private void getQuestions() {
        hideKeyboard();
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().getQuestions(survey.getId()).enqueue(new Callback<List<Question>>() {
                @Override
                public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                    closeProgressDialog();

                    try {
                        if (response.isSuccessful()) {
                            // A null body leaves the previous (initially empty) list in place. The
                            // start screen only appears for a non-empty list, so an empty survey
                            // leaves the frame blank.
                            if (response.body() != null) questions = response.body();
                            if (questions != null && !questions.isEmpty()) {
                                // The start fragment is shown while pos is still -1; the first
                                // next press replaces it with question 0.
                                mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentQuestionStart.newInstance(survey)).commit();
                            }
                        } else {
                            showError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<Question>> call, Throwable t) {
                    closeProgressDialog();
                    // A transport failure is reported as a short toast built from the throwable.
                    shortToast(RestClient.getErrorFail(ActQuestion.this, t));
                }
            });
        }
    }

    /**
     * Shows the fragment for questions[pos], sliding in from the right. Types 1/2 and 3/4 share a
     * fragment class and differ only in the boolean passed to newInstance, and no branch handles
     * 6. submit later casts the current fragment using the same type table, so both must stay in
     * step.
     */
    private void init() {
        setRandomBg();
        Question question = questions.get(pos);
        if (question.getType() == 0) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionYesNo.newInstance(question)).commit();
        } else if (question.getType() == 1) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionSingleChoice.newInstance(false, question)).commit();
        } else if (question.getType() == 2) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionSingleChoice.newInstance(true, question)).commit();
        } else if (question.getType() == 3) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionCheckbox.newInstance(false, question)).commit();
        } else if (question.getType() == 4) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionCheckbox.newInstance(true, question)).commit();
        } else if (question.getType() == 5) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionSlider.newInstance(question)).commit();
        } else if (question.getType() == 7) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionEditText.newInstance(question)).commit();
        } else if (question.getType() == 8) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right ,R.anim.slide_out_left).replace(R.id.frame_content, FragmentQuestionPriority.newInstance(question)).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                closePage();
                break;
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Reads and checks the current question's answer, then either advances or, on the last
     * question, hands off to showAds. The fragment is looked up in frame_content and cast to the
     * class init chose for that type. Any exception here is caught and only printed.
     */
    private void submit() {
        // Without this check an empty list gives size() - 1 == -1, which equals the starting pos
        // and would send the start screen into the last-question branch.
        if (questions.isEmpty()) {
            return;
        }

        // With 3 questions, pos 2 is the last: its answer is recorded and showAds runs instead of
        // advancing. With a single question, pos -1 first moves to 0, and the next press lands
        // here.
        if (pos == questions.size() - 1) {
            try {
                Question question = questions.get(pos);
                if (question.getType() == 0) {
                    FragmentQuestionYesNo fragment = (FragmentQuestionYesNo) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        // The key embeds the chosen answer's id and the value is the question id;
                        // every type uses this same form.
                        answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                        showAds();
                    }
                } else if (question.getType() == 1) {
                    FragmentQuestionSingleChoice fragment = (FragmentQuestionSingleChoice) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                        showAds();
                    }
                } else if (question.getType() == 2) {
                    FragmentQuestionSingleChoice fragment = (FragmentQuestionSingleChoice) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                        showAds();
                    }
                } else if (question.getType() == 3) {
                    FragmentQuestionCheckbox fragment = (FragmentQuestionCheckbox) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        // Multiple choice adds one entry per selected option, all pointing to the
                        // same question id.
                        for (Option option : fragment.getAnswer()) {
                            answerFields.put("answers[" + option.getId() + "][question_id]", String.valueOf(question.getId()));
                        }
                        showAds();
                    }
                } else if (question.getType() == 4) {
                    FragmentQuestionCheckbox fragment = (FragmentQuestionCheckbox) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        for (Option option : fragment.getAnswer()) {
                            answerFields.put("answers[" + option.getId() + "][question_id]", String.valueOf(question.getId()));
                        }
                        showAds();
                    }
                } else if (question.getType() == 5) {
                    FragmentQuestionSlider fragment = (FragmentQuestionSlider) mFragmentManager.findFragmentById(R.id.frame_content);
                    // The slider branch has no isValid check, so its answer is always recorded.
                    answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                    showAds();
                } else if (question.getType() == 7) {
                    FragmentQuestionEditText fragment = (FragmentQuestionEditText) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        // The edit-text answer goes into the key as its string form, not as an id.
                        answerFields.put("answers[" + fragment.getAnswer() + "][question_id]", String.valueOf(question.getId()));
                        showAds();
                    }
                } else if (question.getType() == 8) {
                    FragmentQuestionPriority fragment = (FragmentQuestionPriority) mFragmentManager.findFragmentById(R.id.frame_content);
                    if (fragment.isValid()) {
                        // Each priority string becomes its own key, in the order the fragment
                        // returns them.
                        for (String priority : fragment.getAnswer()) {
                            answerFields.put("answers[" + priority + "][question_id]", String.valueOf(question.getId()));
                        }
                        showAds();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The first press from the start screen records nothing; it moves to question 0
                // and relabels the button.
                if (pos == -1) {
                    pos += 1;
                    txtOrder.setText(String.valueOf(pos + 1));
                    btnNext.setText("Next");
                    init();
                } else {
                    Question question = questions.get(pos);
                    if (question.getType() == 0) {
                        FragmentQuestionYesNo fragment = (FragmentQuestionYesNo) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                            // pos only advances after a valid answer; an invalid one leaves the
                            // same question on screen.
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 1) {
                        FragmentQuestionSingleChoice fragment = (FragmentQuestionSingleChoice) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 2) {
                        FragmentQuestionSingleChoice fragment = (FragmentQuestionSingleChoice) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 3) {
                        FragmentQuestionCheckbox fragment = (FragmentQuestionCheckbox) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            for (Option option : fragment.getAnswer()) {
                                answerFields.put("answers[" + option.getId() + "][question_id]", String.valueOf(question.getId()));
                            }
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 4) {
                        FragmentQuestionCheckbox fragment = (FragmentQuestionCheckbox) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            for (Option option : fragment.getAnswer()) {
                                answerFields.put("answers[" + option.getId() + "][question_id]", String.valueOf(question.getId()));
                            }
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 5) {
                        FragmentQuestionSlider fragment = (FragmentQuestionSlider) mFragmentManager.findFragmentById(R.id.frame_content);
                        // As on the last question, the slider answer is recorded without a
                        // validity check.
                        answerFields.put("answers[" + fragment.getAnswer().getId() + "][question_id]", String.valueOf(question.getId()));
                        pos += 1;
                        txtOrder.setText(String.valueOf(pos + 1));
                        init();
                    } else if (question.getType() == 7) {
                        FragmentQuestionEditText fragment = (FragmentQuestionEditText) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            answerFields.put("answers[" + fragment.getAnswer() + "][question_id]", String.valueOf(question.getId()));
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    } else if (question.getType() == 8) {
                        FragmentQuestionPriority fragment = (FragmentQuestionPriority) mFragmentManager.findFragmentById(R.id.frame_content);
                        if (fragment.isValid()) {
                            for (String priority : fragment.getAnswer()) {
                                answerFields.put("answers[" + priority + "][question_id]", String.valueOf(question.getId()));
                            }
                            pos += 1;
                            txtOrder.setText(String.valueOf(pos + 1));
                            init();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onInterstitialShown, or from showAds when no ad became ready, so answers are
     * posted whether or not an ad could be displayed.
     */
    private void sendAnswers() {
        // Nothing is posted while offline.
        if (NetworkUtil.isConnected(this)) {
            RestClient.getClient().answersSingleResponse(survey.getId(), answerFields).enqueue(new Callback<Answer>() {
                @Override
                public void onResponse(Call<Answer> call, Response<Answer> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The survey stored in this response is the one used below to replace
                            // the cached copy.
                            answerResponse = response.body();

                            // The cached survey list is read with a null default, so a missing key
                            // skips the update.
                            List<Survey> savedList = Hawk.get("survey", (List<Survey>) null);
                            if (savedList != null && !savedList.isEmpty() && answerResponse.getSurvey() != null) {
                                // indexOf depends on Survey.equals; -1 means the survey is not
                                // cached, and the list is not rewritten.
                                int indexToReplace = savedList.indexOf(answerResponse.getSurvey());
                                if (indexToReplace > -1) {
                                    savedList.set(indexToReplace, answerResponse.getSurvey());
                                    Hawk.put("survey", savedList);
                                }

                                // The result intent is set and the activity closed only when a
                                // cached list exists and the response carries a survey; otherwise
                                // the screen stays open.
                                Intent intent = new Intent();
                                intent.putExtra("get_survey", Parcels.wrap(answerResponse));
                                // When this activity is hosted inside a parent activity, the
                                // result has to be set on the parent to reach the caller.
                                if (getParent() != null) {
                                    getParent().setResult(RESULT_OK, intent);
                                } else {
                                    setResult(RESULT_OK, intent);
                                }
                                closeActivity();
                            }
                        } else {
                            // Error bodies from non-success responses go to parseError rather than
                            // a generic toast.
                            parseError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Answer> call, Throwable t) {
                    closeProgressDialog();
                    shortToast("Please try again later");
                }
            });
        }
    }

    /**
     * Shows the interstitial now if it is loaded. Otherwise it waits 22000 ms (22 s) on a
     * background thread and tries once more on the UI thread. If it is still not ready, the dialog
     * closes and the answers are posted without an ad.
     */
    private void showAds() {
        Log.d("DEBUG", "showAds: " + mInterstitial);
        showProgressDialog();
        // If the ad is ready, the dialog closes before the ad is shown; onInterstitialShown then
        // posts the answers.
        if (mInterstitial.isReady()) {
            closeProgressDialog();
            mInterstitial.show();
        } else {
            // Give the interstitial time to load, then show it if it became ready
            Thread progressThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Sleeping on a separate thread keeps the UI thread free while the dialog
                        // is up. An interrupt just ends the wait early.
                        Thread.sleep(22000);
                        Log.d("DEBUG", "showAds: cache ads progres thread");
                    } catch (InterruptedException e) {
                    }
                    // The dialog and the ad can only be touched on the UI thread, so the second
                    // check is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("DEBUG", "showAds: cache ads progress");
                            closeProgressDialog();
                            // When the ad shows, onInterstitialShown posts the answers; when it
                            // does not, they are posted here, so exactly one path sends them.
                            if (mInterstitial.isReady()) {
                                Log.d("DEBUG", "run: " + mInterstitial.isReady());
                                mInterstitial.show();
                            } else {
                                sendAnswers();
                            }
                        }
                    });
                }
            };
            progressThread.start();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // Failure is only logged as an analytics event; the answers still get posted because
        // showAds falls back after its wait.
        Answers.getInstance().logCustom(new CustomEvent("Interstitial on Answer Question failed")
                .putCustomAttribute("error message", "failed to load"));
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // The answers are posted at the moment the ad appears, while it covers the screen.
        sendAnswers();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Loading again after dismissal leaves an ad ready for any later call to showAds.
        mInterstitial.load();
    }

}
