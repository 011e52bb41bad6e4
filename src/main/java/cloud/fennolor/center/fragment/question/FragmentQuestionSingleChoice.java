/*
 * Shows one question with a single answer: its subject, an optional image, its options as a
 * vertical list and, when the show-item flag is set, a free-text field. The question and the flag
 * travel in the arguments bundle built by newInstance, are unpacked in onCreate, and fill the
 * bound views in onCreateView. Tapping a row selects that option, and focusing the text field
 * clears the selection, so a row and the typed text never both count as the answer. A caller
 * checks isValid before reading getAnswer, which returns either the chosen option or a new option
 * built from the typed text.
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
import cloud.fennolor.center.adapter.QuestionSingleChoiceRecyclerAdapter;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Option;
import cloud.fennolor.center.model.Question;
import cloud.fennolor.center.util.ItemClickSupport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

/**
 * Receives row taps through ItemClickSupport, which onCreateView registers on the list.
 */
public class FragmentQuestionSingleChoice extends BaseFragment implements
        ItemClickSupport.OnItemClickListener {
    private static final String ARG_SHOW_ITEM = "arg_show_item";

    private Unbinder unbinder;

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

    /**
     * When true, the text field is shown and typed text counts as an answer if no row is selected;
     * it stays false when no arguments are present.
     */
    private boolean showItem;
    private List<Option> options;
    private Question question;
    /**
     * Built in onCreate rather than onCreateView, so its options and selection live as long as the
     * fragment, not just one view.
     */
    private QuestionSingleChoiceRecyclerAdapter mAdapter;


    /**
     * The question is wrapped by Parceler so it fits in the Bundle; onCreate reads both values
     * back under the same keys.
     */
    public static FragmentQuestionSingleChoice newInstance(
            boolean showItem, Question question
    ) {
        FragmentQuestionSingleChoice fragment = new FragmentQuestionSingleChoice();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_ITEM, showItem);
        args.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            showItem = args.getBoolean(ARG_SHOW_ITEM, false);
            question = Parcels.unwrap(args.getParcelable(ARG_QUESTION));
        }
        // The option list is read only when a question was actually unpacked from the arguments.
        if (question != null) {
            options = question.getOptions();
        }
        mAdapter = new QuestionSingleChoiceRecyclerAdapter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.fragment_question_single_choice, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (mRecyclerView.getLayoutManager() == null)
            mRecyclerView.setLayoutManager(new LinearLayoutManager(
                    getContext(), LinearLayoutManager.VERTICAL, false));
        if (mRecyclerView.getAdapter() == null)
            mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        if (question.getImage() != null && question.getImage().getUrl() != null) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage().getUrl()).into(imgQuestion);
        } else {
            imgQuestion.setVisibility(View.GONE);
        }
        txtTitle.setText(question.getSubject());
        fieldText.setVisibility(showItem ? View.VISIBLE : View.GONE);
        // The adapter outlives the view, so a recreated view does not add the options again.
        if (mAdapter.getItemCount() == 0) mAdapter.addObjects(question.getOptions());
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
        fieldText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Choosing to type drops any row choice; -1 is the position that isValid and
                // getAnswer treat as no row selected.
                if (hasFocus) mAdapter.setSelected(-1);
            }
        });
        initImageView();

        return rootView;
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View itemView) {
        if (mAdapter.getObject(position) != null) {
            if (fieldText != null) fieldText.clearFocus();
            hideKeyboard();
            mAdapter.setSelected(position);
        }
    }

    /**
     * With the text field shown, either a selected row or non-empty text passes; without it, only
     * a selected row passes. For example, no row selected (-1) and the text "abc" passes only when
     * showItem is true. A failure shows a short toast and returns false.
     */
    public boolean isValid() {
        if (showItem) {
            if (mAdapter.getSelectedPos() == -1 && TextUtils.isEmpty(fieldText.getText().toString())) {
                shortToast("Please specify your answer");
                return false;
            } else {
                return true;
            }
        } else {
            if (mAdapter.getSelectedPos() == -1) {
                shortToast("Please specify your answer");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Meant to be called after isValid returns true: with the field shown and no row selected, the
     * typed text becomes a new Option; otherwise the selected row's option is returned.
     */
    public Option getAnswer() {
        if (showItem) {
            if (mAdapter.getSelectedPos() == -1) {
                return new Option(fieldText.getText().toString());
            } else {
                return mAdapter.getObject(mAdapter.getSelectedPos());
            }
        } else {
            return mAdapter.getObject(mAdapter.getSelectedPos());
        }
    }

    /**
     * Returns early while any image view is unbound or the fragment is not attached. Both Glide
     * callbacks hide the progress bar. They return false so that Glide still handles the result
     * normally and sets the image or the error on the view.
     */
    private void initImageView() {
        if (imgQuestion == null || pbImage == null || flImage == null || !isAdded()) return;
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            flImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImage().getUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            showImageLoading(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            showImageLoading(false);
                            return false;
                        }
                    })
                    .into(imgQuestion);
        } else {
            flImage.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the update once the fragment is detached or the bar is unbound, because load callbacks
     * can arrive after that.
     */
    private void showImageLoading(boolean showing) {
        if (!isAdded() || pbImage == null) return;
        pbImage.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the image helpers and onItemClicked
        // check those fields for null.
        unbinder.unbind();
    }

}
