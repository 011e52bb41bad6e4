/*
 * Shows a ranking question as a title, an optional image and a list of options that the user
 * orders by tapping. The question comes from a Parceler-wrapped argument, and onCreate builds one
 * QuestionPriorityRecyclerAdapter from the option limit and the options. Row clicks pass positions
 * to the adapter, which holds the ranking and produces the answer as a list of strings. isValid
 * accepts the ranking only when its length is at least the number of options. The adapter outlives
 * the view and is detached from the list in onDestroyView.
 */
package cloud.fennolor.center.fragment.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.adapter.QuestionPriorityRecyclerAdapter;
import cloud.fennolor.center.fragment.base.BaseFragment;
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

public class FragmentQuestionPriority extends BaseFragment implements ItemClickSupport.OnItemClickListener{

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.img_question)
    ImageView imgQuestion;

    @BindView(R.id.fl_image)
    FrameLayout flImage;

    @BindView(R.id.pb_image)
    MaterialProgressBar pbImage;

    private Unbinder unbinder;
    private Question question;
    /**
     * Lives for the fragment instance and holds the ranking across view re-creation.
     */
    private QuestionPriorityRecyclerAdapter mAdapter;

    /**
     * The empty constructor is needed for framework re-creation, so the question travels in
     * arguments.
     */
    public FragmentQuestionPriority() {}

    public static FragmentQuestionPriority newInstance(Question question) {
        FragmentQuestionPriority fragment = new FragmentQuestionPriority();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            question = Parcels.unwrap(args.getParcelable(ARG_QUESTION));
        }

        // Built once here from the question's option limit and options; it needs question to be
        // non-null.
        mAdapter = new QuestionPriorityRecyclerAdapter(question.getMaxOption(), question.getOptions());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_question_priority, container, false);

        unbinder = ButterKnife.bind(this, root);

        // On a fresh inflate both are null, so the list gets a vertical layout and the shared
        // adapter.
        if (rvItem.getLayoutManager() == null) {
            rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        if (rvItem.getAdapter() == null) {
            rvItem.setAdapter(mAdapter);
        }

        // Turns off nested scrolling so the list moves with its enclosing scrolling parent.
        rvItem.setNestedScrollingEnabled(false);

        // Toggles only the ImageView; initImageView below manages the frame and progress bar.
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage().getUrl()).into(imgQuestion);
        } else {
            imgQuestion.setVisibility(View.GONE);
        }

        txtTitle.setText(question.getSubject());

        initImageView();

        ItemClickSupport.addTo(rvItem).setOnItemClickListener(this);

        return root;
    }

    /**
     * Fails with a toast in two cases. An empty ranking asks for an answer. A ranking shorter than
     * the option list asks to sort all answers; for example, 3 ranked out of 4 options fails, and
     * 4 out of 4 passes.
     */
    public boolean isValid() {
        if (mAdapter.getAnswer().isEmpty()) {
            shortToast("Please specify your answer");
            return false;
        } else if (mAdapter.getAnswer().size() < question.getOptions().size()) {
            shortToast("Please sort all answers");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter outlives the view, so the old list stops observing it.
        rvItem.setAdapter(null);
        // Runs after the adapter is detached, because unbind sets rvItem to null.
        unbinder.unbind();
    }

    /**
     * Returns early unless the image views are bound and the fragment is attached. Both Glide
     * callbacks hide the progress bar, and returning false lets Glide continue its normal handling
     * of the ImageView.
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
     * Guards against Glide callbacks arriving after detach or unbind.
     */
    private void showImageLoading(boolean active) {
        if (!isAdded() || pbImage == null) {
            return;
        }

        pbImage.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Positions with no adapter object are ignored; how a tap changes the ranking is decided
        // by the adapter's setSelected.
        if (mAdapter.getObject(position) != null) {
            mAdapter.setSelected(position);
        }
    }

    /**
     * Returns the list that the adapter produces, in the adapter's order.
     */
    public List<String> getAnswer() {
        return mAdapter.getAnswer();
    }
}
