/*
 * Shows one multiple-choice question as a title, an optional image, a vertical list of options
 * and, when enabled, a free-text field. newInstance stores the question and the text-field flag as
 * arguments. onCreate unwraps them and builds the QuestionCheckboxRecyclerAdapter once, so the
 * adapter and its selection belong to the fragment instance and not to any one view. onCreateView
 * binds the views, attaches that adapter and routes row clicks to onItemClicked, which updates the
 * adapter's selection. isValid and getAnswer read both the adapter and the text field, so they
 * need a bound view, which exists only between bind in onCreateView and unbind in onDestroyView.
 */
package cloud.fennolor.center.fragment.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.adapter.QuestionCheckboxRecyclerAdapter;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Option;
import cloud.fennolor.center.model.Question;
import cloud.fennolor.center.util.ItemClickSupport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

public class FragmentQuestionCheckbox extends BaseFragment implements ItemClickSupport.OnItemClickListener {

    /**
     * Bundle key for the flag that shows the free-text field; a missing key reads as false in
     * onCreate.
     */
    private final static String ARG_SHOW_ITEM = "arg_show_item";

    /**
     * The bound view fields are package-visible so the binding class can assign them, and they
     * hold views only while the view is bound.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.rv_item)
    RecyclerView mRecyclerView;

    @BindView(R.id.field_text)
    EditText fieldText;

    @BindView(R.id.img_question)
    ImageView imgQuestion;

    @BindView(R.id.fl_image)
    FrameLayout flImage;

    @BindView(R.id.pb_image)
    MaterialProgressBar pbImage;

    private Unbinder unbinder;
    /**
     * When true, the free-text field is visible and typed text counts as an answer in both isValid
     * and getAnswer.
     */
    private boolean showItem;
    private List<Option> options;
    private Question question;
    /**
     * Created in onCreate, so it keeps its selection when the view is destroyed and inflated again
     * while the fragment lives.
     */
    private QuestionCheckboxRecyclerAdapter mAdapter;

    /**
     * The framework re-creates fragments through this empty constructor, so all state must come
     * from the arguments Bundle.
     */
    public FragmentQuestionCheckbox() {}

    /**
     * Parcels.wrap turns the Question into a Parcelable so it fits in the arguments Bundle and
     * survives re-creation along with the flag.
     */
    public static FragmentQuestionCheckbox newInstance(boolean showItem, Question question) {
        FragmentQuestionCheckbox fragment = new FragmentQuestionCheckbox();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_ITEM, showItem);
        args.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, showItem stays false and question stays null.
        Bundle args = getArguments();
        if (args != null) {
            showItem = args.getBoolean(ARG_SHOW_ITEM, false);
            question = Parcels.unwrap(args.getParcelable(ARG_QUESTION));
        }

        if (question != null) {
            options = question.getOptions();
        }

        // The adapter gets the question's option limit and its option list; the rest of the class
        // reads question freely, so it has to be set by this point.
        mAdapter = new QuestionCheckboxRecyclerAdapter(question.getMaxOption(), question.getOptions());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_question_checkbox, container, false);

        unbinder = ButterKnife.bind(this, root);

        // A freshly inflated list has no layout manager or adapter, so both are set; the checks
        // keep whatever is already attached.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }

        // With nested scrolling off, the list does not take part in nested scrolling and scrolls
        // with its enclosing parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        initImageView();
        txtTitle.setText(question.getSubject());
        fieldText.setVisibility(showItem ? View.VISIBLE : View.GONE);

        // ItemClickSupport attaches a click listener to the list and reports the tapped row's
        // position to onItemClicked.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);

        return root;
    }

    /**
     * Does nothing unless all three image views are bound and the fragment is attached. With an
     * image URL it shows the frame and starts a Glide load; otherwise it hides the whole frame.
     * Both listener callbacks hide the progress bar, and returning false leaves Glide to deliver
     * the result or the failure to the ImageView as usual.
     */
    private void initImageView() {
        if (imgQuestion == null || pbImage == null || flImage == null || !isAdded()) {
            return;
        }

        if (question.getImage() != null && question.getImage().getUrl() != null) {
            flImage.setVisibility(View.VISIBLE);

            Glide.with(this).load(question.getImage().getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showImageLoading(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    showImageLoading(false);
                    return false;
                }
            }).into(imgQuestion);
        } else {
            flImage.setVisibility(View.GONE);
        }
    }

    /**
     * The Glide callbacks can arrive after the fragment is detached or unbound, so the attach
     * state and the bound view are checked first.
     */
    private void showImageLoading(boolean active) {
        if (!isAdded() || pbImage == null) {
            return;
        }

        pbImage.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Taps on positions where the adapter has no object are ignored.
        if (mAdapter.getObject(position) != null) {
            if (!isAdded()) {
                return;
            }

            // Clearing focus and hiding the keyboard ends any typing in the text field before the
            // selection changes.
            fieldText.clearFocus();
            hideKeyboard();

            mAdapter.setSelected(position);
        }
    }

    /**
     * Shows a toast and returns false when the answer is empty. With showItem, either a selected
     * option or non-empty text passes; for example, no selection and the text "abc" is valid.
     * Without showItem, only a selection counts.
     */
    public boolean isValid() {
        if (showItem) {
            if (!mAdapter.isItemSelected() && TextUtils.isEmpty(fieldText.getText().toString())) {
                shortToast("Please specify your answer");
                return false;
            }

            return true;
        } else {
            if (!mAdapter.isItemSelected()) {
                shortToast("Please specify your answer");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds a new list from the adapter's selected options and appends one extra Option made from
     * the typed text when showItem is set and the text is non-empty; for example, two selected
     * options plus "Other" give three entries. Whitespace-only text still counts as non-empty.
     */
    public List<Option> getAnswer() {
        List<Option> answer = new ArrayList<>();
        answer.addAll(mAdapter.getItemSelected());
        
        if (showItem && !TextUtils.isEmpty(fieldText.getText().toString())) {
            answer.add(new Option(fieldText.getText().toString()));
        }
        
        return answer;
    }

    /**
     * unbind nulls every bound view field; the adapter and question are kept for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
